/*
 * Runs an equalizer screen with five band sliders, bass-boost and virtualizer dials, an on/off
 * switch and a preset picker backed by a list stored through sharedPrefManager. onCreateView
 * inflates the binding and calls currentSelected, which seeds the preset list if needed and loads
 * the selected preset into systemEq. Only after that are the listeners wired. Each control writes
 * into the shared systemEq or systemBoost state and then calls updateEq, which reads systemEq back
 * to set the switch and the sliders. currentSelected and updateEq touch binding without a check,
 * so they need the view to exist; updateVolume, updatePremium and updateMusicBars check
 * isInitialized first.
 */
package evbetra.app.speakerlouder90.fragments

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.SpinnerAdapter
import evbetra.app.speakerlouder90.databinding.DialogAddCustomSoundBinding
import evbetra.app.speakerlouder90.databinding.DialogCustomSoundsBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentEqBinding
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.util.AppMethods

class EqFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; methods that may run before the view exists check
     * ::binding.isInitialized before using it.
     */
    lateinit var binding: FragmentEqBinding

    private var nativeAd: NativeAd? = null
    /**
     * Holds the preset-list dialog; openCustomSoundsDialog dismisses any previous one before
     * replacing it, so at most one is kept.
     */
    var alertDialog: AlertDialog? = null
    private var saveDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null

    /**
     * One adapter is reused every time the preset list opens; onSpinnerTitleClick refills its data
     * and callbacks on each opening.
     */
    val spinnerAdapter = SpinnerAdapter()


    /**
     * Offers to save the current bands as a new preset only when they differ from the selected
     * preset. selected_eq_ must be a valid index into the stored list; currentSelected fills that
     * list first.
     */
    internal fun onSaveClick(view: View) {
        val customSoundList = sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
        val selectedVal: Int = sharedPrefManager.getInt("selected_eq_", 0)

        val currentCustomSound = customSoundList[selectedVal] as CustomSound

        // The toast appears only when all five bands equal the preset's rows; if any one band
        // differs, the save dialog opens instead. For example, bands 3,0,0,0,3 against a preset of
        // 3,0,0,0,3 gives the toast.
        if (systemEq.getCurrentEq(0) == currentCustomSound.row_one && systemEq.getCurrentEq(1) == currentCustomSound.row_two && systemEq.getCurrentEq(2) ==
            currentCustomSound.row_three && systemEq.getCurrentEq(3) == currentCustomSound.row_four && systemEq.getCurrentEq(4) ==
            currentCustomSound.row_five
        ) {
            Toast.makeText(requireActivity(), resources.getString(R.string.can_not_save), Toast.LENGTH_SHORT).show()
        } else {
            // The closure receives the list read above, so the save works on that snapshot of
            // stored presets.
            openSaveCustomSoundsDialog(EqFragmentSaveListenerClosure1x1(customSoundList, this@EqFragment))
        }
    }

    /**
     * Keeps the switch, preset controls, effects and analytics in step. The listener also fires
     * when updateEq sets isChecked, so only the final isPressed block is limited to real user
     * taps.
     */
    internal fun onEqSwitchCheckedChange(buttonView: CompoundButton?, isChecked: Boolean) {
        val bundle = Bundle()
        if (isChecked) {
            binding.spinnerTitle.setEnabled(true)
            binding.btnSave.setEnabled(true)

            // Turning on reapplies the selected preset to systemEq before the service starts and
            // the stored boost values are restored.
            currentSelected()
            bundle.putBoolean("equalizer_on", isChecked)
            firebaseEvent("equalizer_on_off_status", bundle)

            AppMethods.startSoundService(requireActivity(), systemVol)

            // The dials show the values kept in systemBoost. The dial listeners write back into
            // systemBoost only when fromUser is true, so these assignments leave the stored values
            // as they are.
            binding.boostBass.progress = systemBoost.currentBass
            binding.boostVirtualizer.progress = systemBoost.currentVitrualizer

            systemEq.setBoost(systemBoost.currentBass)
            systemEq.setVirtualization(systemBoost.currentVitrualizer)
        }
        if (!isChecked) {
            binding.spinnerTitle.setEnabled(false)
            binding.btnSave.setEnabled(false)

            // Turning off zeroes the effects and the dials but leaves systemBoost alone, so
            // switching back on restores the previous bass and virtualizer.
            systemEq.setBoost(0)
            systemEq.setVirtualization(0)

            binding.boostBass.progress = 0
            binding.boostVirtualizer.progress = 0

            bundle.putBoolean("equalizer_off", !isChecked);
            firebaseEvent("equalizer_on_off_status", bundle);
        }

        // Programmatic changes from updateEq have isPressed false, so they do not flip mute or
        // call updateEq again; this stops the switch and updateEq from feeding back into each
        // other.
        if (buttonView?.isPressed == true) {
            systemEq.mute = !isChecked
            updateEq()
            AdMobUtil.buttonClickCount(requireActivity())
        }
    }

    /**
     * One listener serves all five band sliders and maps each view id to band index 0 to 4. Any
     * change starts the service, clears mute and then resyncs the UI.
     */
    private val seekBarListener = object : EqSeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: EqSeekBar, progress: Int, fromUser: Boolean) {
            log("seekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")


            AppMethods.startSoundService(requireActivity(), systemVol)
            // Clearing mute makes updateEq show the switch as on once a band is moved.
            systemEq.mute = false

            when (seekBar.id) {
                binding.seekEq1.id -> {
                    systemEq.setCurrentEq(0, progress)
                }

                binding.seekEq2.id -> {
                    systemEq.setCurrentEq(1, progress)
                }

                binding.seekEq3.id -> {
                    systemEq.setCurrentEq(2, progress)
                }

                binding.seekEq4.id -> {
                    systemEq.setCurrentEq(3, progress)
                }

                binding.seekEq5.id -> {
                    systemEq.setCurrentEq(4, progress)
                }
            }
            updateEq()
        }

        override fun onStartTrackingTouch(seekBar: EqSeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: EqSeekBar) {
            log("seekBarListener : onStopTrackingTouch")
        }
    }

    /**
     * Only user drags change systemBoost.currentBass and reach systemEq through updateVolume;
     * updateEq runs for every callback.
     */
    private val boostBassListener: CircularSeekBar.OnProgressChangeListener =
        object : CircularSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CircularSeekBar?, progress: Int, fromUser: Boolean) {
                log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

                AppMethods.startSoundService(requireActivity(), systemVol)
                systemEq.mute = false

                if (fromUser) {
                    systemBoost.currentBass = progress
                    binding.boostBass.progress = systemBoost.currentBass
                    updateVolume()
                }

                updateEq()
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
                log("boostSeekBarListener : onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                log("boostSeekBarListener : onStopTrackingTouch")
                // The end of a drag counts as a button click for the ad helper, which is given a
                // callback.
                AdMobUtil.buttonClickCount(
                    requireActivity(),
                    EqFragmentBoostBassListenerOnStopTrackingTouchClosure1x2(this@EqFragment)
                )
            }
        }

    /**
     * Works like the bass listener for the virtualizer, and also starts the sound service as soon
     * as a drag begins.
     */
    private val boostVirtualizedListener: CircularSeekBar.OnProgressChangeListener =
        object : CircularSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CircularSeekBar?, progress: Int, fromUser: Boolean) {
                log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

                AppMethods.startSoundService(requireActivity(), systemVol)
                systemEq.mute = false

                if (fromUser) {
                    systemBoost.currentVitrualizer = progress
                    binding.boostVirtualizer.progress = systemBoost.currentVitrualizer

                    updateVolume()

                }
                updateEq()
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
                log("boostSeekBarListener : onStartTrackingTouch")

                AppMethods.startSoundService(requireActivity(), systemVol)
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                log("boostSeekBarListener : onStopTrackingTouch")
                AdMobUtil.buttonClickCount(
                    requireActivity(),
                    EqFragmentBoostVirtualizedListenerOnStopTrackingTouchClosure1x2(this@EqFragment)
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvent("equalizer_fragment")
        className = "EqFragment"

        log("onCreate")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("onCreateView")

        // attachToParent is false because the fragment returns the root and the container attaches
        // it.
        binding = FragmentEqBinding.inflate(inflater, container, false)

        // Animated bars load into the gif views with the static bars as placeholder and error
        // image; updateMusicBars decides whether the gif or the static image is visible.
        Glide.with(binding.ivLeftGif)
            .load(R.drawable.music_bars_play)
            .placeholder(R.drawable.music_bars)
            .error(R.drawable.music_bars)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivLeftGif)

        Glide.with(binding.ivRightGif)
            .load(R.drawable.music_bars_play)
            .placeholder(R.drawable.music_bars)
            .error(R.drawable.music_bars)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivRightGif)

        // Runs before the switch listener is registered on the next lines, so the isChecked set by
        // its updateEq call does not reach onEqSwitchCheckedChange.
        currentSelected()


        binding.spinnerTitle.setOnClickListener(EqFragmentLambda4(this))

        binding.spinnerTitle.isSelected = true

        binding.btnSave.setOnClickListener(EqFragmentLambda5(this))


        // Labels use the same index order as the band mapping in seekBarListener: seekEq1 is band
        // 0 and seekEq5 is band 4.
        binding.seekEq1.eqText = systemEq.getText(0)
        binding.seekEq2.eqText = systemEq.getText(1)
        binding.seekEq3.eqText = systemEq.getText(2)
        binding.seekEq4.eqText = systemEq.getText(3)
        binding.seekEq5.eqText = systemEq.getText(4)

        binding.switchEq.setOnCheckedChangeListener(EqFragmentLambda6(this))
        binding.seekEq1.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq2.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq3.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq4.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq5.setOnSeekBarChangeListener(seekBarListener)
        binding.boostBass.setOnProgressChangeListener(boostBassListener)
        binding.boostVirtualizer.setOnProgressChangeListener(boostVirtualizedListener)

        // The loaded native ad is kept so onDestroy can destroy it.
        AdMobUtil.showNativeAd(binding.flAdMob) {
            nativeAd = it
        }

        return binding.root
    }

    internal fun onSpinnerTitleClick(view: View) {
        val customSoundList = sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)

        var topMargin = 0;


        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            topMargin = params.topMargin
        }
        // The dialog opens first; the adapter then gets fresh data and three callbacks that all
        // capture the same list read at the top of this method.
        openCustomSoundsDialog(spinnerAdapter)
        spinnerAdapter.setData(customSoundList)
        spinnerAdapter.deleteClickListener = EqFragmentOnCreateViewClosure1x1(this@EqFragment, customSoundList)
        spinnerAdapter.doneClickListener = EqFragmentOnCreateViewClosure1x2(this@EqFragment, customSoundList)
        spinnerAdapter.itemClickListener = EqFragmentOnCreateViewClosure1x3(this@EqFragment, customSoundList)
    }

    /**
     * Makes sure the stored preset list exists, then applies the selected entry to systemEq and
     * the title. When the stored list is shorter than the eqSounds name array, one entry is
     * appended for each default name and the list is saved.
     */
    private fun currentSelected() {
        val selectedVal: Int = sharedPrefManager.getInt("selected_eq_", 0)
        val customSoundList = sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
        val defaultPresets = resources.getStringArray(R.array.eqSounds).toCollection(ArrayList())

        // Fill in the built-in presets when the stored list is missing some of them
        if (customSoundList.size < defaultPresets.size) {
            // Saves the current band values under custom_eq_ keys; these are read back when the
            // last entry, the custom slot, is selected.
            for (i in 0..5) {
                sharedPrefManager.putInt("custom_eq_$i", systemEq.getCurrentEq(i))
            }

            for (i in 0 until defaultPresets.size) {

                val eqName = defaultPresets[i]
                val row = getSoundEffect(i)

                // If getSoundEffect returns null, as it does for positions 0 and 22, the entry
                // copies the current band values instead.
                val row_one = row?.get(0) ?: (systemEq.getCurrentEq(0))
                val row_two = row?.get(1) ?: (systemEq.getCurrentEq(1))
                val row_three = row?.get(2) ?: (systemEq.getCurrentEq(2))
                val row_four = row?.get(3) ?: (systemEq.getCurrentEq(3))
                val row_five = row?.get(4) ?: (systemEq.getCurrentEq(4))

                customSoundList.add(CustomSound(eqName, row_one, row_two, row_three, row_four, row_five, false))
            }

            sharedPrefManager.putListObject("saved_custom_eq_list_", customSoundList)

        }

        // selectedVal must be within the list; with a list of 23 entries, valid values are 0 to
        // 22.
        val sound: CustomSound = customSoundList[selectedVal] as CustomSound

        binding.spinnerTitle.setText(sound.eqName)

        // The last entry acts as the custom slot: its bands come from the custom_eq_ ints rather
        // than from its stored rows. For example, with 23 entries and selectedVal 22, bands 0 to 4
        // read custom_eq_0 to custom_eq_4.
        if (selectedVal == customSoundList.size - 1) {
            for (i in 0..4) {
                systemEq.setCurrentEq(i, sharedPrefManager.getInt("custom_eq_$i"))
            }
        } else {
            systemEq.setCurrentEq(0, sound.row_one)
            systemEq.setCurrentEq(1, sound.row_two)
            systemEq.setCurrentEq(2, sound.row_three)
            systemEq.setCurrentEq(3, sound.row_four)
            systemEq.setCurrentEq(4, sound.row_five)
        }


        updateEq()
    }

    /**
     * Maps a preset position to its integer-array resource. Positions 0 and 22 return null so the
     * caller uses the current bands, and any other unmatched position falls back to flat. Callers
     * read indices 0 to 4, so every array needs at least five values.
     */
    private fun getSoundEffect(position: Int): IntArray? {
        return when (position) {
            0, 22 -> null
            1 -> resources.getIntArray(R.array.classical)
            2 -> resources.getIntArray(R.array.dance)
            3 -> resources.getIntArray(R.array.flat)
            4 -> resources.getIntArray(R.array.folk)
            5 -> resources.getIntArray(R.array.heavyMetal)
            6 -> resources.getIntArray(R.array.hipHop)
            7 -> resources.getIntArray(R.array.jazz)
            8 -> resources.getIntArray(R.array.pop)
            9 -> resources.getIntArray(R.array.rock)
            10 -> resources.getIntArray(R.array.rAndB)
            11 -> resources.getIntArray(R.array.latin)
            12 -> resources.getIntArray(R.array.acoustic)
            13 -> resources.getIntArray(R.array.piano)
            14 -> resources.getIntArray(R.array.electronic)
            15 -> resources.getIntArray(R.array.vocalBooster)
            16 -> resources.getIntArray(R.array.deep)
            17 -> resources.getIntArray(R.array.smallRoom)
            18 -> resources.getIntArray(R.array.largeRoom)
            19 -> resources.getIntArray(R.array.mediumHall)
            20 -> resources.getIntArray(R.array.largeHall) // Large hall
            21 -> resources.getIntArray(R.array.plate)
            else -> resources.getIntArray(R.array.flat)
        }
    }


    /**
     * Pushes the stored bass and virtualizer levels into systemEq, and only once the view has been
     * created.
     */
    fun updateVolume(radioButtonId: Int = -1) {
        log("updateVolume")

        if (::binding.isInitialized) {
            AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)

            systemEq.setBoost(systemBoost.currentBass)
            systemEq.setVirtualization(systemBoost.currentVitrualizer)
        }

    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Resyncs the switch and sliders with systemEq, since its state or the service may have
        // changed while the screen was hidden.
        updateEq()
    }

    override fun onDestroy() {
        log("onDestroy")
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Premium hides the ad container and non-premium shows it; the call does nothing before the
     * view exists.
     */
    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        if (::binding.isInitialized) {
            if (isEnabled) {
                binding.flAdMob.visibility = View.GONE
            } else {
                binding.flAdMob.visibility = View.VISIBLE
            }
        }
    }

    fun updateEq() {
        log("updateEq")

        // The switch shows as on only when the equalizer is not muted and the sound service is
        // running. For example, with mute false but the service stopped, the switch shows off.
        var off = systemEq.mute || !AppMethods.isSoundServiceRunning(requireContext())

        binding.switchEq.isChecked = !off

        // Sliders always reflect systemEq, whatever the switch state.
        binding.seekEq1.sProgress = systemEq.getCurrentEq(0)
        binding.seekEq2.sProgress = systemEq.getCurrentEq(1)
        binding.seekEq3.sProgress = systemEq.getCurrentEq(2)
        binding.seekEq4.sProgress = systemEq.getCurrentEq(3)
        binding.seekEq5.sProgress = systemEq.getCurrentEq(4)
    }

    fun updateMusicBars() {
        if (::binding.isInitialized) {
            // The animated bars show only while playback is on and the volume is above zero; at
            // volume 0 the static images stay visible even while playing.
            var playingFlag = systemVol.playPause && (systemVol.currentVolume > 0)

            binding.ivLeft.visibility = if (playingFlag) View.INVISIBLE else View.VISIBLE
            binding.ivRight.visibility = if (playingFlag) View.INVISIBLE else View.VISIBLE
            binding.ivLeftGif.visibility = if (!playingFlag) View.INVISIBLE else View.VISIBLE
            binding.ivRightGif.visibility = if (!playingFlag) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Shows the preset list as a drop-down placed just below the spinner title. It measures the
     * toolbar, tab layout, title height and margins to work out the vertical offset of the window.
     */
    private fun openCustomSoundsDialog(adapter: SpinnerAdapter) {

        val toolbarHeight = requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar).height
        val tabLayoutHeight = requireActivity().findViewById<TabLayout>(R.id.tab_layout).height
        val spinnerTitleHeight = binding.spinnerTitle.height
        val spinnerTitleTopMargin = (binding.spinnerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val topLayoutTopMargin = (binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        // Vertical offset within the fragment: title top margin plus title height plus the top
        // layout's top margin. For example, 20 + 120 + 30 gives 170.
        val finalY = spinnerTitleTopMargin + spinnerTitleHeight + topLayoutTopMargin

        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val bindingAlert = DialogCustomSoundsBinding.inflate(layoutInflater)

        alertDialogBuilder.setView(bindingAlert.root)
        // Any previous list dialog is dismissed before the field is replaced, so an earlier window
        // is not left showing.
        alertDialog?.dismiss()
        alertDialog = alertDialogBuilder.create()
        alertDialog?.show()


        bindingAlert.recyclerAllAudio.adapter = adapter

        val currentEq = sharedPrefManager.getInt("selected_eq_", 0)
        // Scrolls the list toward the currently selected preset index.
        bindingAlert.recyclerAllAudio.smoothScrollToPosition(currentEq)

        val layoutParams = WindowManager.LayoutParams()
        // The window attributes are copied after show(), when the dialog's window has been set up.
        layoutParams.copyFrom(alertDialog?.window?.attributes)

        layoutParams.gravity = Gravity.TOP

        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent background has a 45-pixel inset on the left only.
        val inset = InsetDrawable(transparentDrawable, 45, 0, 0, 0)
        alertDialog?.window?.setBackgroundDrawable(inset)

        // Width is 70% of the screen and x is minus 15%. On a 1080-pixel-wide screen that gives
        // width 756 and x -162.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.7).toInt()

        layoutParams.x = -(resources.displayMetrics.widthPixels * 0.15).toInt()
        layoutParams.y = finalY + tabLayoutHeight + toolbarHeight
        // Height fills the screen below the dialog, less 200 pixels. For example, screen height
        // 2000 with y 400 gives 1400.
        layoutParams.height = resources.displayMetrics.heightPixels - (layoutParams.y + 200)

        alertDialog?.window?.attributes = layoutParams

        // The content slides down from one full dialog height above to its final place over 500
        // ms; fillAfter keeps it at the end position.
        val animate = TranslateAnimation(0f, 0f, -layoutParams.height.toFloat(), 0f)
        animate.duration = 500
        animate.fillAfter = true
        animate.interpolator = AccelerateInterpolator()
        bindingAlert.root.startAnimation(animate)
    }

    /**
     * Scales by the system display density and truncates the result. For example, 10 at density
     * 2.75 gives 27.
     */
    private fun getPx(px: Int): Int {
        return (px * Resources.getSystem().displayMetrics.density).toInt()
    }
    /**
     * Asks for a preset name; onSaveDialogSaveClick passes the trimmed name to the listener and
     * closes the dialog.
     */
    private fun openSaveCustomSoundsDialog(listener: ((String) -> Unit)?) {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val bindingAlert = DialogAddCustomSoundBinding.inflate(layoutInflater)

        alertDialogBuilder.setView(bindingAlert.root)
        saveDialog?.dismiss()
        saveDialog = alertDialogBuilder.create()
        saveDialog?.show()


        bindingAlert.btnCancel.setOnClickListener(EqFragmentLambda0(this))

        bindingAlert.btnSave.setOnClickListener(EqFragmentLambda1(bindingAlert, this, { listener?.invoke(it) }))
        // Set the layout parameters for the dialog
        val layoutParaForSaveDialog = WindowManager.LayoutParams()
        // The copied attributes are written back unchanged, so only the 50-pixel inset background
        // changes how the dialog looks.
        layoutParaForSaveDialog.copyFrom(saveDialog?.window?.attributes)


        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(transparentDrawable, 50)
        saveDialog?.window?.setBackgroundDrawable(inset)


        // Set the dialog's window attributes
        saveDialog?.window?.attributes = layoutParaForSaveDialog
    }

    /**
     * Confirms deleting the named preset. OK runs the callback through onDeleteDialogOkClick, and
     * Cancel only dismisses the dialog.
     */
    fun openDeleteCustomSoundsDialog(eqName: String?, deleteClickLister: (() -> Unit)?) {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        val bindingAlert = DialogDeletePlaylistBinding.inflate(layoutInflater)

        alertDialogBuilder.setView(bindingAlert.root)
        deleteDialog?.dismiss()
        deleteDialog = alertDialogBuilder.create()
        deleteDialog?.show()


        bindingAlert.txtTitle.text = resources.getString(R.string.delete)
        // The localized message is formatted with the preset name as its argument.
        bindingAlert.txtDoYou.text = String.format(resources.getString(R.string.do_you_want_to_delete), eqName)

        bindingAlert.btnCancel.setOnClickListener(EqFragmentLambda2(this))

        bindingAlert.btnOk.setOnClickListener(EqFragmentLambda3({ deleteClickLister?.invoke() }, this))

        // Set the layout parameters for the dialog
        val layoutParaForDeleteDialog = WindowManager.LayoutParams()
        layoutParaForDeleteDialog.copyFrom(deleteDialog?.window?.attributes)

        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(transparentDrawable, 50)

        deleteDialog?.window?.setBackgroundDrawable(inset)
        // Set the dialog's window attributes
        deleteDialog?.window?.attributes = layoutParaForDeleteDialog
    }

    internal fun onSaveDialogCancelClick(view: View) {
        saveDialog?.dismiss()
    }

    internal fun onSaveDialogSaveClick(bindingAlert: DialogAddCustomSoundBinding, fragment: EqFragment, listener: (String) -> Unit, view: View) {
        val eqName = bindingAlert.edtPresetName.text.toString().trim()

        // A name that is empty after trimming, such as "   ", shows an error on the field and
        // keeps the dialog open.
        if (eqName == "") {
            bindingAlert.edtPresetName.error = fragment.resources.getString(R.string.name_cant_empty)
        } else {
            listener.invoke(eqName)
            // The dialog closes only after the listener has handled the name.
            fragment.saveDialog?.dismiss()
        }
    }

    internal fun onDeleteDialogCancelClick(view: View) {
        deleteDialog?.dismiss()
    }

    internal fun onDeleteDialogOkClick(deleteClickLister: () -> Unit, fragment: EqFragment, view: View) {
        // The delete callback runs before the dialog is dismissed.
        deleteClickLister.invoke()

        fragment.deleteDialog?.dismiss()
    }
}
