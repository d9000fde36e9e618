/*
 * Hosts the main screen: a five-tab pager of feature fragments, header buttons, volume-key
 * handling and an exit confirmation dialog. onCreate builds the fragment list and a title array in
 * the same order, hands the list to the adapter and lets the tab mediator label tabs by position.
 * The floating-widget state lives in isChecked and the saved "floating_widget_state" flag.
 * floatingBubble, onResume and permissionCallback change that state, then updateFloatingWidget
 * recomputes it from permissions, the flag and the running service and picks the button icon.
 * Premium changes flow from updatePremium to the header, the exit dialog's ad container and three
 * fragments.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.HomeViewPagerAdapter
import evbetra.app.speakerlouder90.databinding.ActivityHomeBinding
import evbetra.app.speakerlouder90.databinding.LayoutExitBinding
import evbetra.app.speakerlouder90.fragments.AudioPlayerFragment
import evbetra.app.speakerlouder90.fragments.BoostFragment
import evbetra.app.speakerlouder90.fragments.EqFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.fragments.SpeakerCleanFragment
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    override var className = "HomeActivity"

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Each fragment is built once on first access, so onCreate, the key and focus handlers and
     * updatePremium all reach the same instances the pager shows.
     */
    private val boostFragment: BoostFragment by lazy(HomeActivityBoostFragmentClosure2)
    private val eqFragment: EqFragment by lazy(HomeActivityEqFragmentClosure2)
    private val musicFragment: MusicFragment by lazy(HomeActivityMusicFragmentClosure2)
    private val cleanerFragment: SpeakerCleanFragment by lazy(HomeActivityCleanerFragmentClosure2)
    private val audioPlayerFragment: AudioPlayerFragment by lazy(HomeActivityAudioPlayerFragmentClosure2)

    private val viewPagerAdapter by lazy { HomeViewPagerAdapter(this) }
    private var exitDialog: AlertDialog? = null
    private var nativeAdExit: NativeAd? = null
    /**
     * Inflated without a parent so it can become the exit dialog's custom view; updatePremium
     * toggles the same binding, so ad visibility changes apply inside the dialog.
     */
    private val exitBinding by lazy { LayoutExitBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        firebaseEvent("splash_screen")

        // The order here must match fragmentTitles below: the mediator labels tab N with
        // fragmentTitles[N], so position 2 gets the music title for musicFragment.
        val fragments = arrayListOf<Fragment>()
        fragments.add(boostFragment)
        fragments.add(eqFragment)
        fragments.add(musicFragment)
        fragments.add(audioPlayerFragment)
        fragments.add(cleanerFragment)
        val fragmentTitles = arrayOf(
            getString(R.string.booster),
            getString(R.string.equalizer),
            getString(R.string.music),
            getString(R.string.audio_player),
            getString(R.string.cleaner)
        )

        viewPagerAdapter.setData(fragments)
        binding.viewPager.adapter = viewPagerAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = fragmentTitles[position]
        }.attach()

        // Set to the page count, 5, so every page falls inside the limit and ViewPager2 keeps it
        // created instead of dropping it when it is off screen.
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            var showAd = false

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                log("onPageSelected : position = $position : showAd = $showAd")

            }
        })

        binding.btnFloatingBubble.setOnClickListener(HomeActivityLambda3(this))

        binding.btnRemoveAds.setOnClickListener(HomeActivityLambda4(this))

        binding.btnSetting.setOnClickListener(HomeActivityLambda5(this))

        binding.btnRecordAudio.setOnClickListener(HomeActivityLambda6(this))

        AdMobUtil.showInterstitialSplash(this)

        // The dialog is built once here, so onBackPressed only shows a dialog that already exists;
        // while exitDialog is still null, a back press does nothing.
        setUpExitDialog()

        Glide.with(binding.ivCrossPromo)
            .load(R.drawable.animated_gif_yellow)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivCrossPromo)
        binding.ivCrossPromo.setOnClickListener(HomeActivityLambda7(this))
    }

    // Click handlers for the home screen buttons
    internal fun onFloatingBubbleClick(view: View) {
        floatingBubble()
    }

    internal fun onRemoveAdsClick(view: View) {
        // The product list and the remote-config selection pass through static fields on
        // SubsActivity, so they must be set before startActivity; purchaseModel is null when
        // inAppSubs is null.
        SubsActivity.purchaseModel = inAppSubs?.allProductList
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
        startActivity(Intent(this, SubsActivity::class.java))
    }

    internal fun onSettingClick(view: View) {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    internal fun onRecordAudioClick(view: View) {
        startActivity(Intent(this, RecordAudioActivity::class.java))
    }

    internal fun onCrossPromoClick(view: View) {
        firebaseEvent("click_promo_button")
        // Link and id are read at click time, so the values current in remote config at that
        // moment are used.
        val storeLink =
            ApplicationGlobal.instance.firebaseRemoteConfig.getString("floating_button_link")
        val appId = ApplicationGlobal.instance.firebaseRemoteConfig.getString("app_id")
        Utils.openPlayStore(this, storeLink, appId)
    }

    private var isChecked = false
    private fun floatingBubble() {
        // Asks for overlay permission first (code 101) and moves on to usage access (code 102)
        // only when the call returns true; otherwise permissionCallback continues the same chain
        // once the result arrives.
        if (permissionManager.requestOverlayPermission(
                this,
                getString(R.string.pm_overlay),
                101,
                permissionCallback
            )
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {

                // Toggles the state. For example, false becomes true: the flag is saved as true
                // and the sound service is started. Turning it off only saves false here.
                isChecked = !isChecked
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) AppMethods.startSoundService(this, systemVol)
                firebaseEvent("allow_permission_to_float")
            }
        }
        // Runs on every path, including while a request is still pending, and overwrites isChecked
        // with the state derived from permissions, flag and service.
        updateFloatingWidget()
    }

    /**
     * Runs on both gaining and losing focus, so both fragments redraw their bars each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        boostFragment.updateMusicBars()
        eqFragment.updateMusicBars()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        log("onKeyDown : keyCode = $keyCode")
        // Volume up and down are applied through systemVol and the booster page is refreshed;
        // returning true consumes the key, so the platform's default volume handling does not also
        // run.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                systemVol.increaseVolume()
                boostFragment.updateVolume()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                systemVol.decreaseVolume()
                boostFragment.updateVolume()
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onBackPressed() {
        log("onBackPressed")
        // Does not call super, so back never closes the activity directly; leaving happens only
        // through the dialog's Yes button.
        exitDialog?.show()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        if (isEnabled) {
            // INVISIBLE keeps the button's space in the layout, while GONE removes the ad
            // container from the dialog's layout entirely.
            binding.btnRemoveAds.visibility = View.INVISIBLE
            exitBinding.flAdMob.visibility = View.GONE
        } else {
            binding.btnRemoveAds.visibility = View.VISIBLE
            exitBinding.flAdMob.visibility = View.VISIBLE
        }
        // Passes the same state on to three of the five pages.
        boostFragment.updatePremium(isEnabled)
        eqFragment.updatePremium(isEnabled)
        musicFragment.updatePremium(isEnabled)
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        // Fills the ad container before it is attached to the dialog as its view.
        AdMobUtil.showNativeAd(exitBinding.flAdMob)
        // The dialog cannot be cancelled, so it closes only through its buttons. Yes runs the
        // superclass's default back behaviour, No just dismisses, and Rate us calls
        // CommonMethods.rateUs.
        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { dialog, id -> super.onBackPressed() }
            .setNegativeButton(getString(R.string.no), null)
            .setNeutralButton(getString(R.string.rate_us)) { dialog, id ->
                CommonMethods.rateUs(
                    this
                )
            }
            .setView(exitBinding.root)
            .create()
    }

    private fun updateFloatingWidget() {
        log("updateFloatingWidget")
        // True only when both permissions are granted, the saved flag is true (a missing flag
        // counts as true) and the sound service is running. For example, permissions granted and
        // flag unset but service stopped gives false and the grey icon.
        isChecked =
            (permissionManager.checkOverlayPermission(this)
                    && permissionManager.checkUsageAccess(this))
                    && sharedPrefManager.getBoolean("floating_widget_state", true)
                    && AppMethods.isSoundServiceRunning(this)
        if (isChecked) {
            // Saves only a true state; a false result leaves the stored flag as it was.
            sharedPrefManager.putBoolean("floating_widget_state", isChecked)
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon)
        } else {
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon_grey)
        }
    }

    override fun onResume() {
        super.onResume()
        updateFloatingWidget()

        // Handles a return with overlay granted but usage access still missing: it asks again, and
        // on a true result saves the current isChecked and starts the service if it is set.
        if (permissionManager.checkOverlayPermission(this)
            && !permissionManager.checkUsageAccess(this)
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) {
                    AppMethods.startSoundService(this, systemVol)
                }
                firebaseEvent("allow_permission_to_float")
            }
        }
    }

    /**
     * Receives permission results by request code. 101 (overlay) chains into the usage-access
     * request with this callback, and 102 (usage access) restarts the service. Both refresh the
     * widget state after a grant, and a denied result does nothing.
     */
    private val permissionCallback = object : PermissionManagerOld.PermissionCallback {
        override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
            log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
            when (requestCode) {
                101 -> {
                    if (grantResult) {
                        if (permissionManager.requestUsageAccess(
                                this@HomeActivity,
                                getString(R.string.pm_usage_access),
                                102,
                                this
                            )
                        ) {
                            AppMethods.restartService(this@HomeActivity, systemVol)
                            updateFloatingWidget()
                        }
                    }
                }

                102 -> {
                    if (grantResult) {
                        AppMethods.restartService(this@HomeActivity, systemVol)
                        updateFloatingWidget()
                    }
                }
            }
        }
    }
}
