/*
 * Records one rating engagement as device and session details, turned into a flat JSON object
 * whose character length gives its size.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

data class AppticsInAppRatingsEngagement(
    val criteriaId: Long = 0,
    val sessionStartTime: Long,
) : AppticsEngagement {

    var screenName: String = ""

    var networkStatus: Int = -1
    var networkBandwidth: Int = 0
    var orientation: Int = 0
    var serviceProvider: String = ""
    var battery: Int = -1
    var ram: String = ""

    /**
     * Builds a new JSONObject on every call, so later changes to the mutable fields appear in the
     * next output.
     */
    override fun asJSON(): JSONObject {
        val json = JSONObject()
        json.put("criteriaid", criteriaId)
        json.put("sessionstarttime", sessionStartTime)
        json.put("screen", screenName)
        json.put("networkstatus", networkStatus)
        json.put("networkbandwidth", networkBandwidth)
        json.put("serviceprovider", serviceProvider)
        json.put("orientation", orientation)
        json.put("battery", battery)
        json.put("ram", ram)
        return json
    }

    /**
     * Counts characters of the JSON string, not bytes, and rebuilds the JSON on each call.
     */
    override fun size(): Int {
        return asJSON().toString().length
    }

    override fun type(): AppticsEngagementType {
        return AppticsEngagementType.RATE_US
    }
}
