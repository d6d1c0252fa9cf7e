// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.common

/**
 * What the user agreed to be tracked. [usage]: events are recorded; [pii]: they carry the user.
 * UNKNOWN (no choice stored) records events without the user.
 */
enum class AppticsTrackingState(internal val usage: Boolean, internal val pii: Boolean) {
    USAGE_AND_CRASH_TRACKING_WITH_PII(true, true),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(true, false),
    ONLY_USAGE_TRACKING_WITH_PII(true, true),
    ONLY_USAGE_TRACKING_WITHOUT_PII(true, false),
    ONLY_CRASH_TRACKING_WITH_PII(false, true),
    ONLY_CRASH_TRACKING_WITHOUT_PII(false, false),
    NO_TRACKING(false, false),
    UNKNOWN(true, false)
}
