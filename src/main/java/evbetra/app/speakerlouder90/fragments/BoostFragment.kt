/*
 * Hosts the booster screen, with a circular boost dial, a linear volume bar, two rows of preset
 * radio buttons and a stop button. Each control writes into the shared systemVol or systemBoost
 * state and then calls updateVolume, which reads that state back to redraw the dials, the
 * max-label colour and the checked presets. updateVolume also calls updateMusicBars, which swaps
 * static bar images for animated ones. A shared-preference listener registered in onCreate can
 * trigger the same redraw, so every UI method first checks that the binding exists.
 */
package evbetra.app.speakerlouder90.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdView
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentBoostBinding
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods

import kotlin.math.min

/**
 * Any of its redraw methods can be called before onCreateView or after a preference change, so
 * each one checks ::binding.isInitialized first.
 */
class BoostFragment : BaseFragment() {

    /**
     * Set only once the banner is loaded in onCreateView; it stays null until then, which is why
     * updatePremium uses safe calls on it.
     */
    private var adviewBanner: AdView? = null
    private lateinit var binding: FragmentBoostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvent("booster_fragment")
        className = "BoostFragment"
        log("onCreate")

        // Registered here, before any view exists, so the listener may fire while binding is still
        // uninitialized.
        sharedPrefManager.setListener(sharedPrefListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        log("onCreateView")

        binding = FragmentBoostBinding.inflate(inflater, container, false)

        // The volume bar's range is the system's own maximum, so its progress is written straight
        // into systemVol.currentVolume with no scaling.
        binding.seekVolume.max = systemVol.systemMaxVol

        // Both bar images show the static music_bars drawable while loading or on error;
        // updateMusicBars later decides which pair is visible.
        Glide.with(binding.ivLeftGif).load(R.drawable.music_bars_play)
            .placeholder(R.drawable.music_bars).error(R.drawable.music_bars)
            .apply(RequestOptions().centerCrop()).into(binding.ivLeftGif)
        Glide.with(binding.ivRightGif).load(R.drawable.music_bars_play)
            .placeholder(R.drawable.music_bars).error(R.drawable.music_bars)
            .apply(RequestOptions().centerCrop()).into(binding.ivRightGif)

        binding.seekBoost.setOnProgressChangeListener(boostSeekBarListener)
        binding.seekVolume.setOnSeekBarChangeListener(volSeekBarListener)

        // Every child of clCheckVolume is cast to RadioButton, so a non-radio child here would
        // throw ClassCastException.
        binding.clCheckVolume.children.forEach {
            (it as RadioButton).setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed) {
                    // The tag holds the preset percentage as text; a tag of "150" becomes 100, and
                    // a non-numeric tag throws NumberFormatException.
                    val currentVolume =
                        min(buttonView.tag.toString().toInt(), 100) //cap at 100

                    systemVol.currentVolumePer = currentVolume
                    updateVolume(buttonView.id)

                    AdMobUtil.buttonClickCount(
                        requireActivity(),
                        BoostFragmentOnCreateViewClosure1x1x2(this)
                    )
                }
            }
        }

        binding.clCheckBooster.children.forEach {
            (it as RadioButton).setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed) {
                    val currentBoost = buttonView.tag.toString().toInt()
                    // A preset above maxBoost is refused; with maxBoost 50 a tap on a larger
                    // preset shows the message followed by "150%", because the shown figure adds
                    // 100 to maxBoost.
                    if (currentBoost <= systemBoost.maxBoost) {
                        // The sound service is started only for a non-zero boost; choosing 0 just
                        // stores the value and leaves the service state unchanged.
                        if (currentBoost > 0) {
                            AppMethods.startSoundService(
                                requireActivity(), systemVol
                            )
                        }

                        systemBoost.currentBoost = currentBoost
                        updateVolume(buttonView.id)

                    } else {
                        Toast.makeText(
                            requireContext(),
                            "${getString(R.string.max_boost_exceeds)} ${systemBoost.maxBoost + 100}%",
                            Toast.LENGTH_LONG
                        ).show()

                        // Called with no id, so the refused button's checked state is redrawn from
                        // the unchanged stored boost.
                        updateVolume()
                    }

                    AdMobUtil.buttonClickCount(
                        requireActivity(),
                        BoostFragmentOnCreateViewClosure2x1x2(this)
                    )
                }
            }
        }

        binding.btnStop.setOnClickListener {
            log("btnStop.setOnClickListener")

            CommonMethods.firebaseEvent("stop_boost_and_equalizer")
            // After the service stops, updateVolume reads it as not running and treats the boost
            // as 0 for the presets, while the boost dial keeps showing the stored value.
            AppMethods.stopSoundService(requireContext())
            updateVolume()

            AdMobUtil.buttonClickCount(requireActivity(), BoostFragmentOnCreateViewClosure3x2(this))
        }

        // The banner view is kept so updatePremium can pause or resume it when the premium state
        // changes.
        adviewBanner = AdMobUtil.loadBanner(binding.flAdMobBanner)

        return binding.root
    }

    //common methods
    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")

        // Hides the banner and pauses its ad when isEnabled is true; otherwise shows it and
        // resumes it.
        if (::binding.isInitialized) {
            if (isEnabled) {
                binding.flAdMobBanner.visibility = View.GONE

                adviewBanner?.pause()
            } else {
                binding.flAdMobBanner.visibility = View.VISIBLE

                adviewBanner?.resume()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //boost seekbar listener
    private val boostSeekBarListener = object : CircularSeekBar.OnProgressChangeListener {

        // The service is started as soon as the dial is touched, before any progress arrives, so
        // boost changes apply while dragging.
        override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
            log("boostSeekBarListener : onStartTrackingTouch")

            AppMethods.startSoundService(requireActivity(), systemVol)
        }

        override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
            log("boostSeekBarListener : onStopTrackingTouch")

            AdMobUtil.buttonClickCount(
                requireActivity(),
                BoostFragmentBoostSeekBarListenerOnStopTrackingTouchClosure1x2(this@BoostFragment)
            )
        }

        override fun onProgressChanged(
            seekBar: CircularSeekBar?, progress: Int, fromUser: Boolean
        ) {
            log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

            // Only user drags are stored; progress set by updateVolume arrives with fromUser false
            // and is ignored, which avoids a write-and-redraw loop.
            if (fromUser) {
                systemBoost.currentBoost = progress

                updateVolume()
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //vol seek bar listener
    private val volSeekBarListener =
        object : SeekBar.OnSeekBarChangeListener {
            // Unlike the boost dial, touching the volume bar does not start the sound service.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("seekBarListener : onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("seekBarListener : onStopTrackingTouch")

                AdMobUtil.buttonClickCount(
                    requireActivity(),
                    BoostFragmentVolSeekBarListenerOnStopTrackingTouchClosure1x2(this@BoostFragment)
                )
            }

            override fun onProgressChanged(
                pSeekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                log("volSeekBarListener : onProgressChanged : pSeekBar = $pSeekBar : progress = $progress : fromUser = $fromUser")

                // The bar's raw progress goes into currentVolume, while the volume presets read
                // currentVolumePer; this method does not convert between the two.
                if (fromUser) {
                    systemVol.currentVolume = progress

                    updateVolume()
                }
            }
        }

    //////////////////////////////////////////////////////////////////////////////
    //update unit ui
    fun updateVolume(radioButtonId: Int = -1) {
        log("updateVolume")

        if (::binding.isInitialized) {
            // The effective boost used for the preset buttons is 0 whenever the sound service is
            // not running, whatever value is stored.
            val isSoundServiceRunning = AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
            val currentBoost = if (isSoundServiceRunning) systemBoost.currentBoost else 0

            // The dial shows the stored boost, not the effective one, so it keeps its position
            // after the service stops.
            binding.seekBoost.progress = systemBoost.currentBoost
            binding.seekVolume.progress = systemVol.currentVolume

            //set color of max label
            binding.tvMax.setTextColor(
                ContextCompat.getColor(
                    ApplicationGlobal.instance, if (systemBoost.currentBoost >= 100) {
                        R.color.text_pink
                    } else {
                        R.color.text_blue
                    }
                )
            )

            binding.clCheckVolume.children.forEach {
                (it as RadioButton).isChecked = (it.id == radioButtonId)
            }

            binding.clCheckVolume.children.forEach {
                (it as RadioButton).isChecked = false
            }

            binding.clCheckBooster.children.forEach {
                (it as RadioButton).isChecked = (it.id == radioButtonId)
            }

            binding.clCheckBooster.children.forEach {
                (it as RadioButton).isChecked = false
            }

            // The preset row is chosen from the percentage value, not from the bar's raw progress.
            val currentVolume = systemVol.currentVolumePer
            log("currentBoost: $currentBoost currentVolume: $currentVolume")

            //update radio button
            if (currentVolume == 0) {
                if (binding.rbMute.isChecked.not()) {
                    binding.rbMute.isChecked = true
                }
            } else if (currentVolume in 30..59) {
                if (binding.rb30.isChecked.not()) {
                    binding.rb30.isChecked = true
                }
            } else if (currentVolume in 60..99) {
                if (binding.rb60.isChecked.not()) {
                    binding.rb60.isChecked = true
                }
            } else if (currentVolume in 100..124) {
                if (binding.rb100.isChecked.not()) {
                    binding.rb100.isChecked = true
                }
            }

            // Only an effective boost of exactly 100 checks bRb100, and 1 to 29 matches no branch;
            // a stopped service always lands on bRb0.
            if (currentBoost == 0) {
                if (binding.bRb0.isChecked.not()) {
                    binding.bRb0.isChecked = true
                }
            } else if (currentBoost in 30..59) {
                if (binding.bRb30.isChecked.not()) {
                    binding.bRb30.isChecked = true
                }
            } else if (currentBoost in 60..99) {
                if (binding.bRb60.isChecked.not()) {
                    binding.bRb60.isChecked = true
                }
            } else if (currentBoost == 100) {
                if (binding.bRb100.isChecked.not()) {
                    binding.bRb100.isChecked = true
                }
            }

            // Bar visibility depends on the same volume state, so it is refreshed with every
            // redraw.
            updateMusicBars()
        }
    }

    /**
     * Animated bars show only when playPause is true and the raw volume is above 0; a volume of 0
     * shows the static images even while playing.
     */
    fun updateMusicBars() {
        if (::binding.isInitialized) {
            //update music bars
            val isPlay = systemVol.playPause && systemVol.currentVolume > 0

            binding.ivLeft.visibility = if (isPlay) View.INVISIBLE else View.VISIBLE
            binding.ivRight.visibility = if (isPlay) View.INVISIBLE else View.VISIBLE

            binding.ivLeftGif.visibility = if (isPlay) View.VISIBLE else View.INVISIBLE
            binding.ivRightGif.visibility = if (isPlay) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Reacts only to the "boost_mute" key, and ignores every other key.
     */
    private val sharedPrefListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "boost_mute" -> {
                    // updateVolume already ends by calling updateMusicBars, so the bars are
                    // refreshed twice on this path.
                    updateVolume() //update boost unit ui
                    updateMusicBars() //update music bars
                }
            }
        }
}
