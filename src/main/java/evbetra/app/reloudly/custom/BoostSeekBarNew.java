package evbetra.app.reloudly.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import evbetra.app.speakerlouder90.databinding.CustomBoostSeekbarNewBinding;

/**
 * The boost dial of the new screens: a round seek bar around a disk that turns with the progress.
 */
public class BoostSeekBarNew extends ConstraintLayout {
    private final CustomBoostSeekbarNewBinding binding;

    public BoostSeekBarNew(Context context) {
        this(context, null);
    }

    public BoostSeekBarNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoostSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CustomBoostSeekbarNewBinding.inflate(LayoutInflater.from(context), this);
    }

    public int getProgress() {
        return binding.circularSeekBarNew.getProgress();
    }

    public void setProgress(int value) {
        // The disk turns along with the progress
        binding.clDiskNew.setRotation(value * 2.7f);
        binding.circularSeekBarNew.setProgress(value);
    }

    public void setOnProgressChangeListener(CircularSeekBarNew.OnProgressChangeListener onProgressChangeListener) {
        binding.circularSeekBarNew.setOnProgressChangeListener(onProgressChangeListener);
    }
}
