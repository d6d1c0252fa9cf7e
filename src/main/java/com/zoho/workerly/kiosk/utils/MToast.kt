/*
 * Both makeText(Int) and alert resolve the string resource and pass it to makeText(CharSequence),
 * whose body is empty, so nothing is shown.
 */
package com.zoho.workerly.kiosk.utils

import android.content.Context

object MToast {

    const val ENABLE_TOAST = false

    fun makeText(context: Context, text: Int) {
        makeText(context, context.resources.getString(text))

    }

    fun alert(context: Context, text: Int) {
        makeText(context, context.resources.getString(text))
    }

    fun makeText(context: Context, text: CharSequence) {
        // Toasts are not shown
    }

}
