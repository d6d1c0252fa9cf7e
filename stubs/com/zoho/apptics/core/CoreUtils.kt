// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core

/** Wall-clock time in milliseconds. */
val currentTime: Long
    get() = System.currentTimeMillis()
