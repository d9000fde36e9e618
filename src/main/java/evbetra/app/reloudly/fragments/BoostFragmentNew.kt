/*
 * Keeps a volume seek bar, a circular boost seek bar and two rows of four presets in step with the
 * systemVol and systemBoost values. Input from the bars or presets writes into those values.
 * updateVolume then reads them back into both bars, picks the preset to highlight and calls
 * updateMusicBars to show or stop the animated side bars. A volume-change broadcast receiver and a
 * shared-preference listener, both hooked up in onCreate, start the same refresh when something
 * outside this screen changes the values. Jobs held in static fields are cancelled before each
 * relaunch, so at most one of each stays pending.
 */
package evbetra.app.reloudly.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.reloudly.adapter.AdapterSoundPresets
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentBoostNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostFragmentNew : BaseFragment() {

    lateinit var binding: FragmentBoostNewBinding
    private lateinit var adapterSound: AdapterSoundPresets
    private lateinit var adapterBoost: AdapterSoundPresets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("booster_fragment")
        className = "BoostFragment"
        log("onCreate")
        sharedPrefManager.listener = sharedPrefListener
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // The receiver is registered here and unregistered in onDestroy; both must stay in these
        // paired callbacks, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e("BoostFragment", "onCreateView:")
        binding = FragmentBoostNewBinding.inflate(inflater, container, false)
        systemVol.setUpdateListener {
            // updateViewJob is a shared static field, so the previous job is cancelled before a
            // new one is stored, leaving only the latest refresh running.
            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch(
                block = BoostFragmentNewOnCreateViewClosure1x1(this@BoostFragmentNew)
            )
        }
        binding.scrollView.isNestedScrollingEnabled = true
        // Preset index maps to a fixed seek position: 0 to 0, 1 to 5, 2 to 10, 3 to 16. Any other
        // index leaves progress as it was, but the current progress is still written back and the
        // screen refreshed.
        adapterSound = AdapterSoundPresets(true) {
            when (it) {
                0 -> binding.seekVolume.progress = 0
                1 -> binding.seekVolume.progress = 5
                2 -> binding.seekVolume.progress = 10
                3 -> binding.seekVolume.progress = 16
            }
            systemVol.currentVolume = binding.seekVolume.progress
            updateMusicBars()
            updateVolume()
        }
        binding.rvSoundPresets.adapter = adapterSound

        adapterBoost = AdapterSoundPresets {
            CoroutineScope(Dispatchers.Default).launch(
                block = BoostFragmentNewOnCreateViewClosure3x1(this@BoostFragmentNew, it)
            )
        }
        binding.rvBoostPresets.adapter = adapterBoost

        // The bar's range matches the system maximum, so progress is used directly as the volume
        // step stored in currentVolume.
        binding.seekVolume.max = systemVol.systemMaxVol
        binding.seekBoostNew.setOnProgressChangeListener(boostSeekBarListener)
        binding.seekVolume.setOnSeekBarChangeListener(volSeekBarListener)

        AdMobUtil.loadBanner(binding.flAdMobBanner)

        binding.btnStop.setOnClickListener {
            // Returns early when the service is not running, so the stop event, the boost reset
            // and the click count only happen for a running service.
            if (!AppVar.isServiceStarted) return@setOnClickListener
            log("btnStop.setOnClickListener")
            CommonMethods.firebaseEvent("stop_boost_and_equalizer")
            AppMethods.stopSoundService(requireContext())
            systemBoost.currentBoost = 0
            AdMobUtil.buttonClickCount(
                requireActivity(),
                BoostFragmentNewOnCreateViewClosure4x2(this@BoostFragmentNew)
            )
        }
        return binding.root
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main, BoostFragmentNewOnResumeClosure1x1(this@BoostFragmentNew))
        }
    }

    fun updateVolume() {
        log("updateVolume")
        // The receiver and preference listener are attached in onCreate, before onCreateView
        // assigns binding, so this call can arrive first and must return early.
        if (!::binding.isInitialized) return
        val isServRun = AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
        // The preset highlight uses 0 while the service is stopped, yet the knob below still shows
        // the stored currentBoost.
        val boost = if(isServRun) systemBoost.currentBoost else 0
        binding.seekVolume.progress = systemVol.currentVolume
        binding.seekBoostNew.progress = systemBoost.currentBoost

        // Highlight the preset matching the current volume / boost level
        val volPercent = systemVol.currentVolumePer
        // Example: 45 percent falls in 30..59 and highlights preset 1. A value outside 0..124
        // matches no branch and keeps the previous highlight.
        when (volPercent) {
            in 0..29 -> {
                adapterSound.updateVolume(0)
            }
            in 30..59 -> {
                adapterSound.updateVolume(1)
            }
            in 60..99 -> {
                adapterSound.updateVolume(2)
            }
            in 100..124 -> {
                adapterSound.updateVolume(3)
            }
        }
        // Example: a boost of 75 highlights preset 2 and exactly 100 highlights preset 3. A
        // negative value or one above 100 changes nothing.
        when (boost) {
            in 0..29 -> {
                adapterBoost.updateVolume(0)
            }
            in 30..59 -> {
                adapterBoost.updateVolume(1)
            }
            in 60..99 -> {
                adapterBoost.updateVolume(2)
            }
            100 -> {
                adapterBoost.updateVolume(3)
            }
        }

        updateMusicBars()
    }

    fun updateMusicBars() {
        if (!::binding.isInitialized || !isAdded) return
        // The bars animate only when playPause is true and the volume is above zero, so a muted
        // volume stops them even during playback.
        val isMusicActive = systemVol.playPause && systemVol.currentVolume > 0
        if (isMusicActive) {
            // Glide is given the application context, so these loads follow the application
            // lifecycle rather than this fragment's.
            Glide.with(ApplicationGlobal.instance.applicationContext)
                .asGif()
                .load(R.raw.left_sound_bar)
                .into(BoostFragmentNewUpdateMusicBarsClosure2(this, binding.ivLeft))
            Glide.with(ApplicationGlobal.instance.applicationContext)
                .asGif()
                .load(R.raw.right_sound_bar)
                .into(BoostFragmentNewUpdateMusicBarsClosure3(this, binding.ivRight))
        } else {
            // job lives in the companion object and is shared by every instance. Cancelling it
            // first keeps a single pending stop action.
            job?.cancel()
            job = null
            job = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main, BoostFragmentNewUpdateMusicBarsClosure4x1(this@BoostFragmentNew))
            }
        }
    }

    private val volSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(pSeekBar: SeekBar, progress: Int, fromUser: Boolean) {
            log("volSeekBarListener : onProgressChanged : pSeekBar = $pSeekBar : progress = $progress : fromUser = $fromUser")
            // Only touches by the user write the volume. Progress set in code by updateVolume
            // arrives with fromUser false, which stops a write-refresh loop.
            if (fromUser) {
                systemVol.currentVolume = progress
                updateVolume()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStopTrackingTouch")
            // Each release of the volume bar passes a callback to AdMobUtil.buttonClickCount, the
            // same way the stop button does.
            AdMobUtil.buttonClickCount(
                requireActivity(),
                BoostFragmentNewVolSeekBarListenerOnStopTrackingTouchClosure1x2(this@BoostFragmentNew)
            )
        }
    }
    private val boostSeekBarListener: CircularSeekBarNew.OnProgressChangeListener =
        object : CircularSeekBarNew.OnProgressChangeListener {
            override fun onStartTrackingTouch(seekBar: CircularSeekBarNew?) {
                log("boostSeekBarListener : onStartTrackingTouch")
                // The sound service is started as soon as a drag on the boost knob begins, before
                // any progress value is written.
                AppMethods.startSoundService(requireActivity(), systemVol)
            }

            override fun onProgressChanged(
                seekBar: CircularSeekBarNew?, progress: Int, isUser: Boolean
            ) {
                // Only user drags store the boost; progress set in code just recolours the end
                // markers.
                if (isUser) {
                    systemBoost.currentBoost = progress
                    binding.seekBoostNew.progress = progress
                }
                // resources needs the fragment to be attached, so the colour update is skipped
                // once it is detached.
                if (!isAdded) return
                // Example: progress 0 leaves both markers grey, 50 turns only viewMin purple, and
                // 100 turns both purple.
                binding.viewMin.setBackgroundColor(
                    resources.getColor(
                        if (progress == 0) R.color.grey_6 else R.color.app_purple_new,
                        ApplicationGlobal.instance.theme
                    )
                )
                binding.viewMax.setBackgroundColor(
                    resources.getColor(
                        if (progress == 100) R.color.app_purple_new else R.color.grey_6,
                        ApplicationGlobal.instance.theme
                    )
                )
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBarNew?) {
                log("boostSeekBarListener : onStopTrackingTouch")
                AdMobUtil.buttonClickCount(
                    requireActivity(),
                    BoostFragmentNewBoostSeekBarListenerOnStopTrackingTouchClosure1x2(this@BoostFragmentNew)
                )
            }
        }

    /**
     * Only changes to the boost_mute key trigger a refresh; all other keys are ignored.
     */
    private val sharedPrefListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == "boost_mute") {
                updateVolume()
                updateMusicBars()
            }
        }
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.action) {
                // updateVolume also calls updateMusicBars, so a volume broadcast refreshes the
                // bars twice.
                updateMusicBars()
                updateVolume()
            }
        }
    }

    companion object {
        /**
         * Being static, this job outlives any single fragment instance and is shared across all of
         * them.
         */
        private var job: Job? = null
    }
}
