/*
 * Shows the media title that systemVol reports, with a play/pause toggle, previous and next
 * buttons and a native ad. Every media action first needs notification-listener access; without
 * it, openBottomSheet sends the user to the system listener settings, and the launcher's result
 * callback checks access again. updateMusic is the one refresh path. It runs on resume, after
 * access is granted, on a title tap and after each toggle, and copies the text and playPause state
 * from systemVol into the toggle, the label and the sound-bar images. The toggle is disabled while
 * a tap is handled and enabled again by the branch that finishes it.
 */
package evbetra.app.reloudly.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentMusicNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.services.NotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicFragmentNew : BaseFragment() {

    // Bottom Sheet
    private var bottomSheet: PermissionBottomSheet? = null

    /**
     * Registered in a property initializer so that registration happens before the fragment
     * starts. The result object is ignored and the permission is checked again directly.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (isNotificationPermission()) {
                bottomSheet?.dismiss()
                updateMusic()
            } else {
                // Access is still missing, so the sheet stays open and is told to refresh instead
                // of being dismissed.
                bottomSheet?.updateNotification()
            }
        }

    // Views
    internal lateinit var binding: FragmentMusicNewBinding

    /**
     * Kept only so that onDestroy can release it.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("music_fragment")
        // Set before the first log call in this fragment.
        className = "MusicFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Binding
        binding = FragmentMusicNewBinding.inflate(inflater, container, false)

        // The job is stored in the field on MusicFragment, not on this instance. Any earlier job
        // is cancelled and cleared before a new one starts on the IO dispatcher, so that field
        // holds at most one job.
        systemVol.setUpdateListener {

            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch(
                block = MusicFragmentNewOnCreateViewClosure1x1(this@MusicFragmentNew)
            )
        }

        binding.tvMusicName.isSelected = true

        // Button Click
        binding.tvMusicName.setOnClickListener {
            if (isNotificationPermission()) {
                updateMusic()
            } else {
                openBottomSheet()
            }
        }

        binding.togglePlay.setOnClickListener {

            // Blocks repeated taps. The empty-text and no-permission branches enable the toggle
            // again directly. The other path relies on updateMusic, which enables it only when its
            // visibility and permission guard passes.
            binding.togglePlay.isEnabled = false
            binding.togglePlay.isClickable = false

            if (isNotificationPermission()) {

                // No media text, so the tap is undone: the toggle goes back to unchecked and
                // playback is left alone.
                if (systemVol.getText(requireActivity()).isEmpty()) {
                    binding.togglePlay.isEnabled = true
                    binding.togglePlay.isClickable = true
                    binding.togglePlay.isChecked = false
                    return@setOnClickListener
                }

                // isChecked already shows the state after the tap. Both branches flip playPause,
                // but only turning it on calls buttonClickCount.
                if (binding.togglePlay.isChecked) {

                    AdMobUtil.buttonClickCount(requireActivity())

                    systemVol.setPlayPause(
                        !systemVol.playPause,
                        requireActivity()
                    )
                } else {

                    systemVol.setPlayPause(
                        !systemVol.playPause,
                        requireActivity()
                    )
                }

                updateMusic()
            } else {
                binding.togglePlay.isEnabled = true
                binding.togglePlay.isClickable = true
                binding.togglePlay.isChecked = false

                openBottomSheet()
            }
        }

        binding.btnPrevious.setOnClickListener {

            // The previous and next actions are both passed to AdMobUtil.buttonClickCount, which
            // is given the closure to run.
            AdMobUtil.buttonClickCount(requireActivity(), MusicFragmentNewOnCreateViewClosure4x2(this))
        }

        binding.btnNext.setOnClickListener {

            AdMobUtil.buttonClickCount(requireActivity(), MusicFragmentNewOnCreateViewClosure5x2(this))
        }

        // Native Ad
        AdMobUtil.showNativeAd(binding.flAdMob) {
            nativeAd = it
        }

        return binding.root
    }

    internal fun openBottomSheet() {

        // Stops a second sheet from being stacked on one that is already showing.
        if (bottomSheet != null && bottomSheet!!.isShowing) {
            return
        }

        bottomSheet = PermissionBottomSheet(
            callBack = { btnClick ->
                when (btnClick) {
                    // Only button code 3 opens the listener settings. Any other code does nothing.
                    3 -> {
                        val intent =
                            Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        notificationPermissionLauncher.launch(intent)
                    }
                }
            },
            isNotification = true,
            context = requireContext()
        )

        // Makes the dialog window see-through so that only the sheet's own layout shows.
        bottomSheet?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheet?.show()
    }

    internal fun isNotificationPermission() =
        permissionManager.checkNotificationListen(
            requireActivity(),
            NotificationListener::class.java
        )

    override fun onResume() {
        super.onResume()
        log("onResume")
        updateMusic()
    }

    override fun onDestroy() {
        log("onDestroy")
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun updatePremium(isEnabled: Boolean) {

        log("updatePremium : isEnabled = $isEnabled")

        // updatePremium can run before onCreateView has inflated the binding, so it returns early
        // if the binding is not ready.
        if (!::binding.isInitialized) return

        if (isEnabled) {
            binding.flAdMob.visibility = View.GONE
        } else {
            binding.flAdMob.visibility = View.VISIBLE
        }
    }

    internal fun updateMusic() {

        log("updateMusic")

        // All five conditions must hold. For example, a hidden fragment or a missing permission
        // skips the refresh and logs the fail event below.
        if (!isHidden && !isRemoving && isVisible && ::binding.isInitialized && isNotificationPermission()) {

            firebaseEvent("get_music_name_from_device")

            val musicName = systemVol.getText(requireActivity())

            // Empty text forces the toggle off, whatever playPause says, so the UI never shows
            // playback without a title.
            binding.togglePlay.isChecked =
                if (musicName.isEmpty()) false else systemVol.playPause

            // Shows the placeholder string when the text is empty.
            binding.tvMusicName.text = musicName.ifEmpty {
                getString(R.string.e_music_name)
            }

            binding.togglePlay.isEnabled = true
            binding.togglePlay.isClickable = true

            // Sound Gif
            if (binding.togglePlay.isChecked) {

                Glide.with(binding.ivLeft)
                    .asGif()
                    .load(R.raw.left_sound_bar)
                    .into(MusicFragmentNewUpdateMusicClosure3(this, binding.ivLeft))

                Glide.with(binding.ivRight)
                    .asGif()
                    .load(R.raw.right_sound_bar)
                    .into(MusicFragmentNewUpdateMusicClosure4(this, binding.ivRight))
            } else {

                Glide.with(binding.ivLeft)
                    .load(R.drawable.left_sound_bar_bg)
                    .into(binding.ivLeft)

                Glide.with(binding.ivRight)
                    .load(R.drawable.right_sound_bar_bg)
                    .into(binding.ivRight)
            }
            return
        }

        // Reached only when the guard above fails.
        firebaseEvent("get_music_name_from_device_fail")
    }
}
