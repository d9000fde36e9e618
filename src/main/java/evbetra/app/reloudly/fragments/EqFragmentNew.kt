/*
 * Runs the equalizer screen, tying its five band bars, on/off switch, bass boost bar and
 * virtualizer bar to systemEq and systemBoost. Presets live in sharedPrefManager as a CustomSound
 * list under "saved_custom_eq_list_", with the chosen index under "selected_eq_". currentSelected
 * fills that list on first use from the eqSounds string array and the preset integer arrays, then
 * applies the chosen preset. Most UI work runs by starting a coroutine on Dispatchers.IO,
 * optionally waiting, then switching to Dispatchers.Main to run a closure object. The two
 * companion jobs are cancelled before each relaunch and again in onDestroy.
 */
package evbetra.app.reloudly.fragments

import android.app.AlertDialog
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
import com.google.android.gms.ads.AdView
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.SpinnerAdapter
import evbetra.app.speakerlouder90.databinding.DialogAddCustomSoundBinding
import evbetra.app.speakerlouder90.databinding.DialogCustomSoundsBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentEqNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.util.AppMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EqFragmentNew : BaseFragment() {
    /**
     * These jobs sit in the companion, so every instance of the fragment shares them. A new
     * instance cancels the previous instance's pending delayed task before it starts its own.
     */
    companion object {
        var jobOnCreate: Job? = null
        var jobOnResume: Job? = null
    }

    /**
     * Each dialog reference is kept so that opening the same dialog again first dismisses the one
     * already showing, which stops copies from stacking up.
     */
    private var deleteDialog: AlertDialog? = null
    private var saveDialog: AlertDialog? = null

    internal var alertDialog: AlertDialog? = null
    internal lateinit var binding: FragmentEqNewBinding
    private var adviewBanner: AdView? = null

    /**
     * The preset list is read fresh from preferences on every click. The dialog opens before the
     * adapter gets its data. All three adapter callbacks receive this same list instance.
     */
    internal val spinnerTitleListener = View.OnClickListener { view ->
        val spinnerData = sharedPrefManager.getListObject(
            "saved_custom_eq_list_",
            CustomSound::class.java
        )
        openCustomSoundsDialog(spinnerAdapter)
        spinnerAdapter.setData(spinnerData)
        spinnerAdapter.deleteClickListener = EqFragmentNewSpinnerTitleListenerClosure1x1(this, spinnerData)
        spinnerAdapter.doneClickListener = EqFragmentNewSpinnerTitleListenerClosure1x2(this, spinnerData)
        spinnerAdapter.itemClickListener = EqFragmentNewSpinnerTitleListenerClosure1x3(this, spinnerData)
    }

    internal val saveListener = View.OnClickListener {
        val spinnerData = sharedPrefManager.getListObject(
            "saved_custom_eq_list_",
            CustomSound::class.java
        )
        // The stored index defaults to 0. The cast assumes every stored element is a CustomSound.
        val selected = spinnerData[sharedPrefManager.getInt("selected_eq_", 0)] as CustomSound

        // Saving is refused when all five current bands equal the selected preset. For example,
        // bands 3,0,0,0,3 against a preset of 3,0,0,0,3 show the toast. Changing any single band
        // opens the name dialog instead.
        if (systemEq.getCurrentEq(0) == selected.row_one && systemEq.getCurrentEq(1) == selected.row_two &&
            systemEq.getCurrentEq(2) == selected.row_three &&
            systemEq.getCurrentEq(3) == selected.row_four &&
            systemEq.getCurrentEq(4) == selected.row_five
        ) {
            Toast.makeText(requireActivity(), resources.getString(R.string.can_not_save), Toast.LENGTH_SHORT).show()
        } else {
            openSaveCustomSoundsDialog(EqFragmentNewSaveListenerClosure1x1(spinnerData, this))
        }
    }

    /**
     * updateEq sets switchEq.isChecked in code, and that fires this listener too. Both branches
     * therefore run on every programmatic change as well as on user touches.
     */
    internal val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val bundle = Bundle()
        if (isChecked) {
            binding.apply {
                spinnerTitle.isEnabled = true
                btnSave.isEnabled = true
            }
            currentSelected()
            bundle.putBoolean("equalizer_on", isChecked)
            firebaseEvent("equalizer_on_off_status", bundle)
            AppMethods.startSoundService(requireActivity(),systemVol)
            // Turning the effect on puts the bars back to the values systemBoost reports, then
            // applies those values to systemEq.
            binding.boostBass.progress = systemBoost.currentBass
            binding.boostVirtualizer.progress = systemBoost.currentVitrualizer
            systemEq.setBoost(systemBoost.currentBass)
            systemEq.setVirtualization(systemBoost.currentVitrualizer)
        } else if (!isChecked) {
            binding.apply {
                spinnerTitle.isEnabled = false
                btnSave.isEnabled = false

            }
            // Turning it off sets boost and virtualization to 0 on systemEq and moves both bars to
            // 0.
            systemEq.setBoost(0)
            systemEq.setVirtualization(0)
            binding.boostBass.progress = 0
            binding.boostVirtualizer.progress = 0
            bundle.putBoolean("equalizer_off", !isChecked)
            firebaseEvent("equalizer_on_off_status", bundle)
        }
        // Only a real touch changes mute and calls updateEq. Without this check, updateEq setting
        // the switch would call back into this listener and call updateEq again in a loop.
        if (buttonView.isPressed) {
            systemEq.mute = !isChecked
            updateEq()
            AdMobUtil.buttonClickCount(requireActivity())
        }
    }

    internal val seekBarListener = EqFragmentNewSeekBarListenerClosure(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEqNewBinding.inflate(inflater, container, false)

        // On each volume update, the music-screen job held in MusicFragment is cancelled and a new
        // IO coroutine is started, so only one runs at a time.
        systemVol.setUpdateListener ({
            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch(
                block = EqFragmentNewOnCreateViewClosure1x1(this@EqFragmentNew)
            )
        })

        jobOnCreate?.cancel()
        jobOnCreate = null
        // The closure runs on the main thread about 500 ms after the view is inflated.
        jobOnCreate = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main, EqFragmentNewOnCreateViewClosure2x1(this@EqFragmentNew))
        }

        // The banner is kept only so onDestroy can destroy it.
        adviewBanner = AdMobUtil.loadBanner(binding.flAdMobBanner)

        return binding.root
    }

    /**
     * This job is not stored, so onDestroy cannot cancel it.
     */
    internal fun setListeners(){
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main, EqFragmentNewSetListenersClosure1x1(this@EqFragmentNew))
        }
    }

    override fun onResume() {
        super.onResume()
        jobOnResume?.cancel()
        jobOnResume = null
        jobOnResume = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main, EqFragmentNewOnResumeClosure1x1(this@EqFragmentNew))
        }
    }

    /**
     * Cancelling both shared jobs stops their delayed closures from touching this fragment after
     * it is gone.
     */
    override fun onDestroy() {
        adviewBanner?.destroy()
        jobOnCreate?.cancel()
        jobOnCreate = null
        jobOnResume?.cancel()
        jobOnResume = null
        super.onDestroy()
    }

    fun updateVolume(){
        log("updateVolume")
        // This can be called before onCreateView has set binding, in which case it does nothing.
        if (!::binding.isInitialized){
            return
        }
        AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
        systemEq.setBoost(systemBoost.currentBass)
        systemEq.setVirtualization(systemBoost.currentVitrualizer)

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main, EqFragmentNewUpdateVolumeClosure2x1(this@EqFragmentNew))
        }
    }

    fun updateMusicBars(){
        if (!::binding.isInitialized){
            return
        }
        // The music counts as active only while playing and at a volume above zero. At volume 0
        // the static background bars are shown even during playback.
        val isMusicActive = systemVol.playPause && systemVol.currentVolume > 0

        if (isMusicActive) {

            // While music is active, animated GIF bars load into custom targets. Otherwise plain
            // drawables load straight into the image views.
            Glide.with(binding.ivLeft)
                .asGif()
                .load(R.raw.left_sound_bar)
                .into(EqFragmentNewUpdateMusicBarsClosure2(this@EqFragmentNew, binding.ivLeft))

            Glide.with(binding.ivRight)
                .asGif()
                .load(R.raw.right_sound_bar)
                .into(EqFragmentNewUpdateMusicBarsClosure3(this@EqFragmentNew, binding.ivRight))
        } else {
            Glide.with(binding.ivLeft)
                .load(R.drawable.left_sound_bar_bg)
                .into(binding.ivLeft)

            Glide.with(binding.ivRight)
                .load(R.drawable.right_sound_bar_bg)
                .into(binding.ivRight)
        }
    }

    private fun openCustomSoundsDialog(adapter: SpinnerAdapter) {
        // The dialog's top offset adds up the toolbar height, the spinner height, the spinner's
        // top margin and topLayout's top margin. For example, 150 + 120 + 20 + 30 gives 320 px.
        var spinnerHeight = 0
        with(requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar)) {
            spinnerHeight = this.height
        }
        spinnerHeight += binding.spinnerTitle.height+((binding.spinnerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)+((binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        val builder = AlertDialog.Builder(requireActivity())
        val alertLayout = DialogCustomSoundsBinding.inflate(layoutInflater)
        builder.setView(alertLayout.root)
        // Any list dialog already open is dismissed before this one replaces it.
        alertDialog?.dismiss()
        alertDialog = builder.create()
        alertDialog?.show()
        alertLayout.recyclerAllAudio.adapter=adapter
        // The list scrolls to the stored selection so the current preset is visible.
        val selectedPosition = sharedPrefManager.getInt("selected_eq_", 0)
        alertLayout.recyclerAllAudio.smoothScrollToPosition(selectedPosition)
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(alertDialog?.getWindow()?.getAttributes())
        wmlp.gravity = Gravity.TOP
        // The transparent background is inset 45 px on the left only.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 45, 0, 0, 0)
        alertDialog?.window?.setBackgroundDrawable(inset)
        // On a 1080 px wide screen, the width becomes 756 and x becomes -162.
        wmlp.width = (resources.displayMetrics.widthPixels * 0.7).toInt()//set your width in px
        wmlp.x = -(resources.displayMetrics.widthPixels * 0.15).toInt()
        wmlp.y = spinnerHeight
        // With a 2000 px tall screen and a spinnerHeight of 320, the height is 2000 - 520 = 1480.
        wmlp.height = resources.displayMetrics.heightPixels - (spinnerHeight+200)
        alertDialog?.window?.setAttributes(wmlp)

        // The content slides down from one full dialog height above its place over 500 ms.
        // fillAfter keeps it at its final position.
        val animate = TranslateAnimation(
            0F,  // fromXDelta
            0F,  // toXDelta
            -wmlp.height.toFloat(),  // fromYDelta
            0F
        ) // toYDelta
        animate.duration = 500L
        animate.fillAfter = true
        animate.interpolator = AccelerateInterpolator()

        alertLayout.root.startAnimation(animate)
    }

    internal val spinnerAdapter =SpinnerAdapter()

    internal val boostSeekBarListener = EqFragmentNewBoostSeekBarListenerClosure(this)

    internal val virtualizeSeekBarListener = EqFragmentNewVirtualizeSeekBarListenerClosure(this)

    /**
     * This returns early when the fragment is not attached, because it uses binding and the
     * fragment's resources.
     */
    internal fun currentSelected() {
        if (!isAdded){
            return
        }
        val selectedItem = sharedPrefManager.getInt("selected_eq_", 0)
        val savedCustomEqList = sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
        val staticEqSounds = ApplicationGlobal.instance.resources.getStringArray(R.array.eqSounds).toCollection(
            ArrayList()
        )
        // Seeding happens whenever the saved list has fewer entries than eqSounds. In that case
        // entries are appended to whatever is already stored, not written in place of it.
        if(savedCustomEqList.size < staticEqSounds.size){
            // Before seeding, the current values of bands 0 through 5 are saved as "custom_eq_0"
            // to "custom_eq_5".
            for (c in 0..<6) {
                sharedPrefManager.putInt("custom_eq_$c", systemEq.getCurrentEq(c))
            }

            for (i in staticEqSounds.indices){
                val eqName = staticEqSounds[i]
                // Positions 0 and 22 get null from getSoundEffect, so those presets take the
                // current band values.
                val eqValue = getSoundEffect(i)
                val one = eqValue?.get(0) ?: systemEq.getCurrentEq(0)
                val two = eqValue?.get(1) ?: systemEq.getCurrentEq(1)
                val three = eqValue?.get(2) ?: systemEq.getCurrentEq(2)
                val four = eqValue?.get(3) ?: systemEq.getCurrentEq(3)
                val five = eqValue?.get(4) ?: systemEq.getCurrentEq(4)
                savedCustomEqList.add(CustomSound(
                    eqName,
                    one,
                    two,
                    three,
                    four,
                    five,
                    false
                ))
            }
            sharedPrefManager.putListObject("saved_custom_eq_list_", savedCustomEqList)
        }

        // The stored index is applied to the list as it stands after any seeding.
        val selectedEq = savedCustomEqList[selectedItem] as CustomSound
        binding.spinnerTitle.setText(selectedEq.eqName)

        // The last entry is treated as the user's custom setting. Its bands come from the
        // "custom_eq_i" preferences, not from the entry's own fields.
        if (selectedItem == savedCustomEqList.size - 1) {
            for (i in 0 until 5) {
                systemEq.setCurrentEq(i, sharedPrefManager.getInt("custom_eq_$i"))
            }
        } else {
            // Apply the selected equalizer settings
            systemEq.setCurrentEq(0, selectedEq.row_one)
            systemEq.setCurrentEq(1, selectedEq.row_two)
            systemEq.setCurrentEq(2, selectedEq.row_three)
            systemEq.setCurrentEq(3, selectedEq.row_four)
            systemEq.setCurrentEq(4, selectedEq.row_five)
        }
        // updateEq then syncs the switch and schedules a UI refresh.
        updateEq()
    }

    /**
     * The argument is a position in the eqSounds array. Position 0 and position 22 return null,
     * and any other unmapped position falls back to the flat preset.
     */
    private fun getSoundEffect(i: Int): IntArray? {
        return when (i) {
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
            20 -> resources.getIntArray(R.array.largeHall)
            21 -> resources.getIntArray(R.array.plate)
            0, 22 -> null // no preset values, the current bands are used
            else -> resources.getIntArray(R.array.flat)
        }
    }

    internal fun updateEq() {
        log("updateEq")
        // The effect counts as muted if systemEq.mute is set or the sound service is not running.
        // The switch shows the opposite of that.
        val mute = if (!systemEq.mute){
            !AppMethods.isSoundServiceRunning(ApplicationGlobal.instance.applicationContext)
        }else{
            true
        }

        binding.switchEq.isChecked = !mute
        CoroutineScope(Dispatchers.IO).launch {
            // The refresh closure runs on the main thread after a 100 ms delay.
            delay(100)
            withContext(Dispatchers.Main, EqFragmentNewUpdateEqClosure1x1(this@EqFragmentNew))
        }
    }

    private fun openSaveCustomSoundsDialog(saveClickListener: ((eqName: String) -> Unit)?) {
        val builder = AlertDialog.Builder(requireActivity())
        val alertLayout = DialogAddCustomSoundBinding.inflate(layoutInflater)
        builder.setView(alertLayout.root)
        saveDialog?.dismiss()
        saveDialog = builder.create()
        saveDialog?.show()
        alertLayout.btnCancel.setOnClickListener {
            saveDialog?.dismiss()
        }
        alertLayout.btnSave.setOnClickListener {
            // Input is trimmed before the check, so a name made only of spaces becomes "". That
            // shows the error and keeps the dialog open.
            val eqName = alertLayout.edtPresetName.text.toString().trim()
            if (eqName == "") {
                alertLayout.edtPresetName.error = resources.getString(R.string.name_cant_empty)
            }else{
                // The callback runs before the dismiss, and only for a non-empty name.
                saveClickListener?.invoke(eqName)
                saveDialog?.dismiss()
            }
        }
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(saveDialog?.window?.attributes)
        // A 50 px transparent inset is applied on every side. The attributes are copied and then
        // written back unchanged.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        saveDialog?.window?.setBackgroundDrawable(inset)
        saveDialog?.window?.attributes = wmlp
    }

    internal fun openDeleteCustomSoundsDialog(eqName:String,deleteClickLister:(() -> Unit)?) {
        val builder = AlertDialog.Builder(requireActivity())
        val alertLayout = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(alertLayout.root)
        deleteDialog?.dismiss()
        deleteDialog = builder.create()
        deleteDialog?.show()
        alertLayout.txtTitle.text = resources.getString(R.string.delete)
        // The preset name is placed into the formatted confirmation message.
        alertLayout.txtDoYou.text = String.format(resources.getString(R.string.do_you_want_to_delete), eqName)
        alertLayout.btnCancel.setOnClickListener {
            deleteDialog?.dismiss()
        }
        alertLayout.btnOk.setOnClickListener {
            // The delete callback runs only on OK, before the dialog closes. Cancel just closes
            // it.
            deleteClickLister?.invoke()
            deleteDialog?.dismiss()
        }

        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(deleteDialog?.window?.attributes)
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        deleteDialog?.window?.setBackgroundDrawable(inset)
        deleteDialog?.window?.attributes = wmlp
    }

}
