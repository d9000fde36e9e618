/*
 * Binds the custom boost seek bar layout to typed fields: a circular seek bar and its enclosing
 * ConstraintLayout. inflate adds the layout's views directly into a caller-supplied parent and
 * then runs bind on that same parent, so the parent becomes the binding's root. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.CircularSeekBar;

public final class CustomBoostSeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout clDisk;

  private CustomBoostSeekbarBinding(@NonNull View rootView,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout clDisk) {
    this.rootView = rootView;
    this.circularSeekBar = circularSeekBar;
    this.clDisk = clDisk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBoostSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and bind then searches
    // it. Without a parent the views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_boost_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBoostSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup breaks out of this block, id still holds the
    // id that failed, and the error message is built from it.
    missingId: {
      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.cl_disk;
      ConstraintLayout clDisk = ViewBindings.findChildViewById(rootView, id);
      if (clDisk == null) {
        break missingId;
      }

      return new CustomBoostSeekbarBinding(rootView, circularSeekBar, clDisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
