// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback.di

import com.zoho.apptics.feedback.ShakeFeedbackManager

/** Hands out the feedback module's single instances. */
object AppticsFeedbackGraph {

    private val shakeFeedbackManager = ShakeFeedbackManager()

    fun getShakeFeedbackManager(): ShakeFeedbackManager = shakeFeedbackManager
}
