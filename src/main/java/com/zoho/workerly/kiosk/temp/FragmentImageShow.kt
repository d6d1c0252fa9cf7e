/*
 * Shows a single image whose Uri string arrives through the navigation arguments. The image is
 * drawn with a shared-element move transition, and a back button navigates up one level. An
 * inactivity timer also starts when the view is created. If it is not cancelled in onDestroyView
 * first, it navigates up two levels after 15 seconds.
 */
package com.zoho.workerly.kiosk.temp

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.transition.TransitionInflater

import com.zoho.workerly.kiosk.R
import com.zoho.workerly.kiosk.databinding.ImageShowFragmentBinding
import com.zoho.workerly.kiosk.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentImageShow : Fragment() {
    private lateinit var binding: ImageShowFragmentBinding
    private lateinit var args: FragmentImageShowArgs
    private var inActivityTrackingTimer: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.image_show_fragment, container, false
        )
        // Clears any previous bitmap before the new one is decoded.
        binding.image.setImageBitmap(null)
        args = FragmentImageShowArgs.fromBundle(requireArguments())
        binding.image.setImageBitmap(
            Utils.getBitmapFromUri(
                requireContext(),
                Uri.parse(args.imageParamClass)
            )
        )
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        // The same move transition is used both entering and returning, so the image animates
        // between this screen and its source.
        sharedElementReturnTransition = transition
        sharedElementEnterTransition = transition
        timerFunction()
        binding.backButton.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
        return binding.root
    }

    // After 15 seconds of inactivity, navigates up two levels
    private fun timerFunction() {
        // The scope is not tied to the fragment lifecycle, so the cancel in onDestroyView is the
        // only thing that stops this job.
        inActivityTrackingTimer = CoroutineScope(Dispatchers.IO).launch {
            // 1000 * 15 = 15000 milliseconds, which is 15 seconds.
            delay(1000 * 15)
            withContext(Dispatchers.Main) {
                // Exceptions are swallowed here. For example, requireView throws
                // IllegalStateException if the view no longer exists when the timer fires.
                try {
                    Navigation.findNavController(requireView()).navigateUp()
                    // The second call pops one screen beyond the one that opened this image.
                    Navigation.findNavController(requireView()).navigateUp()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inActivityTrackingTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
    }
}
