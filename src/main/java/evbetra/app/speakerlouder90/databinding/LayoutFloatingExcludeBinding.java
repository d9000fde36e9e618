/*
 * Binds the layout_floating_exclude layout, whose whole tree is a single ShapeableImageView.
 * Because no child lookup is needed, bind just checks for null and casts the root. The same view
 * then serves as both getRoot() and ivExclude.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import evbetra.app.speakerlouder90.R;

public final class LayoutFloatingExcludeBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivExclude;

  private LayoutFloatingExcludeBinding(@NonNull final ShapeableImageView rootView,
      @NonNull final ShapeableImageView ivExclude) {
    this.rootView = rootView;
    this.ivExclude = ivExclude;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingExcludeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingExcludeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. addView attaches the view when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_exclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingExcludeBinding bind(@NonNull final View rootView) {
    // With no id lookup, this explicit check is the only null guard; a null root fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's top view is not a ShapeableImageView.
    // Both fields then refer to that same view.
    ShapeableImageView ivExclude = (ShapeableImageView) rootView;

    return new LayoutFloatingExcludeBinding((ShapeableImageView) rootView, ivExclude);
  }
}
