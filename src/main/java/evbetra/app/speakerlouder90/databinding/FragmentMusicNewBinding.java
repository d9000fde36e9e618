/*
 * Holds typed, non-null references to the ConstraintLayout root of the fragment_music_new layout
 * and nine of its child views, so callers reach them without repeated lookups. A caller either
 * uses one of the inflate methods, which inflate the layout and pass the new tree to bind, or
 * calls bind directly on a tree it already has. bind looks up each child by id in a fixed order.
 * It builds the instance only when every id is found and throws otherwise, so a constructed
 * binding never holds a null view. The fields are final and set once, so the binding reflects the
 * tree as it was when bound.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class FragmentMusicNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ConstraintLayout clEq;

  @NonNull
  public final ConstraintLayout clMusic;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final AppCompatToggleButton togglePlay;

  @NonNull
  public final MaterialTextView tvMusicName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMusicNewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrevious, @NonNull ConstraintLayout clEq,
      @NonNull ConstraintLayout clMusic, @NonNull FrameLayout flAdMob,
      @NonNull ShapeableImageView ivLeft, @NonNull ShapeableImageView ivRight,
      @NonNull AppCompatToggleButton togglePlay, @NonNull MaterialTextView tvMusicName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clEq = clEq;
    this.clMusic = clMusic;
    this.flAdMob = flAdMob;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.togglePlay = togglePlay;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root rather than
    // parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_music_new, parent, false);
    // Attaching by hand afterwards keeps bind working on the inflated root; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name exactly the id
    // that failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, and reaching
    // the return means all nine views were found; since lookups run in a fixed order, only the
    // first missing id in that order is reported.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cl_eq;
      ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
      if (clEq == null) {
        break missingId;
      }

      id = R.id.cl_music;
      ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.toggle_play;
      AppCompatToggleButton togglePlay = ViewBindings.findChildViewById(rootView, id);
      if (togglePlay == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      MaterialTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has succeeded, and it throws
      // ClassCastException if the root is some other view type.
      return new FragmentMusicNewBinding((ConstraintLayout) rootView, btnNext, btnPrevious, clEq,
          clMusic, flAdMob, ivLeft, ivRight, togglePlay, tvMusicName);
    }
    // For example, a missing btn_next yields a message ending in a name of the form
    // package:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
