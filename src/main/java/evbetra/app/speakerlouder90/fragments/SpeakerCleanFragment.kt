/*
 * Runs a speaker-cleaning screen that starts and stops the shared SpeakerClean object and shows
 * its progress. Start opens a tip dialog, and confirming it calls startClean, which reads the
 * radio buttons to choose speaker or ear speaker. startClean switches the view to its cleaning
 * state and passes two callbacks to clean: one feeds updateProgress, and the other resets the view
 * and opens a completion dialog. That dialog either runs again with SECOND_TIME or shows an
 * interstitial ad. The Stop button and onDestroyView both reset the view and stop the cleaner.
 */
package evbetra.app.speakerlouder90.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.multipletext.lib.SpanModel
import com.bratetia.multipletext.lib.setSpanText
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogCleanCompleteBinding
import evbetra.app.speakerlouder90.databinding.FragmentSpeakerCleanBinding
import evbetra.app.speakerlouder90.vol_util.SpeakerClean

class SpeakerCleanFragment : BaseFragment() {

    private val speakerClean = SpeakerClean.getInstance()
    /**
     * Set in onCreateView, so every method that touches the views, including onResume, depends on
     * that having run first.
     */
    private lateinit var binding: FragmentSpeakerCleanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("cleaner_fragment")
        className = "SpeakerCleanFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        log("onCreateView")

        binding = FragmentSpeakerCleanBinding.inflate(inflater, container, false)

        // Starts in the idle state, which also resets the progress display to 0.
        updateRoundView(false)

        binding.btnStart.setOnClickListener { showTipDialog() }

        binding.btnStop.setOnClickListener {
            updateRoundView(false)
            speakerClean.stop()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The try keeps a failing stop or view update from skipping super.onDestroyView, which the
        // finally block always calls.
        try {
            firebaseEvent("stop_cleaning")
            updateRoundView(false)
            speakerClean.stop()
        } catch (e: Exception) {
            Log.e("E", e.message.toString())
        } finally {
            super.onDestroyView()
        }
    }


    override fun onResume() {
        super.onResume()
        // ad
        AdMobUtil.showNativeAd(binding.flAdMob)
    }

    /**
     * While cleaning, both radio buttons are disabled, so the speaker type chosen in startClean
     * cannot change during a run; the idle branch restores them and clears progress.
     */
    private fun updateRoundView(isCleaning: Boolean) {
        if (isCleaning) {
            binding.rbSpeaker.isEnabled = false
            binding.rbEar.isEnabled = false
            binding.btnStart.visibility = View.GONE
            binding.btnProgress.visibility = View.VISIBLE
            binding.pbClean.visibility = View.VISIBLE
            binding.btnStop.visibility = View.VISIBLE
        } else {
            binding.rbSpeaker.isEnabled = true
            binding.rbEar.isEnabled = true
            binding.btnStart.visibility = View.VISIBLE
            binding.btnProgress.visibility = View.GONE
            binding.pbClean.visibility = View.GONE
            binding.btnStop.visibility = View.GONE
            updateProgress(0)
        }
    }

    /**
     * The bar gets the raw value, but the label divides it by 10 with integer division, so 555
     * shows as "55%".
     */
    private fun updateProgress(progress: Int) {
        binding.pbClean.progress = progress
        binding.btnProgress.setSpanText(
            SpanModel(
                text = "${progress / 10}%",
                textSize = 35f,
            ), SpanModel(
                text = "\n\n",
                textSizePx = 15f,
            ), SpanModel(
                text = getString(R.string.cleaning),
                textSize = 20f,
            )
        )
    }

    private fun showTipDialog() {
        AlertDialog.Builder(requireContext()).setTitle(R.string.tips)
            .setMessage(R.string.tips_desc)
            .setPositiveButton(R.string.start) { _, _ ->
                startClean(SpeakerClean.CleanType.FIRST_TIME)
            }.show()
    }

    /**
     * Because the dialog is not cancelable, it closes only through one of its two buttons: "no"
     * starts a SECOND_TIME run and "yes" shows the ad.
     */
    private fun showCompleteDialog() {
        val dialogBinding = DialogCleanCompleteBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )
        AlertDialog.Builder(requireContext()).setTitle(R.string.did_it_worked).setCancelable(false)
            .setView(dialogBinding.root)
            .setNegativeButton(R.string.no_try_again) { _, _ ->
                startClean(SpeakerClean.CleanType.SECOND_TIME)
            }.setPositiveButton(R.string.yes) { _, _ ->
                AdMobUtil.showInterstitialSplash(requireActivity())
            }.show()
    }

    private fun startClean(cleanType: SpeakerClean.CleanType) {
        val speakerType: SpeakerClean.SpeakerType
        // Any state other than rbSpeaker being checked selects the ear speaker.
        if (binding.rbSpeaker.isChecked) {
            firebaseEvent("speaker_cleaner_start")
            speakerType = SpeakerClean.SpeakerType.SPEAKER
        } else {
            firebaseEvent("ear_speaker_cleaner_start")
            speakerType = SpeakerClean.SpeakerType.EAR_SPEAKER
        }
        updateRoundView(true)
        // The first lambda runs on completion, returning the view to idle before the dialog opens;
        // the trailing lambda receives each progress value.
        speakerClean.clean(this, speakerType, cleanType, {
            updateRoundView(false)
            showCompleteDialog()
        }) {
            updateProgress(it)
        }
    }

}
