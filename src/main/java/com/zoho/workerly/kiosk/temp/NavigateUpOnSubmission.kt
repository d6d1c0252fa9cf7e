/*
 * Exposes the fragment's navigate-up as a () -> Unit callback; exceptions are not caught.
 */
package com.zoho.workerly.kiosk.temp

import androidx.navigation.Navigation

internal class NavigateUpOnSubmission(private val fragment: Temp3DetailsFragment):()-> Unit {
    override fun invoke() {
        Navigation.findNavController(
            fragment.requireView()
        )
            .navigateUp()
    }
}
