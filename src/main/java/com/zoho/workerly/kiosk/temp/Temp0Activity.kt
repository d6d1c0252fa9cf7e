/*
 * Hosts the temp navigation graph, decides at start which screen it opens, tracks connectivity,
 * and handles sign-out and the camera permission result. onCreate binds the layout to
 * Temp0ViewModel, registers a ConnectivityReceiver that onDestroy unregisters, and, when online,
 * runs initialCheck, which reloads stored preferences and restarts the graph at the portal screen
 * if no IAM user is signed in; alwaysOn then applies keep-screen-on. Connectivity changes reach
 * onNetworkConnectionChanged through the listener set in onResume. Sign-out revokes the IAM
 * session, clears stored preferences, then follows a given action or restarts at the portal
 * screen.
 */
package com.zoho.workerly.kiosk.temp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.common.AppticsUser
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.WorkerlyKioskDelegate
import com.zoho.workerly.kiosk.databinding.ActivityTempBinding
import com.zoho.workerly.kiosk.network.ConnectivityReceiver
import com.zoho.workerly.kiosk.utils.Constants.EMPTY
import com.zoho.workerly.kiosk.utils.Constants.IS_FORCED
import com.zoho.workerly.kiosk.utils.Constants.OAUTH_SCOPES
import com.zoho.workerly.kiosk.utils.Constants.REDIRECT_URL
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import com.zoho.workerly.kiosk.utils.Utils.clearAlwaysSharedPreference
import com.zoho.workerly.kiosk.utils.Utils.closeAnyDialogs
import com.zoho.workerly.kiosk.utils.Utils.closeProgressDialog
import com.zoho.workerly.kiosk.utils.Utils.deleteAllPhotosInTheFolder
import com.zoho.workerly.kiosk.utils.Utils.dialogDisplayWithOneButton
import com.zoho.workerly.kiosk.utils.Utils.dialogDisplayWithTwoButtons
import com.zoho.workerly.kiosk.utils.Utils.openProgressDialog
import com.zoho.workerly.kiosk.utils.Utils.accountsHeader
import com.zoho.workerly.kiosk.utils.Utils.emailId
import com.zoho.workerly.kiosk.utils.Utils.isAlwaysOn
import com.zoho.workerly.kiosk.utils.Utils.portalName

/**
 * Shared by every button set up with setOnClickWithThrottle, so an accepted click on one button
 * also blocks the others for the debounce time; it holds elapsedRealtime from the last accepted
 * click.
 */
var lastClickTime: Long = 0

/**
 * Wraps a click listener so that a click within debounceTime milliseconds of the last accepted
 * click is dropped. With debounceTime 500 and an instant action: a click at 1000 runs and sets
 * lastClickTime to 1000; one at 1300 is dropped (300 < 500) without touching the timer; one at
 * 1600 runs (600 ≥ 500).
 */
fun MaterialButton.setOnClickWithThrottle(
    debounceTime: Long = Utils.CLICK_TIME_GAP,
    disableClick: Boolean = false,
    action: (View) -> Unit
) {
    if (disableClick)
        // disableClick removes the listener entirely instead of wrapping action.
        setOnClickListener(null)
    else
        setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                MLog.justChecking("Oooooooooooooooooooooooooooooooooooooooooooooooooooooopssss!")
                // Returning from the lambda skips the timestamp update below, so dropped clicks do
                // not extend the wait.
                return@setOnClickListener
            } else {
                action.invoke(it)
            }
            // Taken after the action returns, so the gap is measured from when the action
            // finished.
            lastClickTime = SystemClock.elapsedRealtime()
        }
}


class Temp0Activity : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    private lateinit var binding: ActivityTempBinding
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity, not just while it is in front.
     */
    val receiver: ConnectivityReceiver = ConnectivityReceiver()
    /**
     * Created on first use, which is the binding assignment in onCreate; ViewModelProvider hands
     * back the same instance after a configuration change.
     */
    private val viewModel: Temp0ViewModel by lazy {
        ViewModelProvider(this).get(Temp0ViewModel::class.java)
    }
    private var snackBar: Snackbar? = null
    private var isGetPermissionAlreadyCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_temp)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Lets the in-app update library show its version alert over this screen when one applies.
        AppticsInAppUpdates.checkAndShowVersionAlert(this)
        // The receiver's callbacks reach this activity through the static listener set in
        // onResume.
        registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // Offline, the graph keeps its own start destination until a connectivity change runs
        // initialCheck.
        if (Utils.isConnectedOrConnecting(applicationContext)) {
            initialCheck()
        }
        // Runs after initialCheck, which reloads alwaysPreference that this method reads; offline,
        // the one WorkerlyKioskDelegate loaded.
        alwaysOn()

    }

    fun alwaysOn() {
        // FLAG_KEEP_SCREEN_ON only holds while this window is shown; the else branch clears it so
        // an earlier call is undone once the preference is off.
        if (WorkerlyKioskDelegate.alwaysPreference.isAlwaysOn) {
            MLog.justChecking("ALWAYS ON")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            MLog.justChecking("ALWAYS OFF")
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun updateStatusBarColor(color: Int) {// Change status bar color
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Links analytics to the stored email: setUser is called only when the email differs from
     * EMPTY and from Apptics' current user, so repeated calls with the same account do nothing.
     */
    fun userConsent() {
        if (WorkerlyKioskDelegate.alwaysPreference.emailId != EMPTY) {
            if (AppticsUser.getCurrentUser() != WorkerlyKioskDelegate.alwaysPreference.emailId) {
                AppticsUser.setUser(WorkerlyKioskDelegate.alwaysPreference.emailId!!)
                MLog.flowTracker("Apptics :: setUser :: DONE")
            } else {
                MLog.flowTracker("Apptics :: setUser :: NOT DONE 1")
            }
        } else {
            MLog.flowTracker("Apptics :: setUser :: NOT DONE 2")
        }
    }

    private fun initialCheck() {

        // Reloaded from storage on every call, so later reads see changes such as those made by
        // clearAlwaysSharedPreference.
        WorkerlyKioskDelegate.alwaysPreference =
            Utils.alwaysSharedPreference()

        MLog.justChecking("...11")
        // A signed-out user goes to the portal screen; a signed-in one keeps the graph's current
        // start destination. Since this also runs on each connectivity change, each change while
        // signed out rebuilds the graph and restarts at the portal screen.
        if (!IAMClientSDK.getInstance(applicationContext).isUserSignedIn) {
            Utils.addEvent(ZAEvents.AppOpenDecision.userNotSignedIn)
            switchToPortalScreen(true)
        } else {
            Utils.addEvent(ZAEvents.AppOpenDecision.userSignedIn)
        }
    }

    fun initIAMClientSDK(
        context: Context,
        clientId: String,
        clientSecret: String,
        portalId: String
    ) {
        // The accounts host comes from alwaysPreference, so the preferences must be loaded for the
        // right portal before this call.
        IAMClientSDK.getInstance(context).init(
            WorkerlyKioskDelegate.alwaysPreference.accountsHeader,
            REDIRECT_URL,
            clientId,
            clientSecret,
            portalId,
            OAUTH_SCOPES
        )
    }

    fun switchToPortalScreen(isPortal: Boolean) {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.tempNavHostFragment) as
                    NavHostFragment).navController
        // A freshly inflated graph is used so the start destination can be set before the graph is
        // attached.
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_temp)
        if (isPortal) {
            Utils.addEvent(ZAEvents.AppOpenDecision.goingToPortalScreen)
            navGraph.setStartDestination(R.id.portalFragment)
        } else {
            Utils.addEvent(ZAEvents.AppOpenDecision.goingToPinScreen)
            navGraph.setStartDestination(R.id.tempPinFragment)
        }
        // Assigning the graph clears the back stack and opens the chosen start destination.
        navController.graph = navGraph
    }

    /**
     * Forced sign-out revokes at once; otherwise the confirmation dialog's button runs the revoke
     * and opens a progress dialog that onLogoutSuccess closes.
     */
    fun mainSignOut(view: View, actionId: Int, isForced: Boolean, whyForcedText: String = EMPTY) {
        MLog.justChecking("#forcedSignoutChecks :: inside isForced #1111")
        if (isForced) {
            Utils.addEvent(ZAEvents.SignOut.isForcedSignOut)
            MLog.justChecking("#forcedSignoutChecks :: inside isForced")
            actualSignout(isForced, view, actionId)
        } else {
            Utils.addEvent(ZAEvents.SignOut.dialogSignOut)
            dialogDisplayWithTwoButtons(
                this,
                R.drawable.ic_signout_illustration,
                R.string.signOut,
                R.string.signOutConfirmation,
                {
                    actualSignout(isForced, view, actionId)
                    openProgressDialog(this)
                }, false, R.string.signOut
            )
        }
    }

    private fun actualSignout(isForced: Boolean, view: View, actionId: Int) {
        // Both conditions must hold; signed out or offline, nothing is revoked and no navigation
        // happens.
        if (IAMClientSDK.getInstance(applicationContext).isUserSignedIn &&
            Utils.isConnectedOrConnecting(this)
        ) {
            IAMClientSDK.getInstance(applicationContext).revoke(object :
                IAMClientSDK.OnLogoutListener {
                override fun onLogoutFailed() {
                    Utils.addEvent(ZAEvents.SignOut.IAM_SignOutFailed)
                    // Failure only shows a dialog; stored preferences and the current screen are
                    // kept.
                    dialogDisplayWithOneButton(
                        this@Temp0Activity,
                        R.drawable.ic_technical_issues_dialog,
                        R.string.signOut,
                        R.string.singOutFailed
                    )
                }

                override fun onLogoutSuccess() {
                    AppticsAnalytics.resetConsentPref()
                    Utils.addEvent(ZAEvents.SignOut.IAM_SignOutSuccess)
                    // Preference clearing, navigation and dialogs run on the main thread, whatever
                    // thread the callback came on.
                    runOnUiThread {
                        clearAlwaysSharedPreference(this@Temp0Activity)
                        // Popping up to portalFragment inclusive removes it and everything above
                        // it from the back stack before actionId is followed.
                        val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(
                            R.id.portalFragment,
                            true
                        ).build()
                        // Passes the forced flag under IS_FORCED so the destination can tell a
                        // forced sign-out from one the user confirmed.
                        val bundle = bundleOf(IS_FORCED to isForced)
                        // The controller is found from view, so view must still be attached to a
                        // navigation host when the callback fires.
                        Navigation.findNavController(view).navigate(
                            actionId,
                            bundle,
                            navOptions,
                            null
                        )
                        closeProgressDialog()
                        AppticsUser.removeCurrentUser()
                    }
                }
            })
        }
    }

    /**
     * Runs for both directions, so initialCheck reloads preferences even when going offline.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        setNetworkView(isConnected)
        initialCheck()
    }

    /**
     * Sets alpha to from at once, then fades to to over duration milliseconds.
     */
    fun View.setAlphaAnim(from: Float, to: Float, duration: Long) {
        alpha = from
        animate()
            .alpha(to)
            .setDuration(duration)
            .start()
    }

    private fun setNetworkView(isConnected: Boolean) {
        // Going offline closes open dialogs and the progress dialog so none stays waiting on a
        // request.
        if (!isConnected) {
            Utils.addEvent(ZAEvents.Internet.internetDisconnected)
            binding.noInternetView.visibility = View.VISIBLE
            closeAnyDialogs()
            closeProgressDialog()
        } else {
            Utils.addEvent(ZAEvents.Internet.internetConnected)
            binding.noInternetView.visibility = View.GONE
            MLog.justChecking("#checks :: 1")
        }

    }


    override fun onPause() {
        super.onPause()
        closeProgressDialog()
        // Photos in that folder are deleted each time the activity leaves the foreground, so they
        // last only while it is in front.
        deleteAllPhotosInTheFolder(this)
    }

    override fun onStop() {
        super.onStop()
        closeProgressDialog()
        // Dialogs do not stay open while the activity is hidden.
        closeAnyDialogs()
    }

    /**
     * The camera dialog is one shared object, which the fragment manager cannot create again when
     * it restores the saved state, so it is closed before the state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (CameraDialog.isAdded) CameraDialog.dismissAllowingStateLoss()
        super.onSaveInstanceState(outState)
    }

    /**
     * Unlike actualSignout it does not check connectivity and shows no dialog; on success it also
     * wipes cookies and web storage before restarting the graph at the portal screen, and a
     * failure is only logged.
     */
    private fun signOut() {
        MLog.justChecking("#forcedSignoutChecks :: out")
        if (IAMClientSDK.getInstance(applicationContext).isUserSignedIn) {
            MLog.justChecking("#forcedSignoutChecks :: IN")
            IAMClientSDK.getInstance(applicationContext).revoke(object :
                IAMClientSDK.OnLogoutListener {
                override fun onLogoutFailed() {
                    MLog.flowTracker("Logout FAILED")
                }

                override fun onLogoutSuccess() {
                    AppticsAnalytics.resetConsentPref()
                    runOnUiThread {
                        MLog.flowTracker("Logout SUCCESS")
                        removeCookieValues()
                        clearAlwaysSharedPreference(applicationContext)
                        // Reads the freshly reloaded preferences to log the portal name after
                        // clearing.
                        MLog.flowTracker(
                            "always portal name ${
                                Utils.alwaysSharedPreference().portalName
                            }"
                        )
                        switchToPortalScreen(true)
                    }
                }
            })
        }
    }

    /**
     * Calls IAMClientSDK.flush, clears all WebView storage and cookies, then turns cookie
     * acceptance back on so later web logins can set cookies.
     */
    fun removeCookieValues() {
        IAMClientSDK.getInstance(applicationContext).flush()
        WebStorage.getInstance().deleteAllData()
        val cookieManager = CookieManager.getInstance()

        cookieManager.flush() // flush() forces all the cookies currently held in memory to be synced to persistent storage
        // Removal is asynchronous; the callback flushes again on a new thread so the emptied store
        // is written out, and aBoolean tells whether any cookie was removed.
        cookieManager.removeAllCookies { aBoolean ->
            Thread {
                cookieManager.flush()
                Utils.addEvent(ZAEvents.SignOut.cookiesRemoved)
                MLog.justChecking("Cookie removed: $aBoolean")
            }.start()
        }

        // Passing null means no callback is wanted for the session cookie removal.
        cookieManager.removeSessionCookies(null)

        cookieManager.acceptCookie()
        // acceptCookie only queries; setAcceptCookie(true) is what re-enables cookies.
        cookieManager.setAcceptCookie(true)
    }

    override fun onResume() {
        super.onResume()
        // The listener is a single shared field, so setting it on every resume makes callbacks
        // reach the activity now in front.
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * True only when every permission in REQUIRED_PERMISSIONS, which holds only CAMERA, is
     * granted.
     */
    fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED}

    companion object {
        /**
         * Must match the request code used when asking for permissions; onRequestPermissionsResult
         * ignores any other.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Cleared on every result, whatever the request code, so a later request can be made
        // again.
        isGetPermissionAlreadyCalled = false
        if (requestCode == REQUEST_CODE_PERMISSIONS) {

            // Only the first entry is checked, which covers the single camera permission; an empty
            // result, as after a cancelled request, shows nothing.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MLog.justChecking("userConsentPermission :: 3")

            } else if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                var showRationale = false
                // Below M there is no rationale check, so showRationale stays false and the
                // settings dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale(permissions[0])
                }
                MLog.justChecking("userConsentPermission :: 4")
                // Both SDK branches show the same pair of dialogs.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // No rationale after a denial means the system will not ask again, so only the
                    // app settings screen can grant the permission.
                    if (!showRationale) {
                        MLog.justChecking("userConsentPermission :: 5")
                        dialogDisplayWithOneButton(
                            this,
                            R.drawable.ic_technical_issues_dialog,
                            R.string.photoCompulsionTitle,
                            R.string.permission_critical_for_never, false, R.string.phoneSettingsText,
                            {
                                // open settings screen
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // NEW_TASK opens the settings screen in its own task; the package
                                // URI points it at this app's details page.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.data = Uri.fromParts("package", this.packageName, null)
                                startActivity(intent)
                            }
                        )
                    } else {
                        // Rationale true means asking again is possible, so the dialog only
                        // explains and its button does nothing.
                        MLog.justChecking("userConsentPermission :: 6")
                        dialogDisplayWithOneButton(
                            this,
                            R.drawable.ic_technical_issues_dialog,
                            R.string.photoCompulsionTitle,
                            R.string.permission_critical_for_denied, false, R.string.continueText,
                            {}
                        )
                    }

                } else {
                    // Same handling as the branch for Q and below.
                    if (!showRationale) {
                        MLog.justChecking("userConsentPermission :: 5")
                        dialogDisplayWithOneButton(
                            this,
                            R.drawable.ic_technical_issues_dialog,
                            R.string.photoCompulsionTitle,
                            R.string.permission_critical_for_never, false, R.string.phoneSettingsText,
                            {
                                // open settings screen
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.data = Uri.fromParts("package", this.packageName, null)
                                startActivity(intent)
                            }
                        )
                    } else {
                        MLog.justChecking("userConsentPermission :: 6")
                        dialogDisplayWithOneButton(
                            this,
                            R.drawable.ic_technical_issues_dialog,
                            R.string.photoCompulsionTitle,
                            R.string.permission_critical_for_denied, false, R.string.continueText,
                            {}
                        )
                    }

                }
            }
        }
    }
}
