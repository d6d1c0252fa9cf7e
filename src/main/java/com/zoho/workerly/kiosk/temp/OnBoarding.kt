/*
 * Fragment that inflates the on_boarding_fragment layout and gets an OnBoardingViewModel scoped to
 * itself. The view model is fetched only after the activity is created.
 */
package com.zoho.workerly.kiosk.temp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zoho.workerly.kiosk.R

class OnBoarding : Fragment() {

    companion object {
        /**
         * Factory for creating the fragment without arguments.
         */
        fun newInstance() = OnBoarding()
    }

    private lateinit var viewModel: OnBoardingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.on_boarding_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing this as the owner scopes the view model to this fragment. The same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
    }

}
