// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.core.engage

import org.json.JSONObject

/** One engagement record (the in-tree rate-us engagement is one). */
interface AppticsEngagement {
    fun asJSON(): JSONObject
    fun size(): Int
    fun type(): AppticsEngagementType
}

enum class AppticsEngagementType {
    RATE_US
}

/** What modules hand engagements to; nothing in the app hands it one, so it holds no members. */
object EngagementManager
