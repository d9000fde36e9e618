/*
 * Fragment screen that runs a speaker-cleaning routine on either the speaker or the ear speaker,
 * using a shared SpeakerClean instance, and switches its controls between an idle state and a
 * running state. Tapping start opens a tip dialog, and confirming it calls startClean with
 * FIRST_TIME. That call passes two callbacks into SpeakerClean.clean: one feeds the progress
 * display, the other restores the idle state and opens a completion dialog. The completion dialog
 * can restart the run with SECOND_TIME. The stop button and view destruction both reset the UI and
 * stop the run.
 */
package evbetra.app.reloudly.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.multipletext.lib.SpanModel
import com.bratetia.multipletext.lib.setSpanText
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogCleanCompleteBinding
import evbetra.app.speakerlouder90.databinding.FragmentSpeakerCleanNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.vol_util.SpeakerClean

class SpeakerCleanFragmentNew : BaseFragment() {
    /**
     * Assigned in onCreateView; onResume and every helper read it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: FragmentSpeakerCleanNewBinding

    /**
     * The instance is shared, so calling stop here halts whatever run it holds.
     */
    private val speakerClean = SpeakerClean.getInstance()

    private var adviewBanner: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("cleaner_fragment")
        className = "SpeakerCleanFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeakerCleanNewBinding.inflate(inflater, container, false)
        // Starts in the idle state, which also resets the progress display to 0.
        updateRoundView(false)
        binding.btnStart.setOnClickListener { showTipDialog() }
        binding.btnStop.setOnClickListener {
            updateRoundView(false)
            speakerClean.stop()
        }
        AdMobUtil.showNativeAd(binding.flAdMob)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the run so cleaning does not outlast the view; any exception is only logged, and
        // finally still calls super.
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
        // The native ad is requested again on every resume, not only when the view is created.
        AdMobUtil.showNativeAd(binding.flAdMob)
    }

    private fun showTipDialog() {
        // Only the positive button starts cleaning; dismissing the dialog leaves the screen idle.
        MaterialAlertDialogBuilder(requireContext(), R.style.RoundShapeTheme)
            .setTitle(R.string.tips)
            .setMessage(R.string.tips_desc)
            .setPositiveButton(R.string.start) { _, _ ->
                startClean(SpeakerClean.CleanType.FIRST_TIME)
            }.show()
    }

    /**
     * True disables both radio buttons so the target cannot change mid-run; false re-enables them
     * and zeroes the progress.
     */
    private fun updateRoundView(visibleProgress: Boolean) {
        if (visibleProgress) {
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

    private fun updateProgress(percent: Int) {
        // The bar gets the raw value, but the label divides by ten with integer division, so 457
        // shows as 45%.
        binding.pbClean.progress = (percent)
        binding.btnProgress.setSpanText(
            SpanModel("${(percent/10)}%", textSize = 24.0F),
            SpanModel("\n\n", sizeDp = 10.0F),
            SpanModel(getString(R.string.cleaning), textSize = 16.0F)
        )
    }

    private fun showCompleteDialog() {
        // This local binding shadows the fragment's binding and belongs only to the dialog's view.
        val binding = DialogCleanCompleteBinding.inflate(LayoutInflater.from(requireContext()),null, false)

        // The dialog cannot be cancelled, so the user must answer: No reruns the clean as
        // SECOND_TIME, and Yes shows an interstitial ad.
        val dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.did_it_worked)
            .setCancelable(false)
            .setView(binding.root)
            .setNegativeButton(R.string.no_try_again) { _, _ ->
                startClean(SpeakerClean.CleanType.SECOND_TIME)
            }.setPositiveButton(R.string.yes) { _, _ ->
                AdMobUtil.showInterstitialSplash(requireActivity())
            }.create()

        dialog.show()
    }

    private fun startClean(cleanType: SpeakerClean.CleanType) {
        // Any state other than rbSpeaker checked is treated as the ear speaker, and a matching
        // analytics event is logged.
        val type = if (binding.rbSpeaker.isChecked) {
            firebaseEvent("speaker_cleaner_start")
            SpeakerClean.SpeakerType.SPEAKER
        } else {
            firebaseEvent("ear_speaker_cleaner_start")
            SpeakerClean.SpeakerType.EAR_SPEAKER
        }

        updateRoundView(true)

        // The first lambda runs when cleaning finishes; the second receives each progress value.
        speakerClean.clean(this, type, cleanType, {
            updateRoundView(false)
            showCompleteDialog()
        }, {
            updateProgress(it)
        })
    }
}
