/*
 * Binds the layout_floating_expanded layout. Its four required children are a card, a BoostSeekBar
 * and two text views, inside a ConstraintLayout root. inflate builds the tree from the layout and
 * hands the root to bind. bind resolves each child by id in field order and stores them as final
 * fields. The first missing child makes bind throw with that view's resource name, so a returned
 * binding always has every field set.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;

public final class LayoutFloatingExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvExpanded;

  @NonNull
  public final BoostSeekBar seekBarBoost;

  @NonNull
  public final MaterialTextView tvBoost;

  @NonNull
  public final MaterialTextView tvOpen;

  private LayoutFloatingExpandedBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView cvExpanded, @NonNull final BoostSeekBar seekBarBoost,
      @NonNull final MaterialTextView tvBoost, @NonNull final MaterialTextView tvOpen) {
    this.rootView = rootView;
    this.cvExpanded = cvExpanded;
    this.seekBarBoost = seekBarBoost;
    this.tvBoost = tvBoost;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingExpandedBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingExpandedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only to build the root's layout params. Attaching is deferred to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_floating_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingExpandedBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is written before its search, so breaking out of this block leaves id at the first
    // view not found. Later lookups are skipped.
    missingId: {
      id = R.id.cv_expanded;
      CardView cvExpanded = ViewBindings.findChildViewById(rootView, id);
      if (cvExpanded == null) {
        break missingId;
      }

      id = R.id.seek_bar_boost;
      // The view with id seek_bar_boost is returned as a BoostSeekBar. This only works if the
      // layout declares that view with that class.
      BoostSeekBar seekBarBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBoost == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      MaterialTextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MaterialTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutFloatingExpandedBinding((ConstraintLayout) rootView, cvExpanded,
          seekBarBoost, tvBoost, tvOpen);
    }
    // The failing id is resolved to its "package:id/name" string. For example, if only tv_open is
    // absent, the message ends in ":id/tv_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
