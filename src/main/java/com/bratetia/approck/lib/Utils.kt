/*
 * Holds app-wide shared state and small helpers: a tracked dialog, callbacks that other code fills
 * in and invokes, a network check, a dialog asking the user to get online, and opening a store
 * page. Callbacks are plain nullable fields, so each has at most one receiver, and invoking an
 * unset one does nothing. The dialog field points at the internet dialog still on screen, and
 * internetDialog and that dialog's own handlers keep it current.
 */
package com.bratetia.approck.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Utils {
    var alertDialog: AlertDialog? = null
    /**
     * Read by InAppManager, which invokes it with the owned-purchase result after setup and with
     * true after a completed purchase.
     */
    var purchaseCallback: ((Boolean) -> Unit)? = null
    var buySubscription: ((String) -> Unit)? = null
    var firebaseEventCallback: ((String, Bundle?) -> Unit)? = null

    // Asks the system whether the active network offers internet; nothing is contacted.
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The callback runs at once on the caller's thread; any missing step (no service, no
        // active network, no capabilities) gives false through the == true check.
        callback(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }

    fun internetDialog(activity: Activity, onOk: () -> Unit) {
        // Only one internet dialog is kept: an earlier one is closed before the new one takes the
        // field.
        alertDialog?.dismiss()
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_internet, null, false)
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .setCancelable(false)
            .create()
        ViewCompat.requireViewById<View>(view, R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
            alertDialog = null
            onOk()
        }
        alertDialog = dialog
        // The dialog goes with its activity: the field keeps no destroyed activity
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && alertDialog === dialog) {
                dialog.dismiss()
                alertDialog = null
            }
        })
        dialog.show()
    }

    fun openPlayStore(context: Context, link: String, appId: String) {
        // With a non-blank appId the market URI is tried and link is only the fallback; with a
        // blank appId the link is opened directly, and with both blank nothing opens.
        val uri = if (appId.isNotBlank()) "market://details?id=$appId" else link
        if (uri.isBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            if (link.isNotBlank() && link != uri) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
