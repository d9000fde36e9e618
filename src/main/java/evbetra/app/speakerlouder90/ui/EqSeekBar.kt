/*
 * Combines a VerticalSeekBar and a text label into one equalizer band control. The bar's maximum
 * comes from the app-wide SystemEq range, and its thumb is redrawn at the size given by the
 * thumbSize attribute. The parent is kept from taking touches while the bar is dragged. An inner
 * SeekBar listener forwards every event to an optional outer OnSeekBarChangeListener, naming this
 * widget as the source. sProgress moves the bar without triggering that forwarding.
 */
package evbetra.app.speakerlouder90.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textview.MaterialTextView

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class EqSeekBar : ConstraintLayout {
    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null
    private lateinit var seekBar: VerticalSeekBar
    private lateinit var tvEq: MaterialTextView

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
        inflater.inflate(R.layout.custom_eq_seekbar_new, this, true)
        seekBar = this.findViewById(R.id.vertical_seek_bar)
        tvEq = findViewById(R.id.tv_eq)


        // ApplicationGlobal.instance and its systemEq must exist when the view is inflated, and
        // progress then runs from 0 to rangeDifference.
        seekBar.max = ApplicationGlobal.instance.systemEq.rangeDifference

        // Keep the parent from intercepting touches while the bar is being dragged
        seekBar.setOnTouchListener { mView, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mView.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> {
                    mView.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The event still goes to the bar's own onTouchEvent before true is returned, so the
            // bar keeps dragging even though this listener consumes the touch.
            mView.onTouchEvent(event)
            true
        }

        // seekBarListener can be used here because property initializers run before the body of a
        // secondary constructor.
        seekBar.setOnSeekBarChangeListener(seekBarListener)

        initTypeface(context, attrs)
    }

    private fun initTypeface(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.EqSeekBar,
            0, 0
        )
        try {
            // The fallback of 24 is in pixels, not dp, because getDimensionPixelSize returns its
            // default unchanged.
            val thumbSize = typedArray.getDimensionPixelSize(R.styleable.EqSeekBar_thumbSize, 24)

            val mThumbDrawableTemp =
                AppMethods.drawableToBitmap(seekBar.thumb, thumbSize)
            seekBar.thumb = BitmapDrawable(resources, mThumbDrawableTemp)
        } finally {
            // Recycling in finally returns the TypedArray even if converting the thumb throws.
            typedArray.recycle()
        }

    }


    var eqText: CharSequence
        get() {
            return tvEq.text
        }
        set(value) {
            tvEq.text = value
        }


    var sProgress: Int
        get() {
            return seekBar.progress
        }
        set(value) {
            // Detaching the inner listener while the progress is set keeps a value set in code
            // from being reported to the outer listener as a change.
            seekBar.setOnSeekBarChangeListener(null)
            seekBar.progress = value
            seekBar.setOnSeekBarChangeListener(seekBarListener)

        }

    /**
     * Passing null silences forwarding, while the inner listener stays attached to the bar.
     */
    fun setOnSeekBarChangeListener(onProgressChangeListener: OnSeekBarChangeListener?) {
        this.onSeekBarChangeListener = onProgressChangeListener
    }


    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The outer listener receives this EqSeekBar rather than the inner SeekBar, so one
            // handler shared by several bands can tell which widget moved.
            onSeekBarChangeListener?.onProgressChanged(this@EqSeekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            onSeekBarChangeListener?.onStartTrackingTouch(this@EqSeekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onSeekBarChangeListener?.onStopTrackingTouch(this@EqSeekBar)
        }

    }

    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: EqSeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: EqSeekBar)
        fun onStopTrackingTouch(seekBar: EqSeekBar)
    }
}
