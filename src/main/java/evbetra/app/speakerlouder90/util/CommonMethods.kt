/*
 * Shared helpers for Logcat and Crashlytics logging, analytics events, version text, store and
 * email intents, dp/sp conversion, two dialog styles, duration formatting and a per-day counter
 * kept in SharedPrefManager. Everything sits on one object, so state is shared by all callers:
 * className tags every log line and alertDialog holds the one dialog built by permissionDialog.
 * Several helpers call log first, so their use also leaves Crashlytics breadcrumbs.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogOverlayPermissionBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonMethods {
    /**
     * Holds only the latest permissionDialog dialog, so a new call can dismiss the old one and the
     * button listeners close the right one.
     */
    var alertDialog: AlertDialog?=null

    var className = "CommonMethods"

    fun log(msg:String, e:Throwable?=null){
        // Logs at error level whatever the message, then mirrors the text to Crashlytics with an
        // "E/tag:" prefix.
        Log.e(className,msg,e)
        if(ApplicationGlobal.instance!=null)
            // Uses the application's Crashlytics when the instance exists, and the static
            // singleton otherwise, such as before the application object is set.
            ApplicationGlobal.instance?.firebaseCrashlytics?.log("E/$className: $msg")
        else FirebaseCrashlytics.getInstance().log("E/$className: $msg")
    }

    fun firebaseEvent(name:String, bundle: Bundle?=null){
        // Events are dropped silently when no application instance exists.
        if(ApplicationGlobal.instance!=null){
            ApplicationGlobal.instance?.firebaseAnalytics?.logEvent(name,bundle)
        }
    }


    fun getVersionName(context: Context):String{
        log("getVersionName")

        // A missing package falls back to a fixed string, so the result is never empty; e.g.
        // versionName 2.0 gives "V 2.0".
        val versionName = try {
            context.packageManager
                .getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "7.1.7"
        }
        val version = "V $versionName"

        log("getVersionName : version = $version")

        return version
    }


    fun rateUs(context: Context){
        log("rateUs")
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=evbetra.app.speakerlouder90")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Starts the intent without checking for a handler, unlike support.
        context.startActivity(myAppLinkToMarket)
    }


    fun support(context: Context) {
        log("support")
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:support@mail.example")
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Loudly Support")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        // With no app to handle mailto the call does nothing.
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
        }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val r: Resources = context.resources
        // toInt truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
        val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
        log("dpToPixel : dp = $dp : pixel = $pixel")
        return pixel
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val r: Resources = context.resources
        val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics).toInt()
        log("dpToPixel : dp = $dp : pixel = $pixel")
        return pixel
    }

    fun spToPx(context: Context, sp: Float): Int {

        val r: Resources = context.resources
        // SP also scales by the user's font size setting, so the result can differ from dpToPx for
        // the same number.
        val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.displayMetrics).toInt()
        log("dpToPixel : sp = $sp : pixel = $pixel")
        return pixel
    }


    fun alert(
        context: Context,
        title: String="",
        msg: String="",
        cancelable: Boolean=false,
        positive:(()->Unit)?=null,
        negative:(()->Unit)?=null
    ){
        // Uses the framework dialog, not the AppCompat one; the positive button dismisses
        // explicitly, and the framework also dismisses after any button click.
        android.app.AlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context,R.drawable.app_icon))
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(cancelable)
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                positive?.invoke()
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)){ d, _->
                negative?.invoke()
            }
            .show()
    }


    fun permissionDialog(
        activity: Activity,
        title: String="",
        msg: String="",
        cancelable: Boolean=false,
        positive:(()->Unit)?=null,
        negative:(()->Unit)?=null,
        positiveText:String?=null,
        negativeText:String?=null
    ){
        // Dismissing first means a second call replaces the dialog on screen instead of stacking
        // another.
        alertDialog?.dismiss()
        val inflater = activity.layoutInflater
        // Inflated with a null parent and attached through setView below.
        val binding = DialogOverlayPermissionBinding.inflate(inflater,null,false)
        binding.tvTitle.text = title
        binding.layout2.tvMsg.text = msg
        positiveText?.let {
            binding.btnPositive.text = it
        }
        negativeText?.let {
            binding.btnNegative.text = it
        }
        binding.btnNegative.setOnClickListener {
            alertDialog?.dismiss()
            negative?.invoke()
        }
        binding.btnPositive.setOnClickListener {
            alertDialog?.dismiss()
            positive?.invoke()
        }
        // Cancelable is fixed to false here, so only the two buttons close this dialog.
        alertDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setView(binding.root)
            .create()
        // A transparent window background leaves only the inflated layout visible.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        // Attributes are changed after show, when the window exists, then written back so the 0.8
        // dim takes effect.
        val wlp = alertDialog?.window?.attributes
        wlp?.dimAmount = 0.8f
        alertDialog?.window?.attributes=wlp
        alertDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }

    fun longToConvertDuration(durationInMillis:Long):String{
        // Hours are not wrapped at 24, so long durations show large hour counts.
        val hrs = durationInMillis / (1000 * 60 * 60)
        val min = durationInMillis % (1000 * 60 * 60) / (1000 * 60)
        val sec = ( (durationInMillis % (1000 * 60 * 60)) % (1000 * 60) ) / 1000

        var further = ""

        if(hrs>0)
            further = "$hrs:"

        // Minutes get a leading zero only when hours are shown: 3,725,000 ms gives 1, 2 and 5, so
        // "1:02:05", while 65,000 ms gives "1:05".
        further = "$further${if(hrs>0 && min<10) "0$min" else "$min"}:"

        further = "$further${if(sec<10) "0$sec" else "$sec"}"
        return further
    }

    fun getNextDay(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Adds one calendar day to now and returns epoch millis, keeping the current time of day.
        cal.add(Calendar.DATE, 1)
        return cal.time.time
    }


    // Counts how often the screen was shown today; false once the daily limit is exceeded.
    fun getSubsScreenPeriod(sharedPrefManager: SharedPrefManager, subsScreenCount:Long):Boolean{
        val date = Calendar.getInstance().time

        // The stored key is compared as this local date string, so a new day resets the count.
        val dateToString = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(date)

        return if(sharedPrefManager.contain("is_subs_screen_time_out")){
            val savedDate = sharedPrefManager.getString("is_subs_screen_time_out")
            // The count is read before it is incremented; with a limit of 3, calls one to three
            // return true and the fourth stores 4 and returns false.
            val currentCount = sharedPrefManager.getLong("currentCount",1)

            if(dateToString==savedDate){
                // The count keeps rising on every call after the limit is passed, so each later
                // call that day also returns false.
                sharedPrefManager.putLong("currentCount", currentCount+1)
                if(currentCount+1 > subsScreenCount) false else true
            }else{
                sharedPrefManager.putLong("currentCount",1)
                sharedPrefManager.putString("is_subs_screen_time_out", dateToString)
                true
            }
        }else{
            // The first call ever stores today with count 1 and allows the screen.
            sharedPrefManager.putString("is_subs_screen_time_out",dateToString)
            sharedPrefManager.putLong("currentCount",1)
            true
        }
    }



}
