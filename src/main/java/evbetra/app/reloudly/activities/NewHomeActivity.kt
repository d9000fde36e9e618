/*
 * Runs the home screen: a bottom navigation that swaps tab fragments into one host, buttons for
 * the floating bubble, premium purchase, settings and recording, and several ad places. On
 * creation it shows any waiting splash interstitial, builds the exit dialog with its native ad and
 * starts the cross-promotion animation. A full screen native ad is kept in the companion, filled
 * by loadNativeAd and shown by tabChangeCount after enough tab changes. The bubble toggle depends
 * on two permissions, a stored preference and whether the sound service runs, and
 * updateFloatingWidget brings it in line after each change.
 */
package evbetra.app.reloudly.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.BoostFragmentNew
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.BaseActivity
import evbetra.app.speakerlouder90.activities.RecordAudioActivity
import evbetra.app.speakerlouder90.activities.SettingActivity
import evbetra.app.speakerlouder90.databinding.ActivityNewHomeBinding
import evbetra.app.speakerlouder90.databinding.FullScreenNativeAdBinding
import evbetra.app.speakerlouder90.databinding.LayoutExitBinding
import evbetra.app.speakerlouder90.fragments.BoostFragment
import evbetra.app.speakerlouder90.fragments.EqFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewHomeActivity : BaseActivity<ActivityNewHomeBinding>() {
    override var className = "NewHomeActivity"

    override fun getViewBinding(): ActivityNewHomeBinding {
        return ActivityNewHomeBinding.inflate(layoutInflater)
    }

    private val boostFragment: BoostFragment by lazy(NewHomeActivityBoostFragmentClosure2)
    private val eqFragment: EqFragment by lazy(NewHomeActivityEqFragmentClosure2)
    private val musicFragment: MusicFragment by lazy(NewHomeActivityMusicFragmentClosure2)

    private var exitDialog: AlertDialog? = null
    /**
     * Inflated once and reused, so the exit dialog and updatePremium work on the same views.
     */
    private val exitBinding by lazy { LayoutExitBinding.inflate(layoutInflater, null, false) }
    /**
     * Tab changes since the last full screen native ad; tabChangeCount compares it with
     * AdMobUtil.tabCount.
     */
    private var tabChanges = 0

    private val bottomSheet by lazy {
        PermissionBottomSheet(callBack = NewHomeActivityBottomSheetClosure2x1(this), context = this)
    }

    /**
     * Both launchers are registered while the activity is constructed, since registration must
     * happen before it starts; both ignore the result and recheck the permissions in
     * onPermissionResult.
     */
    val overLayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPermissionResult() }

    val usageAccessPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPermissionResult() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")

        binding.bottomNavigation.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // After recreation the fragment manager restores the shown tab, so the default tab is
        // placed only on a fresh start.
        if (savedInstanceState == null) showTab(R.id.navigation_boost)

        binding.btnFloatingBubble.setOnClickListener { floatingBubble() }
        binding.btnRemoveAds.setOnClickListener {
            // The product list and the preselected plan go to SubsActivity through its static
            // fields before it starts; the list is null when inAppSubs is.
            SubsActivity.purchaseModel = inAppSubs?.allProductList
            SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
            startActivity(Intent(this, SubsActivity::class.java))
        }
        binding.btnSetting.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        binding.btnRecordAudio.setOnClickListener { startActivity(Intent(this, RecordAudioActivity::class.java)) }

        // Shows the splash interstitial loaded earlier, if one is waiting; it is then used up.
        AdMobUtil.showInterstitialSplash(this)

        setUpExitDialog()

        Glide.with(binding.ivCrossPromo)
            .load(R.drawable.animated_gif_yellow)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivCrossPromo)
        binding.ivCrossPromo.setOnClickListener {
            firebaseEvent("click_promo_button")
            Utils.openPlayStore(
                this,
                firebaseRemoteConfig.getString("floating_button_link"),
                firebaseRemoteConfig.getString("app_id")
            )
        }
    }

    /** Puts the screen of a bottom navigation tab into the nav host; every change but the first counts for the ad. */
    private fun showTab(itemId: Int) {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_eq -> EqFragmentNew()
            R.id.navigation_music -> MusicFragmentNew()
            R.id.navigation_audio_player -> AudioPlayerFragmentNew()
            R.id.navigation_cleaner -> SpeakerCleanFragmentNew()
            else -> BoostFragmentNew()
        }
        // replace removes the previous tab's fragment from the host, so only one tab screen exists
        // at a time.
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
        CoroutineScope(Dispatchers.IO).launch(block = NewHomeActivityOnCreateClosure1x1(this))
    }

    /** Shows the loaded full screen native ad once the tabs were changed as often as remote config asks. */
    fun tabChangeCount() {
        tabChanges++
        if (tabChanges < AdMobUtil.tabCount || isPremium()) return
        tabChanges = 0
        val nativeAd = nativeAds ?: return
        // The ad is taken out of the companion before it is shown, so it is never shown twice, and
        // a new one is requested at the end.
        nativeAds = null
        val adBinding = FullScreenNativeAdBinding.inflate(layoutInflater, binding.flFullScreenNative, false)
        adBinding.tvHeadline.text = nativeAd.headline
        adBinding.tvBody.text = nativeAd.body
        adBinding.root.setNativeAd(nativeAd)
        adBinding.ivClose.setOnClickListener {
            binding.flFullScreenNative.visibility = View.GONE
            isNativeAdShow = false
        }
        binding.flFullScreenNative.removeAllViews()
        binding.flFullScreenNative.addView(adBinding.root)
        binding.flFullScreenNative.visibility = View.VISIBLE
        // loadNativeAd reads this to choose its listener, so the reload below runs while it is
        // true.
        isNativeAdShow = true
        loadNativeAd(binding.flFullScreenNative)
    }

    /** Loads the next full screen native ad for [frame]; it is shown by [tabChangeCount]. */
    fun loadNativeAd(frame: FrameLayout) {
        if (isPremium()) return
        AdLoader.Builder(frame.context, AdMobUtil.getAdMobIds().nativeId)
            .forNativeAd { nativeAds = it }
            .withAdListener(if (isNativeAdShow) NewHomeActivityShowNativeAdAdListenerClosure() else NewHomeActivityLoadNativeAdAdListenerClosure())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** The bubble follows the toggle once overlay and usage access are granted; until then the bottom sheet asks for them. */
    private fun floatingBubble() {
        if (isBubbleAllowed()) {
            // The toggle has already flipped on the tap, so its state is the user's new choice.
            val isChecked = binding.btnFloatingBubble.isChecked
            sharedPrefManager.putBoolean("floating_widget_state", isChecked)
            if (isChecked) AppMethods.startSoundService(this, systemVol)
            firebaseEvent("allow_permission_to_float")
        } else {
            bottomSheet.show()
            // Without the permissions the toggle is set back off, since updateFloatingWidget
            // checks them first.
            updateFloatingWidget()
        }
    }

    private fun onPermissionResult() {
        if (isBubbleAllowed()) {
            bottomSheet.dismiss()
            // A grant turns the bubble on and restarts the service, whatever the toggle showed
            // before.
            sharedPrefManager.putBoolean("floating_widget_state", true)
            AppMethods.restartService(this, systemVol)
            firebaseEvent("allow_permission_to_float")
        } else if (bottomSheet.isShowing) {
            // Without both permissions an open bottom sheet only refreshes its permission marks.
            bottomSheet.updatePermissionSign()
        }
        updateFloatingWidget()
    }

    /** The bubble needs to draw over other apps and to see which app is in front. */
    private fun isBubbleAllowed() =
        permissionManager.checkOverlayPermission(this) && permissionManager.checkUsageAccess(this)

    private fun updateFloatingWidget() {
        // On only when both permissions are held, the saved state is on (true when never saved)
        // and the sound service runs.
        binding.btnFloatingBubble.isChecked = isBubbleAllowed()
                && sharedPrefManager.getBoolean("floating_widget_state", true)
                && AppMethods.isSoundServiceRunning(this)
    }

    override fun onResume() {
        super.onResume()
        updateFloatingWidget()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        boostFragment.updateMusicBars()
        eqFragment.updateMusicBars()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        log("onKeyDown : keyCode = $keyCode")
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Both volume keys are consumed, so the default key handling does not run; the
                // boost tab, if shown, refreshes its volume.
                systemVol.increaseVolume()
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? BoostFragmentNew)?.updateVolume()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                systemVol.decreaseVolume()
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? BoostFragmentNew)?.updateVolume()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        log("onBackPressed")
        // Back opens the exit dialog instead of closing the screen; only its Yes button finishes
        // the activity.
        exitDialog?.show()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // INVISIBLE keeps the button's space in the layout, while GONE takes the exit dialog's ad
        // frame out of the layout.
        binding.btnRemoveAds.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
        exitBinding.flAdMob.visibility = if (isEnabled) View.GONE else View.VISIBLE
        boostFragment.updatePremium(isEnabled)
        eqFragment.updatePremium(isEnabled)
        musicFragment.updatePremium(isEnabled)
    }

    private fun setUpExitDialog() {
        // The exit dialog's native ad is requested once, when the dialog is built, into the reused
        // exit layout.
        AdMobUtil.showNativeAd(exitBinding.flAdMob)
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its buttons; No just dismisses it.
        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> finish() }
            .setNegativeButton(getString(R.string.no), null)
            .setNeutralButton(getString(R.string.rate_us)) { _, _ -> CommonMethods.rateUs(this) }
            .setView(exitBinding.root)
            .create()
    }

    companion object {
        /**
         * Companion fields belong to no single activity instance, so a loaded ad and the shown
         * flag survive recreation.
         */
        var isNativeAdShow = false
        var nativeAds: NativeAd? = null
    }
}
