/*
 * Builds the service and accounts base URLs from the saved data-centre region, subdomain and
 * domain, and writes them back into alwaysPreference. construct() picks a top-level domain from
 * the region, joins the parts, and stores the results as urlHead and accountsHeader, keeping the
 * parts it used in the vars topLevelDomain and zohoPortal. It reads the preferences at the moment
 * it runs, so it has to be called again after any of them changes for the stored URLs to follow.
 */
package com.zoho.workerly.kiosk.utils

import com.zoho.workerly.kiosk.WorkerlyKioskDelegate.Companion.alwaysPreference
import com.zoho.workerly.kiosk.utils.Utils.accountsHeader
import com.zoho.workerly.kiosk.utils.Utils.dcRegion
import com.zoho.workerly.kiosk.utils.Utils.domain
import com.zoho.workerly.kiosk.utils.Utils.urlHead
import com.zoho.workerly.kiosk.utils.Utils.subDomain

object EndPoints {

    //reusables
    const val SERVICE_NAME = "workerly/"
    const val SUB_DOMAIN = "workerly."
    const val DOMAIN = "zoho"


    const val TOP_LEVEL_DOMAIN = ".com/"
    const val PROTOCOL = "https://"
    const val KIOSK_URL = "v2/kiosk/"
    const val TIMESHEET_URL = "internal/json/Timesheets/"
    const val SETTING_URL = "v2/settings/portal/"
    const val DAYRATE_URL = "v2/kiosk/"
    const val FORWARD_SLASH = "/"
    const val portal = "portal"
    const val EXTENDED_URL = "internal/json/Setup/"
    const val TEMP_PHOTO_URL = "private/json/Temps/"
    const val CONTACTS_PHOTO_URL = "private/json/Contacts/"
    var zohoPortal: String = "zohoportal"
    const val ACCOUNTS = "accounts."
    var ACCOUNTS_PORTAL_BASE_URL = Constants.EMPTY
    var topLevelDomain = ".com"



    fun construct() {
        MLog.justChecking("#DCChange :: construction started")

        // Only Canada sets this; it goes between the domain and the top-level domain in urlHead,
        // not in accountsHeader.
        var middleWrap = ""
        // With no saved region, topLevelDomain keeps its current value: ".com" at first, or the
        // suffix left by an earlier call in this process.
        if (alwaysPreference.dcRegion != Constants.EMPTY) {
            val dcRegion = alwaysPreference.dcRegion
            // Regions without a dedicated domain fall back to ".com"
            var regionDomain = ".com"
            // Exact string match against the lowercase names in Constants; an unlisted region such
            // as "Other" keeps ".com".
            if (dcRegion == Constants.us) {
                regionDomain = ".com"
            } else if (dcRegion == Constants.eu) {
                regionDomain = ".eu"
            } else if (dcRegion == Constants.ind) {
                regionDomain = ".in"
            } else if (dcRegion == Constants.chn) {
                regionDomain = ".com.cn"
            } else if (dcRegion == Constants.aus) {
                regionDomain = ".com.au"
            } else if (dcRegion == Constants.jp) {
                regionDomain = ".jp"
            } else if (dcRegion == Constants.can) {
                regionDomain = ".ca"
                middleWrap = "cloud"
            } else if (dcRegion == Constants.sau_arb) {
                regionDomain = ".sa"
            }
            topLevelDomain = regionDomain
        }
        zohoPortal = alwaysPreference.domain + portal

        // Example: region "Canada" gives PROTOCOL + subDomain + domain + "cloud" + ".ca" + "/" +
        // SERVICE_NAME, ending in a slash.
        alwaysPreference.urlHead =
            PROTOCOL + alwaysPreference.subDomain + alwaysPreference.domain + middleWrap + topLevelDomain + FORWARD_SLASH + SERVICE_NAME
        // Uses the accounts prefix and domain + portal, with no middle part and no trailing slash.
        alwaysPreference.accountsHeader =
            PROTOCOL + ACCOUNTS + zohoPortal + topLevelDomain

        MLog.flowTracker("#DCChange ::  " + alwaysPreference.urlHead)
        MLog.flowTracker("#DCChange :: " + alwaysPreference.accountsHeader)



        MLog.justChecking("#DCChange construction started")

    }
}
