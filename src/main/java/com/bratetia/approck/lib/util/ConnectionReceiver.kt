/*
 * On each broadcast it checks for internet and passes the result to the single companion listener
 * that all receiver instances share; with none set nothing happens.
 */
package com.bratetia.approck.lib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bratetia.approck.lib.Utils

class ConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Utils.hasInternetConnection(context) { internetListener?.onNetworkChange(it) }
    }

    interface ReceiverListener {
        fun onNetworkChange(isConnected: Boolean)
    }

    companion object {
        var internetListener: ReceiverListener? = null
    }
}
