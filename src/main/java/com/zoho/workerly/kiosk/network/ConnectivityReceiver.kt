package com.zoho.workerly.kiosk.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.workerly.kiosk.utils.Utils

class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        /**
         * One shared listener; setting another replaces it.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

    /**
     *
     * Passes the current connection state to the registered listener whenever a broadcast is received.
     *
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        // context must be non-null; the state is read fresh rather than from the intent.
        connectivityReceiverListener?.onNetworkConnectionChanged(Utils.isConnectedOrConnecting(context!!))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
