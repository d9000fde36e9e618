/*
 * Binds the newer boost seek bar layout to two typed fields: a CircularSeekBarNew and the
 * ConstraintLayout around it. As in the other boost binding, inflate puts the layout's views
 * straight into the given parent and binds that parent, so getRoot returns the caller's own
 * ViewGroup rather than a new view. bind requires both ids to be present and to have the declared
 * view classes.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.reloudly.custom.CircularSeekBarNew;
import evbetra.app.speakerlouder90.R;

public final class CustomBoostSeekbarNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularSeekBarNew circularSeekBarNew;

  @NonNull
  public final ConstraintLayout clDiskNew;

  private CustomBoostSeekbarNewBinding(@NonNull View rootView,
      @NonNull CircularSeekBarNew circularSeekBarNew, @NonNull ConstraintLayout clDiskNew) {
    this.rootView = rootView;
    this.circularSeekBarNew = circularSeekBarNew;
    this.clDiskNew = clDiskNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBoostSeekbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it immediately, which is why bind
    // is called on parent and not on a returned child.
    inflater.inflate(R.layout.custom_boost_seekbar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBoostSeekbarNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circular_seek_bar_new;
      // The generic lookup casts to the declared type. If a view exists under this id but is not a
      // CircularSeekBarNew, the assignment fails with a ClassCastException instead of reaching the
      // null check.
      CircularSeekBarNew circularSeekBarNew = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBarNew == null) {
        break missingId;
      }

      id = R.id.cl_disk_new;
      ConstraintLayout clDiskNew = ViewBindings.findChildViewById(rootView, id);
      if (clDiskNew == null) {
        break missingId;
      }

      return new CustomBoostSeekbarNewBinding(rootView, circularSeekBarNew, clDiskNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
