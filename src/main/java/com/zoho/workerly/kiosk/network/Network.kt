/*
 * Sets up the shared HTTP stack for the kiosk: one OkHttp builder with logging, 50-second timeouts
 * and connection retry, one Moshi instance, and six Retrofit instances that each point at a
 * different path under the URL head read from alwaysPreference. The base URLs are read once, when
 * the object is first accessed, so changeValues must run after the URL head changes for new
 * service objects to reach the new host. The instances differ only in path and converters: some
 * add UnitConverterFactory, one adds ScalarsConverterFactory, and the two photo instances use
 * Moshi alone.
 */
package com.zoho.workerly.kiosk.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate.Companion.alwaysPreference
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils.urlHead

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object Network {
    /**
     * BODY logs request and response headers and bodies in debug builds; NONE turns logging off
     * otherwise.
     */
    val logging = HttpLoggingInterceptor().setLevel(
        if (MLog.DEBUG_MODE) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    )
    /**
     * This holds a builder, not a client, so every httpClient.build() below creates a separate
     * OkHttpClient with the same settings.
     */
    val httpClient =
        OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, including their
     * nullability and default parameter values.
     */
    val moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    /**
     * Retrofit tries converter factories in the order they are added, so Moshi is consulted before
     * UnitConverterFactory. Each path suffix ends in "/", which Retrofit requires of a base URL.
     */
    var retrofit = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addConverterFactory(
            UnitConverterFactory
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "v2/settings/portal/")
        .client(
            httpClient.build()
        )
        .build()

    /**
     * Shares the "v2/kiosk/" base with retrofitForDayRateTimesheet and differs from it only in the
     * second converter.
     */
    var retrofitForKiosk = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addConverterFactory(
            UnitConverterFactory
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "v2/kiosk/")
        .client(
            httpClient.build()
        )
        .build()


    var retrofitForTimeSheets = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addConverterFactory(
            UnitConverterFactory
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "internal/json/Timesheets/")
        .client(
            httpClient.build()
        )
        .build()

    /**
     * This instance uses ScalarsConverterFactory instead of UnitConverterFactory.
     */
    var retrofitForDayRateTimesheet = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addConverterFactory(
            ScalarsConverterFactory.create()
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "v2/kiosk/")
        .client(
            httpClient.build()
        )
        .build()


    /**
     * Has no Unit or scalar converter, so service methods built from it can only use types that
     * Moshi can decode.
     */
    var retrofitForTempPhoto = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "private/json/Temps/")
        .client(
            httpClient.build()
        )
        .build()

    var retrofitForContactPhoto = Retrofit.Builder()
        .addConverterFactory(
            MoshiConverterFactory.create(moshi)
        )
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        )
        .baseUrl(alwaysPreference.urlHead + "private/json/Contacts/")
        .client(
            httpClient.build()
        )
        .build()

    /**
     * Rebuilds every instance against the current URL head. Service objects created from the old
     * instances keep their old base URL.
     */
    fun changeValues() {
        // Rebuilds each instance with the same converters and path as its field initializer, so
        // the two must stay in step when either one changes.
        retrofit = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addConverterFactory(
                UnitConverterFactory
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "v2/settings/portal/")
            .client(
                httpClient.build()
            )
            .build()

        retrofitForKiosk = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addConverterFactory(
                UnitConverterFactory
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "v2/kiosk/")
            .client(
                httpClient.build()
            )
            .build()

        retrofitForTimeSheets = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addConverterFactory(
                UnitConverterFactory
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "internal/json/Timesheets/")
            .client(
                httpClient.build()
            )
            .build()

        retrofitForDayRateTimesheet = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addConverterFactory(
                ScalarsConverterFactory.create()
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "v2/kiosk/")
            .client(
                httpClient.build()
            )
            .build()

        retrofitForTempPhoto = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "private/json/Temps/")
            .client(
                httpClient.build()
            )
            .build()

        retrofitForContactPhoto = Retrofit.Builder()
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory()
            )
            .baseUrl(alwaysPreference.urlHead + "private/json/Contacts/")
            .client(
                httpClient.build()
            )
            .build()
    }
}
