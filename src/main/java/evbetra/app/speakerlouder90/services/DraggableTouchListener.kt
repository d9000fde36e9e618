/*
 * Turns touch events on a view into drag, click and long-click handling. On ACTION_DOWN it records
 * the raw pointer position and the position from initialPosition, then starts a one-shot Timer for
 * the long-press timeout. Once the pointer passes the touch slop, the timer is cancelled and each
 * move reports the start position plus the pointer offset to positionListener. ACTION_UP calls
 * dragStop after a drag, or performClick when there was neither a drag nor a long click. The init
 * block registers the listener on the view, so building an instance is enough to enable it.
 */
package evbetra.app.speakerlouder90.services

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.util.Timer
import java.util.TimerTask
import kotlin.math.hypot

class DraggableTouchListener(
    context: Context,
    private val view: View,
    private val initialPosition: () -> Point,
    private val positionListener: (x: Int, y: Int) -> Unit,
    private val dragStop: (() -> Unit)
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val longClickInterval = ViewConfiguration.getLongPressTimeout()

    private var initialX: Int = 0
    private var initialY: Int = 0
    private var pointerStartX: Int = 0
    private var pointerStartY: Int = 0
    private var moving = false

    private var timer: Timer? = null
    private var longClickPerformed = false

    private fun scheduleLongClickTimer() {
        // Only one timer is kept at a time, so a pending one is reused rather than stacked.
        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    if (!moving && !longClickPerformed)
                        // TimerTask runs on the timer's background thread, so the long click is
                        // posted to the view's thread. The flag is set when the click is posted,
                        // not when it runs.
                        view.post { view.performLongClick() }.also { longClickPerformed = true }
                    cancelLongClickTimer()
                }
            }, longClickInterval.toLong())
        }
    }

    private fun cancelLongClickTimer() {
        timer?.cancel()
        timer = null
    }

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                pointerStartX = motionEvent.rawX.toInt()
                pointerStartY = motionEvent.rawY.toInt()

                initialPosition().let {
                    initialX = it.x
                    initialY = it.y
                }

                moving = false
                longClickPerformed = false

                scheduleLongClickTimer()
            }
            MotionEvent.ACTION_UP -> {
                if (moving) dragStop.invoke()
                cancelLongClickTimer()

                if (!moving && !longClickPerformed) view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> cancelLongClickTimer()
            MotionEvent.ACTION_MOVE -> {
                // Moves after a long click are consumed but ignored, so a long press never turns
                // into a drag.
                if (longClickPerformed) return true

                val distanceX = motionEvent.rawX - pointerStartX
                val distanceY = motionEvent.rawY - pointerStartY

                // Once moving is true the slop is no longer checked, so small moves still follow
                // the finger. For example, with a slop of 8 and a move of (6, 6), hypot is about
                // 8.49, so dragging starts and the position becomes (initialX+6, initialY+6).
                if (moving || hypot(distanceX, distanceY).toFloat() > touchSlop) {
                    cancelLongClickTimer()
                    positionListener(initialX + distanceX.toInt(), initialY + distanceY.toInt())
                    moving = true
                }
            }
        }
        // Every event is consumed, so the view's own touch handling never runs.
        return true
    }
}

fun View.registerDraggableTouchListener(
    initialPosition: () -> Point,
    positionListener: (x: Int, y: Int) -> Unit,
    dragStop: () -> Unit
) {
    DraggableTouchListener(context,
        this,
        initialPosition,
        positionListener,
        dragStop)
}
