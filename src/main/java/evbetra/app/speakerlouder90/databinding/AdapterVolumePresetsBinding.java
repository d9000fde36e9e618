package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

/**
 * Binds adapter_volume_presets. rootView and itemBackground always refer to the same view.
 */
public final class AdapterVolumePresetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private AdapterVolumePresetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBackground, @NonNull ShapeableImageView ivTitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVolumePresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation. The view is added to it only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static AdapterVolumePresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_volume_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVolumePresetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemBackground is the top view itself, taken by cast rather than by lookup, because the
      // child lookup does not match rootView. A top view of another type throws ClassCastException
      // here, before any id is checked.
      ConstraintLayout itemBackground = (ConstraintLayout) rootView;

      id = R.id.iv_title;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterVolumePresetsBinding((ConstraintLayout) rootView, itemBackground, ivTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
