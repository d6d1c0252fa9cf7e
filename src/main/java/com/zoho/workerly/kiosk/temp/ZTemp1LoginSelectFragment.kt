/*
 * Shows the kiosk login choice screen, asks for camera access when QR login is picked, and runs a
 * clock set from the server's time. When the view is created it fetches an IAM token, passes it
 * with the stored zgid to the view model's contact request, and observes the response. A response
 * with at least one kiosk saves that kiosk's data and settings, then dateTimeRun records the
 * offset between server time and device time. onResume starts a timer that drives the time and
 * date views once that offset is known, and onPause hands the timer to Utils to stop.
 */
package com.zoho.workerly.kiosk.temp

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.accounts.clientframework.IAMToken
import com.zoho.accounts.clientframework.IAMTokenCallback
import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.FragmentTempLoginSelectFragmentBinding
import com.zoho.workerly.kiosk.utils.Constants
import com.zoho.workerly.kiosk.utils.MLog
import com.zoho.workerly.kiosk.utils.Utils
import java.text.SimpleDateFormat
import java.util.Timer
import com.zoho.workerly.kiosk.utils.Utils.dateTime
import com.zoho.workerly.kiosk.utils.Utils.whatIsTheDifference
import com.zoho.workerly.kiosk.utils.Utils.zgid

class ZTemp1LoginSelectFragment : Fragment() {
	
	private lateinit var binding: FragmentTempLoginSelectFragmentBinding
	/**
	 * Request code sent with the camera permission request.
	 */
	val PERMISSION_REQUEST = 200
	private lateinit var timer: Timer
	/**
	 * Created on first use and scoped to this fragment, so the same instance and its LiveData
	 * outlive a view rebuild.
	 */
	internal val viewModel: ZTemp1LoginSelectViewModel by lazy {
		ViewModelProvider(this).get(ZTemp1LoginSelectViewModel::class.java)
	}
	/**
	 * Assigned in onCreateView, which runs before onResume and onPause read it.
	 */
	lateinit var alwaysPreference: SharedPreferences
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		alwaysPreference = Utils.alwaysSharedPreference()
		MLog.justChecking("...00")
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_temp_login_select_fragment,
			container,
			false
		)
		binding.lifecycleOwner = this
		binding.viewModel = viewModel
		binding.signOutImageButton.setOnClickListener { view ->
		}
		
		binding.kioskKeyImageButton.setOnClickListener { view ->
			
			FragmentNavigatorExtras(
				binding.kioskKeyTextView to "kioskKeyTransition",
			)
			bundleOf(Constants.LOGIN_SELECTION_OPTION to Constants.KEY)
			
			
		}
		binding.qrImageButton.setOnClickListener { view ->
			
			bundleOf(Constants.LOGIN_SELECTION_OPTION to Constants.QR)
			// The request is made only when camera access is not yet granted; with the activity
			// passed in, the result goes to the activity's permission callback.
			if (ContextCompat.checkSelfPermission(
					requireActivity(),
					Manifest.permission.CAMERA
				) !=
				PackageManager.PERMISSION_GRANTED
			) {
				ActivityCompat.requestPermissions(
					requireActivity(),
					arrayOf(Manifest.permission.CAMERA),
					PERMISSION_REQUEST
				)
			}
			
			
		}
		// Read now, while the view exists, because the token callback may run later and use it
		// then.
		val lifecycleOwner = viewLifecycleOwner
		IAMClientSDK.getInstance(activity).getToken(object : IAMTokenCallback {
			override fun onTokenFetchComplete(iamToken: IAMToken?) {
				// The authorization value is the prefix joined directly to the token text, and the
				// zgid must already be stored or the non-null assertion throws.
				viewModel.getContactInfo(
					Constants.AUTHORIZATION_PREFIX + iamToken?.token,
					alwaysPreference.zgid!!,
				)
				
				// Registered inside the token callback and tied to the lifecycle of the view that
				// asked, so it goes with that view.
				viewModel.response.observe(lifecycleOwner, Observer {
					
					// A null body or an empty kiosk list skips saving. Only the first kiosk entry is read.
					if (viewModel.status.value?.body()?.kiosk?.isNotEmpty() == true) {
						
						val contactInfo = viewModel.status.value?.body()
						Utils.saveKioskData(
							context!!,
							contactInfo!!.kiosk[0].emailId,
							contactInfo.kiosk[0].kioskName,
							contactInfo.kiosk[0].contactId,
							contactInfo.kiosk[0].clientLogo,
							contactInfo.kiosk[0].kioskId, contactInfo.kiosk[0].contactName
						)
						Utils.saveKioskSetting(
							context!!,
							contactInfo.kiosk[0].isShiftRemarksEnabled,
							contactInfo.kiosk[0].isCameraEnabled,
							contactInfo.kiosk[0].isFaceRecognitionEnabled,
							contactInfo.kiosk[0].keyDigitCount,
							"" + contactInfo.kiosk[0].currentDate + " " + contactInfo.kiosk[0].currentTime
						)
						// Runs after the settings are saved, so the stored date-time string is
						// read afterwards.
						dateTimeRun(alwaysPreference.dateTime!!)
					}
				})
			}
			
			override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes?) {
			}
			
			override fun onTokenFetchInitiated() {
			}
		})
		Utils.hideKeyboard(requireActivity())
		return binding.root
	}
	
	/**
	 * Takes a "yyyy-MM-dd HH:mm:ss" string; -1 marks that no offset has been stored yet, so later
	 * calls do nothing.
	 */
	internal fun dateTimeRun(dateTime: String) {
		if (alwaysPreference.whatIsTheDifference == -1L)//call this one time
		{
			val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
			// Parsed in the device's default time zone; text in another shape makes parse throw.
			val date = sdf.parse(dateTime)
			val epoch = date.time
			// Server time minus device time: a server epoch of 1,000,600 ms with a device clock of
			// 1,000,000 ms stores 600.
			alwaysPreference.whatIsTheDifference =
				epoch - System.currentTimeMillis()
			MLog.justChecking("Difference - " + alwaysPreference.whatIsTheDifference)
			// The normal onResume ran before the offset existed and skipped the timer, so it is
			// called here to start the clock at once.
			onResume()
		}
	}
	
	override fun onResume() {
		super.onResume()
		if (alwaysPreference.whatIsTheDifference != -1L) {
			// A new Timer each time, because onPause gives the previous one to dateTimeOnPause.
			timer = Timer()
			Utils.dateTimeOnResume(
				timer,
				arrayOf(
					binding.timeTextView,
					binding.dateTextView
				),
				requireActivity()
			)
		}
		
	}
	
	override fun onPause() {
		super.onPause()
		// The timer only exists once the server time difference is known
		if (::timer.isInitialized) {
			Utils.dateTimeOnPause(timer)
		}
	}
	
	
}
