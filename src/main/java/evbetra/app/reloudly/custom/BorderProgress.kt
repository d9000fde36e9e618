/*
 * onSizeChanged rebuilds the border path for each new size and hands it to a PathMeasure; onDraw
 * cuts the stretch of that path that matches progress and strokes it. Setting progress clamps the
 * value and asks for a redraw, so no path is rebuilt per frame.
 */
package evbetra.app.reloudly.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import evbetra.app.speakerlouder90.R

/** Draws the progress (0..1000) along the view's rounded border, clockwise from the top centre. */
class BorderProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.app_purple_new)
    }
    private val border = PathMeasure()
    private val segment = Path()

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The path is inset by half the stroke width so the whole stroke stays inside the view.
        val l = paint.strokeWidth / 2
        val t = l
        val r = w - l
        val b = h - l
        // d is the corner circle's diameter, the shorter inner side: in a 200×100 view with a 4 px
        // stroke, l and t are 2, r is 198, b is 98 and d is 96, so the corners join into half
        // circles at each end.
        val d = minOf(r - l, b - t)
        val path = Path()
        path.moveTo(w / 2f, t)
        path.arcTo(r - d, t, r, t + d, -90f, 90f, false)
        path.arcTo(r - d, b - d, r, b, 0f, 90f, false)
        path.arcTo(l, b - d, l + d, b, 90f, 90f, false)
        path.arcTo(l, t, l + d, t + d, 180f, 90f, false)
        path.close()
        border.setPath(path, false)
    }

    override fun onDraw(canvas: Canvas) {
        segment.reset()
        // A progress of 500 out of MAX 1000 draws half the border length, starting at the top
        // centre.
        border.getSegment(0f, border.length * progress / MAX, segment, true)
        canvas.drawPath(segment, paint)
    }

    companion object {
        private const val MAX = 1000
    }
}
