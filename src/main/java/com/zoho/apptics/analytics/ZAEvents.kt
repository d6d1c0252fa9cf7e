/*
 * Holds the analytics event-name strings, grouped into nested singleton objects inside an abstract
 * class that nothing here instantiates, so callers read a name as ZAEvents.Group.property. Every
 * string except TempDetails.noteClearLiveData is built the same way: the property name with its
 * first letter in upper case, a hyphen, then the group's name exactly as written. The file has no
 * methods. Its only state is these properties, and because each is a var in a process-wide object,
 * any reassignment changes the string that every later reader gets. No code here records an event.
 */
package com.zoho.apptics.analytics

/**
 * Provides an object-oriented structure for analytics event names
 */
abstract class ZAEvents {


    /**
     * for events while entering a temp key
     */
    object TempEntering {
        /**
         * Every value here is the property name with its first letter in upper case, a hyphen, then
         * the enclosing object's name.
         * Following the same pattern when adding an entry keeps event strings unique across groups
         * even when two groups reuse a property name.
         */
        var tempDetails_IAM_TokenFetchComplete = "TempDetails_IAM_TokenFetchComplete-TempEntering"
        /**
         * Shares the prefix "TempDetails_IAM_TokenFetch" with the Initiated and Complete entries
         * and differs only in the last word, so all three stages of the token fetch can be matched
         * by that common prefix.
         */
        var tempDetails_IAM_TokenFetchFailed = "TempDetails_IAM_TokenFetchFailed-TempEntering"
        var navigatingToDetailsScreen = "NavigatingToDetailsScreen-TempEntering"
        var tempDetailsAPIEmpty = "TempDetailsAPIEmpty-TempEntering"
        var tempDetailsAPIRedirectionErrors = "TempDetailsAPIRedirectionErrors-TempEntering"
        var tempDetailsAPIClientErrors = "TempDetailsAPIClientErrors-TempEntering"
        /**
         * Same ClearLiveData shape as the entries in TempDetails and PinScreenInitiations, so the
         * group suffix is the only way to tell which screen the event came from.
         */
        var tempDetailsClearLiveData = "TempDetailsClearLiveData-TempEntering"
        var tempDetails_IAM_TokenInitiated = "TempDetails_IAM_TokenInitiated-TempEntering"
        /**
         * The TempDetailsAPI entries use the plural "Errors" for redirection, client and server
         * failures, as in "TempDetailsAPIClientErrors-TempEntering". TempDetails uses the
         * singular, as in "TriggerTimerApiClientError-TempDetails", so a search on one spelling
         * will not find the other.
         */
        var tempDetailsAPIInitiated = "TempDetailsAPIInitiated-TempEntering"
        var tempDetailsAPIException = "TempDetailsAPIException-TempEntering"
        var tempDetailsAPIServerErrors = "TempDetailsAPIServerErrors-TempEntering"
        var tempDetailsAPISuccess = "TempDetailsAPISuccess-TempEntering"
        var tempDetailsAPIObserved = "TempDetailsAPIObserved-TempEntering"
        /**
         * A plain action name with no API stage in it, giving "KeyEntered-TempEntering".
         */
        var keyEntered = "KeyEntered-TempEntering"
    }

    /**
     * The object name starts in lower case, and the suffix copies it as written, so the value ends
     * in "-general" and not "-General".
     */
    object general{
        var appOpened = "AppOpened-general"
    }



    /**
     * for events on internet connectivity changes
     */
    object Internet {
        /**
         * The two connectivity strings differ only by the "Dis" prefix, so an exact comparison is
         * needed to tell them apart.
         */
        var internetDisconnected = "InternetDisconnected-Internet"
        var internetConnected = "InternetConnected-Internet"
    }

    /**
     * for events at dialog actions
     */
    object Dialog {

        /**
         * Dialog.hideKeyboard and Miscellaneous.hideKeyboard share a property name, so only their
         * suffixes tell them apart: "HideKeyboard-Dialog" versus "HideKeyboard-Miscellaneous".
         */
        var dialogNegativeAUTO = "DialogNegativeAUTO-Dialog"
        /**
         * Beside dialogNegativeAUTO, this gives two distinct strings, "DialogNegative-Dialog" and
         * "DialogNegativeAUTO-Dialog". Code that groups by prefix will lump them together unless
         * it compares whole strings.
         */
        var dialogNegative = "DialogNegative-Dialog"
        var hideKeyboard = "HideKeyboard-Dialog"
        var dialogPositive = "DialogPositive-Dialog"
    }


    /**
     * for events at user interactions and actions
     */
    object Actions {
        /**
         * These are the only user-action names grouped under Actions. Similar clicks in other
         * groups, such as BeforeLogin.continueButtonClicked, log under their own suffix.
         */
        var continueButtonClick = "ContinueButtonClick-Actions"
        var pinEntered = "PinEntered-Actions"
        var signOutButtonClick = "SignOutButtonClick-Actions"

    }

    /**
     * for events dependent on Sign Out Process and Operations
     */
    object SignOut {

        /**
         * The name already begins with an upper-case letter, so the upper-casing rule leaves
         * "IAM_" and its underscore unchanged in "IAM_SignOutFailed-SignOut".
         */
        var IAM_SignOutFailed = "IAM_SignOutFailed-SignOut"
        var dialogSignOut = "DialogSignOut-SignOut"
        var signOutCanceled = "SignOutCanceled-SignOut"
        var signOutConfirmed = "SignOutConfirmed-SignOut"
        var cookiesRemoved = "CookiesRemoved-SignOut"
        var IAM_SignOutSuccess = "IAM_SignOutSuccess-SignOut"
        /**
         * Following the pattern, the leading "is" becomes "Is", which gives
         * "IsForcedSignOut-SignOut".
         */
        var isForcedSignOut = "IsForcedSignOut-SignOut"
    }

    /**
     * for events at Temp Details Actions
     */
    object TempDetails{
        /**
         * TempDetails.kioskInactive and PinScreenInitiations.kioskInActive differ in case as well
         * as suffix, so they are separate strings and never count as one event.
         */
        var kioskInactive = "KioskInactive-TempDetails"
        var timerStarting = "TimerStarting-TempDetails"
        var triggerTimerApExceptioned = "TriggerTimerApExceptioned-TempDetails"
        var tempDetailsClose = "TempDetailsClose-TempDetails"
        var addNoteApiClientError = "AddNoteApiClientError-TempDetails"
        var downloadPhotoApiInitiated = "DownloadPhotoApiInitiated-TempDetails"
        var noJobs = "NoJobs-TempDetails"
        var triggerTimerClearLiveData = "TriggerTimerClearLiveData-TempDetails"
        /**
         * The value keeps the property's lowercase first letter, "noteClearLiveData-TempDetails",
         * unlike "PhotoClearLiveData-TempDetails" and "TriggerTimerClearLiveData-TempDetails".
         */
        var noteClearLiveData = "noteClearLiveData-TempDetails"
        var addNote_IAM_TokenFetchComplete = "AddNote_IAM_TokenFetchComplete-TempDetails"
        /**
         * Appends "Exceptioned" to the noJobsClosesAUTO string, giving
         * "NoJobsClosesAUTOExceptioned-TempDetails". That keeps the upper-case "AUTO" in the
         * middle of the name.
         */
        var noJobsClosesAUTOExceptioned = "NoJobsClosesAUTOExceptioned-TempDetails"
        var addNoteApiRedirectionError = "AddNoteApiRedirectionError-TempDetails"
        var downloadPhoto_IAM_TokenFetchFailed = "DownloadPhoto_IAM_TokenFetchFailed-TempDetails"
        var checkInClickedWithoutSelection = "CheckInClickedWithoutSelection-TempDetails"
        var addNoteSave = "AddNoteSave-TempDetails"
        var addNoteCancel = "AddNoteCancel-TempDetails"
        var triggerTimer_IAM_TokenFetchInitiated = "TriggerTimer_IAM_TokenFetchInitiated-TempDetails"
        var addNoteApiEmpty = "AddNoteApiEmpty-TempDetails"
        var downloadPhotoAPIObserved = "DownloadPhotoAPIObserved-TempDetails"
        var downloadPhotoObserverOnChangedNullResponseBody = "DownloadPhotoObserverOnChangedNullResponseBody-TempDetails"
        var addNoteApiSuccess = "AddNoteApiSuccess-TempDetails"
        var addNoteEmpty = "AddNoteEmpty-TempDetails"
        var photoClearLiveData = "PhotoClearLiveData-TempDetails"
        /**
         * The upper-case "RERUN" is copied into the value as is, because only the first letter of
         * the name is touched.
         */
        var triggerTimerApiRERUN = "TriggerTimerApiRERUN-TempDetails"
        var populateList = "PopulateList-TempDetails"
        var pauseBreakClicked = "PauseBreakClicked-TempDetails"
        /**
         * The addNote stage names use "Ap", as in "AddNoteApExceptioned-TempDetails", while
         * downloadPhoto uses "Api" in "DownloadPhotoApiExceptioned-TempDetails". Any lookup must
         * use the exact text of each.
         */
        var addNoteApExceptioned = "AddNoteApExceptioned-TempDetails"
        var triggerTimerApiServerError = "TriggerTimerApiServerError-TempDetails"
        var secondLayoutPaused = "SecondLayoutPaused-TempDetails"
        var downloadPhoto = "DownloadPhoto-TempDetails"
        var addNote_IAM_TokenFetchInitiated = "AddNote_IAM_TokenFetchInitiated-TempDetails"
        var downloadPhoto_IAM_TokenFetchInitiated = "DownloadPhoto_IAM_TokenFetchInitiated-TempDetails"
        var addNoteApInitiated = "AddNoteApInitiated-TempDetails"
        var downloadPhoto_IAM_TokenFetchComplete = "DownloadPhoto_IAM_TokenFetchComplete-TempDetails"
        var noJobsClosesAUTO = "NoJobsClosesAUTO-TempDetails"
        var triggerTimer_IAM_TokenFetchComplete = "TriggerTimer_IAM_TokenFetchComplete-TempDetails"
        var addNoteApiObserved = "AddNoteApiObserved-TempDetails"
        var triggerTimerApiSuccess = "TriggerTimerApiSuccess-TempDetails"
        var remarksClicked = "RemarksClicked-TempDetails"
        var addNoteAction = "AddNoteAction-TempDetails"
        var tempDataReceived = "TempDataReceived-TempDetails"
        var addNoteApiServerError = "AddNoteApiServerError-TempDetails"
        /**
         * Uses "Api" in mixed case, unlike the all-caps "API" in downloadPhotoAPIObserved just
         * below, so the two downloadPhoto strings differ in the case of that segment.
         */
        var downloadPhotoApiExceptioned = "DownloadPhotoApiExceptioned-TempDetails"
        var triggerTimerApiObserved = "TriggerTimerApiObserved-TempDetails"
        var triggerTimerApiRedirectionError = "TriggerTimerApiRedirectionError-TempDetails"
        var triggerTimerApiClientError = "TriggerTimerApiClientError-TempDetails"
        var secondLayoutInitiation = "SecondLayoutInitiation-TempDetails"
        var triggerTimerApiEmpty = "TriggerTimerApiEmpty-TempDetails"
        var checkInClicked = "CheckInClicked-TempDetails"
        var timesheetAdditionFailed = "TimesheetAdditionFailed-TempDetails"
        var tempDetailsCloseManual = "TempDetailsCloseManual-TempDetails"
        var triggerTimer_IAM_TokenFetchFailed = "TriggerTimer_IAM_TokenFetchFailed-TempDetails"
        var secondLayoutStarted = "SecondLayoutStarted-TempDetails"
        var triggerTimerApInitiated = "TriggerTimerApInitiated-TempDetails"
        var checkOutClicked = "CheckOutClicked-TempDetails"
    }

    /**
     * for events before the user signs in
     */
    object BeforeLogin {

        /**
         * The portal strings spell the token stage without an underscore, as
         * "IAMTokenFetchComplete-BeforeLogin", unlike the "_IAM_" form used by TempEntering and
         * TempDetails.
         */
        var portalAPIEmpty = "PortalAPIEmpty-BeforeLogin"
        var IAMTokenFetchComplete = "IAMTokenFetchComplete-BeforeLogin"
        var portalDataObserved = "PortalDataObserved-BeforeLogin"
        var portalAPIRedirectionErrors = "PortalAPIRedirectionErrors-BeforeLogin"
        var portalAPIClientErrors = "PortalAPIClientErrors-BeforeLogin"
        var noPortalName = "NoPortalName-BeforeLogin"
        var portalAPISuccess = "PortalAPISuccess-BeforeLogin"
        /**
         * Because the name begins with the upper-case "API", the value is unchanged apart from the
         * suffix: "APICallInitiated-BeforeLogin".
         */
        var APICallInitiated = "APICallInitiated-BeforeLogin"
        var portalDCOK = "PortalDCOK-BeforeLogin"
        /**
         * Differs from Actions.continueButtonClick in both wording and suffix, so the two calls
         * are recorded as different events.
         */
        var continueButtonClicked = "ContinueButtonClicked-BeforeLogin"
        var portalAPIServerErrors = "PortalAPIServerErrors-BeforeLogin"
        var DCNotSelected = "DCNotSelected-BeforeLogin"
        var IAMTokenFectInitiated = "IAMTokenFectInitiated-BeforeLogin"
        var IAMTokenFetchFailed = "IAMTokenFetchFailed-BeforeLogin"
        var APICallExceptionCaught = "APICallExceptionCaught-BeforeLogin"
        var navigatingToNextScreen = "NavigatingToNextScreen-BeforeLogin"
    }

    /**
     * A group with no doc comment whose strings end in "-AppOpenDecision". It holds two sign-in
     * states and two screen targets, each recorded as its own event.
     */
    object AppOpenDecision {
        var goingToPinScreen = "GoingToPinScreen-AppOpenDecision"
        var userSignedIn = "UserSignedIn-AppOpenDecision"
        var goingToPortalScreen = "GoingToPortalScreen-AppOpenDecision"
        var userNotSignedIn = "UserNotSignedIn-AppOpenDecision"
    }

    /**
     * The contactInfo strings put an underscore between "API" and "IAMTokenFetch", as in
     * "ContactInfoAPI_IAMTokenFetchFailed-PinScreenInitiations", which is a third spelling of the
     * token stages.
     */
    object PinScreenInitiations {
        var contactInfoAPIExceptionCaught = "ContactInfoAPIExceptionCaught-PinScreenInitiations"
        var contactInfoAPI_IAMTokenFetchFailed = "ContactInfoAPI_IAMTokenFetchFailed-PinScreenInitiations"
        var contactInfoAPIEmpty = "ContactInfoAPIEmpty-PinScreenInitiations"
        var contactInfoAPIRedirectionErrors = "ContactInfoAPIRedirectionErrors-PinScreenInitiations"
        var contactInfoAPIServerErrors = "ContactInfoAPIServerErrors-PinScreenInitiations"
        var contactInfoAPISuccess = "ContactInfoAPISuccess-PinScreenInitiations"
        var kioskInActive = "KioskInActive-PinScreenInitiations"
        var contactInfoAPI_IAMTokenFetchInitiated = "ContactInfoAPI_IAMTokenFetchInitiated-PinScreenInitiations"
        var contactInfoAPI_IAMTokenFetchComplete = "ContactInfoAPI_IAMTokenFetchComplete-PinScreenInitiations"
        var savedKioskSettingsData = "SavedKioskSettingsData-PinScreenInitiations"
        var dateTimeSet = "DateTimeSet-PinScreenInitiations"
        var contactInfoAPIClientErrors = "ContactInfoAPIClientErrors-PinScreenInitiations"
        var contactInfoAPIInitiated = "ContactInfoAPIInitiated-PinScreenInitiations"
        var savedKioskData = "SavedKioskData-PinScreenInitiations"
        /**
         * The suffix "-PinScreenInitiations" is what keeps this separate from
         * "TempDetailsClearLiveData-TempEntering" and the TempDetails clear events.
         */
        var contactInfoClearLiveData = "ContactInfoClearLiveData-PinScreenInitiations"
        var contactInfoAPIDataObserved = "ContactInfoAPIDataObserved-PinScreenInitiations"
    }

    /**
     * Holds screen lifecycle names ("Resumed", "Stopped") beside outcome names ("CheckedIn",
     * "Breaked"), all under the suffix "-ResultScreen".
     */
    object ResultScreen{
        var resumed = "Resumed-ResultScreen"
        var navigatingToPinScreen = "NavigatingToPinScreen-ResultScreen"
        var stopped = "Stopped-ResultScreen"
        var checkedIn = "CheckedIn-ResultScreen"
        var breaked = "Breaked-ResultScreen"
    }

    /**
     * The only entry is hideKeyboard, so the group exists to give that one string its own suffix.
     */
    object Miscellaneous{
        /**
         * Shares its property name with Dialog.hideKeyboard. Pick the group by context, since the
         * group decides the logged string.
         */
        var hideKeyboard = "HideKeyboard-Miscellaneous"
    }

}
