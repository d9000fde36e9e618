/*
 * Makes the seek bar vertical by letting the base class work in a swapped frame: measuring and
 * sizing swap width and height, and onDraw rotates the canvas back. The listener is kept here
 * rather than passed to super, and updateProgress calls it both for setProgress and for touches
 * handled in onTouchEvent.
 */
package evbetra.app.speakerlouder90.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar turned upright: drawn rotated by -90°, minimum at the bottom, maximum at the top.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures a horizontal bar from the swapped specs, then the result is swapped back:
        // a 300×40 measure becomes a view 40 wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // With this rotation and the move by -height, drawing x = 0 lands at the bottom and x =
        // height at the top, so low progress sits at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(int progress, boolean fromUser) {
        int oldProgress = getProgress();
        super.setProgress(progress);
        // The thumb is placed from the swapped size, so place it again
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        // super.setProgress clamps to 0..max, so the value is read back; with max 100,
        // setProgress(150) while at 100 gives no callback.
        if (onSeekBarChangeListener != null && getProgress() != oldProgress) {
            onSeekBarChangeListener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStartTrackingTouch(this);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // The track runs upwards from paddingLeft above the bottom to paddingRight below the top
                float length = getHeight() - getPaddingLeft() - getPaddingRight();
                // Example: height 300 and paddings 20 and 20 give length 260; a touch at y 150
                // with max 100 gives 100 × 130 / 260 = 50. Touches past either end are clamped.
                updateProgress(Math.round(getMax() * (getHeight() - getPaddingLeft() - event.getY()) / length), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this);
                break;
        }
        // Every action returns true while enabled, so the bar keeps getting the rest of the
        // gesture after DOWN.
        return true;
    }
}
