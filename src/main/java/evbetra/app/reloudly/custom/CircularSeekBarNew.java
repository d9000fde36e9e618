package evbetra.app.reloudly.custom;

import android.content.Context;
import android.util.AttributeSet;

import evbetra.app.speakerlouder90.ui.CircularSeekBar;

/**
 * The round seek bar of the new screens: draws and drags like {@link CircularSeekBar}, with its own
 * listener type.
 */
public class CircularSeekBarNew extends CircularSeekBar {

    public CircularSeekBarNew(Context context) {
        super(context);
    }

    public CircularSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        super.setOnProgressChangeListener(new CircularSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(CircularSeekBarNew.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                listener.onStartTrackingTouch(CircularSeekBarNew.this);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                listener.onStopTrackingTouch(CircularSeekBarNew.this);
            }
        });
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(CircularSeekBarNew seekBar, int progress, boolean isUser);

        void onStartTrackingTouch(CircularSeekBarNew seekBar);

        void onStopTrackingTouch(CircularSeekBarNew seekBar);
    }
}
