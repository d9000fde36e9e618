/*
 * Wraps a CircularSeekBar and a disk view, inflated from custom_boost_seekbar, into one widget.
 * The progress property keeps the disk rotation in step with the bar, and progress listeners go
 * straight to the inner CircularSeekBar.
 */
package evbetra.app.speakerlouder90.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import evbetra.app.speakerlouder90.R

class BoostSeekBar : ConstraintLayout {
    private lateinit var seekBar: CircularSeekBar
    private lateinit var clDisk: ConstraintLayout

    constructor(context: Context) : super(context) {
        initControls(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initControls(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initControls(context, attrs)
    }

    private fun initControls(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.custom_boost_seekbar, this, true)
        seekBar = this.findViewById(R.id.circular_seek_bar)
        clDisk = this.findViewById(R.id.cl_disk)
        initTypeface(context, attrs)
    }

    private fun initTypeface(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BoostSeekBar,
            0, 0
        )

        typedArray.recycle()
    }

    /**
     * Reads come from the seek bar. Writes first turn the disk 2.7 degrees per progress unit, so
     * 100 gives 270 degrees and 0 clears the rotation, and then set the bar.
     */
    var progress: Int
        get() = seekBar.progress
        set(value) {
            // The disk turns along with the progress
            clDisk.rotation = value * 2.7f
            seekBar.progress = value
        }

    /**
     * Registering a listener here does not move the disk, which turns only when progress is set
     * through the setter above.
     */
    fun setOnProgressChangeListener(onProgressChangeListener: CircularSeekBar.OnProgressChangeListener) {
        seekBar.setOnProgressChangeListener(onProgressChangeListener)
    }
}
