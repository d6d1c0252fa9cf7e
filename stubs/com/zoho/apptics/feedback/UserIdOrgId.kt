// Stand-in for the analytics SDK (com.zoho.apptics.*), compiled into the app from stubs/.
package com.zoho.apptics.feedback

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsUser

/**
 * The (user id, org id) a feedback carries: the current user (no org exists here), or null when
 * the sender asks to stay anonymous, the tracking state keeps the user out, or no user is set (a
 * guest's mail then goes on its own).
 */
@Suppress("UNUSED_PARAMETER")
internal fun getUserIdOrgIdPair(guestMailId: String?, forceToAnonymous: Boolean): Pair<String?, String?>? {
    if (forceToAnonymous || !AppticsSettings.getTrackingStatus().pii) return null
    return AppticsUser.getCurrentUser()?.let { Pair(it, null) }
}
