package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

/**
 * Binds dialog_clean_complete, whose whole layout is a single MaterialTextView. There are no
 * children to look up.
 */
public final class DialogCleanCompleteBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private DialogCleanCompleteBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  /**
   * The narrowed return type gives callers the text view without a cast.
   */
  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clean_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanCompleteBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. Without this check a null root would pass the cast and
    // be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCleanCompleteBinding((MaterialTextView) rootView);
  }
}
