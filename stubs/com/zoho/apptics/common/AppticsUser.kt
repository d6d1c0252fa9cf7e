// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.common

/** The signed-in user that events and feedback carry when the tracking state allows it. */
object AppticsUser {

    private const val CURRENT_USER = "currentUser"

    fun getCurrentUser(): String? = Apptics.prefs.getString(CURRENT_USER, null)

    fun setUser(userId: String) {
        Apptics.prefs.edit().putString(CURRENT_USER, userId).apply()
    }

    fun removeCurrentUser() {
        Apptics.prefs.edit().remove(CURRENT_USER).apply()
    }
}
