/*
 * Callback contract for a camera screen: either closed, or a photo delivered as a File.
 */
package com.zoho.workerly.kiosk.temp

import java.io.File

interface AfterCameraInterface {
    fun onClosed()
    fun onPhotoCaptured(tempImage: File)
}
