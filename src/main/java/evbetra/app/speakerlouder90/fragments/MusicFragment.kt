/*
 * Shows the title and play state that systemVol reports, with play/pause, previous and next
 * buttons and a native ad underneath. Updates from systemVol are debounced through a job held in
 * the companion object, then updateMusic runs on the main thread. updateMusic reads systemVol only
 * while the fragment is visible and notification-listener access is granted. Tapping the title
 * asks for that access with request code 104, and permissionCallback refreshes when the result
 * arrives. The ad container hides or shows with the premium state, and the ad is released in
 * onDestroy.
 */
package evbetra.app.speakerlouder90.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentMusicBinding
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragment : BaseFragment() {

    /**
     * updatePremium and updateMusic check isInitialized because they can run before onCreateView
     * sets this.
     */
    internal lateinit var binding: FragmentMusicBinding
    /**
     * Kept so onDestroy can release the ad that showNativeAd delivers.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvent("music_fragment")
        className = "MusicFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("onCreateView")
        binding = FragmentMusicBinding.inflate(inflater, container, false)

        // Debounce volume/media updates before refreshing the view on the main thread
        systemVol.setUpdateListener {
            // Each update cancels the pending job, so a burst collapses into one refresh. For
            // example, updates at 0, 100 and 150 ms lead to a single refresh at about 350 ms.
            updateViewJob?.cancel()
            updateViewJob = null
            updateViewJob = CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                // The views are touched here, so this part runs on the main thread.
                withContext(Dispatchers.Main) {
                    updateMusic()
                }
            }
        }

        binding.tvMusicName.isSelected = true
        binding.tvMusicName.setOnClickListener {
            // When this returns true the title is refreshed at once. Otherwise the result arrives
            // through permissionCallback, which matches the same code 104.
            if (permissionManager.requestNotificationListen(
                    requireActivity(),
                    getString(R.string.pm_notification),
                    104,
                    NotificationListener::class.java,
                    permissionCallback
                )
            ) {
                updateMusic()
            }
        }

        binding.togglePlay.setOnClickListener {
            // Cancels any earlier toggle job, so a rapid second tap replaces the first.
            playPauseJob?.cancel()
            playPauseJob = null
            playPauseJob = CoroutineScope(Dispatchers.IO).launch(
                block = MusicFragmentOnCreateViewClosure3x1(this@MusicFragment)
            )
        }

        binding.btnPrevious.setOnClickListener {
            AdMobUtil.buttonClickCount(
                requireActivity(),
                MusicFragmentOnCreateViewClosure4x2(this@MusicFragment)
            )
        }

        binding.btnNext.setOnClickListener {
            AdMobUtil.buttonClickCount(
                requireActivity(),
                MusicFragmentOnCreateViewClosure5x2(this@MusicFragment)
            )
        }

        AdMobUtil.showNativeAd(binding.flAdMob) {
            nativeAd = it
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Refreshes on return, picking up any change made while the fragment was away.
        updateMusic()
    }

    override fun onDestroy() {
        log("onDestroy")
        // Released before super.onDestroy.
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // Can be called before the view exists, so it returns without touching views.
        if (!this::binding.isInitialized) return
        if (isEnabled) {
            binding.flAdMob.visibility = View.GONE
        } else {
            binding.flAdMob.visibility = View.VISIBLE
        }
    }

    fun updateMusic() {
        log("updateMusic")
        // Any failed condition, including missing access, skips to the fail event.
        if (!isHidden && !isRemoving && isVisible && this::binding.isInitialized) {
            if (permissionManager.checkNotificationListen(
                    requireContext(),
                    NotificationListener::class.java
                )
            ) {
                firebaseEvent("get_music_name_from_device")
                val name = systemVol.getText(requireActivity())
                // An empty name unchecks the toggle and shows the placeholder text.
                binding.togglePlay.isChecked = if (name.isEmpty()) false else systemVol.playPause
                binding.tvMusicName.text = if (name.isEmpty()) getString(R.string.e_music_name) else name
                binding.togglePlay.isEnabled = true
                binding.togglePlay.isClickable = true
                return
            }
        }
        firebaseEvent("get_music_name_from_device_fail")
    }

    companion object {
        /**
         * These jobs are shared by every instance, so a new fragment cancels an older fragment's
         * pending job.
         */
        var playPauseJob: Job? = null
        var updateViewJob: Job? = null
    }

    val permissionCallback = object : PermissionManagerOld.PermissionCallback {
        override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
            log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
            when (requestCode) {
                // Other request codes are ignored.
                104 -> {
                    updateMusic()
                }
            }
        }
    }
}
