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
         * Every value here is the property name, a hyphen, then the enclosing object's name.
         * Following the same pattern when adding an entry keeps event strings unique across groups
         * even when two groups reuse a property name.
         */
        var TempDetails_IAM_TokenFetchComplete = "TempDetails_IAM_TokenFetchComplete-TempEntering"
        var TempDetails_IAM_TokenFetchFailed = "TempDetails_IAM_TokenFetchFailed-TempEntering"
        var NavigatingToDetailsScreen = "NavigatingToDetailsScreen-TempEntering"
        /**
         * The API outcomes (Initiated, Success, Empty, ClientErrors, RedirectionErrors,
         * ServerErrors, Exception, Observed, ClearLiveData) recur in BeforeLogin and
         * PinScreenInitiations. TempDetails spells the error ones in the singular.
         */
        var TempDetailsAPIEmpty = "TempDetailsAPIEmpty-TempEntering"
        var TempDetailsAPIRedirectionErrors = "TempDetailsAPIRedirectionErrors-TempEntering"
        var TempDetailsAPIClientErrors = "TempDetailsAPIClientErrors-TempEntering"
        var TempDetailsClearLiveData = "TempDetailsClearLiveData-TempEntering"
        var TempDetails_IAM_TokenInitiated = "TempDetails_IAM_TokenInitiated-TempEntering"
        var TempDetailsAPIInitiated = "TempDetailsAPIInitiated-TempEntering"
        var TempDetailsAPIException = "TempDetailsAPIException-TempEntering"
        var TempDetailsAPIServerErrors = "TempDetailsAPIServerErrors-TempEntering"
        var TempDetailsAPISuccess = "TempDetailsAPISuccess-TempEntering"
        var TempDetailsAPIObserved = "TempDetailsAPIObserved-TempEntering"
        var KeyEntered = "KeyEntered-TempEntering"
    }

    /**
     * The lowercase object name is carried into the suffix as written: "AppOpened-general".
     * Renaming the object without editing the string breaks the suffix pattern.
     */
    object general{
        var AppOpened = "AppOpened-general"
    }



    /**
     * for events on internet connectivity changes
     */
    object Internet {
        var InternetDisconnected = "InternetDisconnected-Internet"
        var InternetConnected = "InternetConnected-Internet"
    }

    /**
     * for events at dialog actions
     */
    object Dialog {

        /**
         * Dialog.HideKeyboard and Miscellaneous.HideKeyboard share a property name, so only their
         * suffixes tell them apart: "HideKeyboard-Dialog" versus "HideKeyboard-Miscellaneous".
         */
        var DialogNegativeAUTO = "DialogNegativeAUTO-Dialog"
        var DialogNegative = "DialogNegative-Dialog"
        var HideKeyboard = "HideKeyboard-Dialog"
        var DialogPositive = "DialogPositive-Dialog"
    }


    /**
     * for events at user interactions and actions
     */
    object Actions {
        var ContinueButtonClick = "ContinueButtonClick-Actions"
        var PinEntered = "PinEntered-Actions"
        var SignOutButtonClick = "SignOutButtonClick-Actions"

    }

    /**
     * for events dependent on Sign Out Process and Operations
     */
    object SignOut {

        var IAM_SignOutFailed = "IAM_SignOutFailed-SignOut"
        var DialogSignOut = "DialogSignOut-SignOut"
        var SignOutCanceled = "SignOutCanceled-SignOut"
        var SignOutConfirmed = "SignOutConfirmed-SignOut"
        var CookiesRemoved = "CookiesRemoved-SignOut"
        var IAM_SignOutSuccess = "IAM_SignOutSuccess-SignOut"
        var IsForcedSignOut = "IsForcedSignOut-SignOut"
    }

    /**
     * for events at Temp Details Actions
     */
    object TempDetails{
        /**
         * TempDetails.KioskInactive and PinScreenInitiations.KioskInActive differ in case as well
         * as suffix, so they are separate strings and never count as one event.
         */
        var KioskInactive = "KioskInactive-TempDetails"
        var TimerStarting = "TimerStarting-TempDetails"
        var TriggerTimerApExceptioned = "TriggerTimerApExceptioned-TempDetails"
        var TempDetailsClose = "TempDetailsClose-TempDetails"
        /**
         * The AddNote, DownloadPhoto and TriggerTimer entries each form a family with token-fetch
         * and API-result events. Their prefixes are part of the string, so two families never
         * collide.
         */
        var AddNoteApiClientError = "AddNoteApiClientError-TempDetails"
        var DownloadPhotoApiInitiated = "DownloadPhotoApiInitiated-TempDetails"
        var NoJobs = "NoJobs-TempDetails"
        var TriggerTimerClearLiveData = "TriggerTimerClearLiveData-TempDetails"
        /**
         * The lowercase first letter is repeated in the value, "noteClearLiveData-TempDetails",
         * unlike PhotoClearLiveData and TriggerTimerClearLiveData.
         */
        var noteClearLiveData = "noteClearLiveData-TempDetails"
        var AddNote_IAM_TokenFetchComplete = "AddNote_IAM_TokenFetchComplete-TempDetails"
        var NoJobsClosesAUTOExceptioned = "NoJobsClosesAUTOExceptioned-TempDetails"
        var AddNoteApiRedirectionError = "AddNoteApiRedirectionError-TempDetails"
        var DownloadPhoto_IAM_TokenFetchFailed = "DownloadPhoto_IAM_TokenFetchFailed-TempDetails"
        var CheckInClickedWithoutSelection = "CheckInClickedWithoutSelection-TempDetails"
        var AddNoteSave = "AddNoteSave-TempDetails"
        var AddNoteCancel = "AddNoteCancel-TempDetails"
        var TriggerTimer_IAM_TokenFetchInitiated = "TriggerTimer_IAM_TokenFetchInitiated-TempDetails"
        var AddNoteApiEmpty = "AddNoteApiEmpty-TempDetails"
        var DownloadPhotoAPIObserved = "DownloadPhotoAPIObserved-TempDetails"
        var AddNoteApiSuccess = "AddNoteApiSuccess-TempDetails"
        var AddNoteEmpty = "AddNoteEmpty-TempDetails"
        var PhotoClearLiveData = "PhotoClearLiveData-TempDetails"
        var TriggerTimerApiRERUN = "TriggerTimerApiRERUN-TempDetails"
        var PopulateList = "PopulateList-TempDetails"
        var PauseBreakClicked = "PauseBreakClicked-TempDetails"
        var AddNoteApExceptioned = "AddNoteApExceptioned-TempDetails"
        var TriggerTimerApiServerError = "TriggerTimerApiServerError-TempDetails"
        var SecondLayoutPaused = "SecondLayoutPaused-TempDetails"
        var DownloadPhoto = "DownloadPhoto-TempDetails"
        var AddNote_IAM_TokenFetchInitiated = "AddNote_IAM_TokenFetchInitiated-TempDetails"
        var DownloadPhoto_IAM_TokenFetchInitiated = "DownloadPhoto_IAM_TokenFetchInitiated-TempDetails"
        var AddNoteApInitiated = "AddNoteApInitiated-TempDetails"
        var DownloadPhoto_IAM_TokenFetchComplete = "DownloadPhoto_IAM_TokenFetchComplete-TempDetails"
        var NoJobsClosesAUTO = "NoJobsClosesAUTO-TempDetails"
        var TriggerTimer_IAM_TokenFetchComplete = "TriggerTimer_IAM_TokenFetchComplete-TempDetails"
        var AddNoteApiObserved = "AddNoteApiObserved-TempDetails"
        var TriggerTimerApiSuccess = "TriggerTimerApiSuccess-TempDetails"
        var RemarksClicked = "RemarksClicked-TempDetails"
        var AddNoteAction = "AddNoteAction-TempDetails"
        var TempDataReceived = "TempDataReceived-TempDetails"
        var AddNoteApiServerError = "AddNoteApiServerError-TempDetails"
        var DownloadPhotoApiExceptioned = "DownloadPhotoApiExceptioned-TempDetails"
        var TriggerTimerApiObserved = "TriggerTimerApiObserved-TempDetails"
        var TriggerTimerApiRedirectionError = "TriggerTimerApiRedirectionError-TempDetails"
        var TriggerTimerApiClientError = "TriggerTimerApiClientError-TempDetails"
        var SecondLayoutInitiation = "SecondLayoutInitiation-TempDetails"
        var TriggerTimerApiEmpty = "TriggerTimerApiEmpty-TempDetails"
        var CheckInClicked = "CheckInClicked-TempDetails"
        var TimesheetAdditionFailed = "TimesheetAdditionFailed-TempDetails"
        var TempDetailsCloseManual = "TempDetailsCloseManual-TempDetails"
        var TriggerTimer_IAM_TokenFetchFailed = "TriggerTimer_IAM_TokenFetchFailed-TempDetails"
        var SecondLayoutStarted = "SecondLayoutStarted-TempDetails"
        var TriggerTimerApInitiated = "TriggerTimerApInitiated-TempDetails"
        var CheckOutClicked = "CheckOutClicked-TempDetails"
    }

    /**
     * for events before the user signs in
     */
    object BeforeLogin {

        var PortalAPIEmpty = "PortalAPIEmpty-BeforeLogin"
        var IAMTokenFetchComplete = "IAMTokenFetchComplete-BeforeLogin"
        var PortalDataObserved = "PortalDataObserved-BeforeLogin"
        var PortalAPIRedirectionErrors = "PortalAPIRedirectionErrors-BeforeLogin"
        var PortalAPIClientErrors = "PortalAPIClientErrors-BeforeLogin"
        var NoPortalName = "NoPortalName-BeforeLogin"
        var PortalAPISuccess = "PortalAPISuccess-BeforeLogin"
        var APICallInitiated = "APICallInitiated-BeforeLogin"
        var PortalDCOK = "PortalDCOK-BeforeLogin"
        /**
         * Differs from Actions.ContinueButtonClick in both wording and suffix, so the two calls
         * are recorded as different events.
         */
        var ContinueButtonClicked = "ContinueButtonClicked-BeforeLogin"
        var PortalAPIServerErrors = "PortalAPIServerErrors-BeforeLogin"
        var DCNotSelected = "DCNotSelected-BeforeLogin"
        var IAMTokenFectInitiated = "IAMTokenFectInitiated-BeforeLogin"
        var IAMTokenFetchFailed = "IAMTokenFetchFailed-BeforeLogin"
        var APICallExceptionCaught = "APICallExceptionCaught-BeforeLogin"
        var NavigatingToNextScreen = "NavigatingToNextScreen-BeforeLogin"
    }

    object AppOpenDecision {
        var GoingToPinScreen = "GoingToPinScreen-AppOpenDecision"
        var UserSignedIn = "UserSignedIn-AppOpenDecision"
        var GoingToPortalScreen = "GoingToPortalScreen-AppOpenDecision"
        var UserNotSignedIn = "UserNotSignedIn-AppOpenDecision"
    }

    object PinScreenInitiations {
        var ContactInfoAPIExceptionCaught = "ContactInfoAPIExceptionCaught-PinScreenInitiations"
        var ContactInfoAPI_IAMTokenFetchFailed = "ContactInfoAPI_IAMTokenFetchFailed-PinScreenInitiations"
        var ContactInfoAPIEmpty = "ContactInfoAPIEmpty-PinScreenInitiations"
        var ContactInfoAPIRedirectionErrors = "ContactInfoAPIRedirectionErrors-PinScreenInitiations"
        var ContactInfoAPIServerErrors = "ContactInfoAPIServerErrors-PinScreenInitiations"
        var ContactInfoAPISuccess = "ContactInfoAPISuccess-PinScreenInitiations"
        var KioskInActive = "KioskInActive-PinScreenInitiations"
        var ContactInfoAPI_IAMTokenFetchInitiated = "ContactInfoAPI_IAMTokenFetchInitiated-PinScreenInitiations"
        var ContactInfoAPI_IAMTokenFetchComplete = "ContactInfoAPI_IAMTokenFetchComplete-PinScreenInitiations"
        var SavedKioskSettingsData = "SavedKioskSettingsData-PinScreenInitiations"
        var DateTimeSet = "DateTimeSet-PinScreenInitiations"
        var ContactInfoAPIClientErrors = "ContactInfoAPIClientErrors-PinScreenInitiations"
        var ContactInfoAPIInitiated = "ContactInfoAPIInitiated-PinScreenInitiations"
        var SavedKioskData = "SavedKioskData-PinScreenInitiations"
        var ContactInfoClearLiveData = "ContactInfoClearLiveData-PinScreenInitiations"
        var ContactInfoAPIDataObserved = "ContactInfoAPIDataObserved-PinScreenInitiations"
    }

    object ResultScreen{
        var Resumed = "Resumed-ResultScreen"
        var NavigatingToPinScreen = "NavigatingToPinScreen-ResultScreen"
        var Stopped = "Stopped-ResultScreen"
        var CheckedIn = "CheckedIn-ResultScreen"
        var Breaked = "Breaked-ResultScreen"
    }

    object Miscellaneous{
        /**
         * Shares its property name with Dialog.HideKeyboard. Pick the group by context, since the
         * group decides the logged string.
         */
        var HideKeyboard = "HideKeyboard-Miscellaneous"
    }

}
