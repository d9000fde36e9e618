/*
 * Binds the fragment_eq layout to typed fields. inflate turns the layout into a view tree and
 * hands its root to bind. bind looks up eighteen child views by id in a fixed order and passes
 * them all to the private constructor. A caller may also call bind directly on a tree it already
 * holds. The object keeps only view references and no other state. The first id not found stops
 * the lookups and throws a NullPointerException naming it, so no partly filled instance is ever
 * built.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;
import evbetra.app.speakerlouder90.ui.EqSeekBar;

public final class FragmentEqBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ScrollView type comes from the cast in bind,
   * which is where a root of any other type fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoostSeekBar boostBass;

  @NonNull
  public final BoostSeekBar boostVirtualizer;

  @NonNull
  public final ShapeableImageView btnSave;

  @NonNull
  public final ConstraintLayout clEq;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivLeftGif;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final ShapeableImageView ivRightGif;

  /**
   * The five EqSeekBar fields are looked up one after another in bind, seekEq1 first. A layout
   * missing several of them therefore reports only the lowest numbered one.
   */
  @NonNull
  public final EqSeekBar seekEq1;

  @NonNull
  public final EqSeekBar seekEq2;

  @NonNull
  public final EqSeekBar seekEq3;

  @NonNull
  public final EqSeekBar seekEq4;

  @NonNull
  public final EqSeekBar seekEq5;

  @NonNull
  public final MaterialTextView spinnerTitle;

  @NonNull
  public final SwitchCompat switchEq;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument without checks,
   * relying on bind having already stopped at any null.
   */
  private FragmentEqBinding(@NonNull ScrollView rootView, @NonNull BoostSeekBar boostBass,
      @NonNull BoostSeekBar boostVirtualizer, @NonNull ShapeableImageView btnSave,
      @NonNull ConstraintLayout clEq, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flAdMob, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivLeftGif, @NonNull ShapeableImageView ivRight,
      @NonNull ShapeableImageView ivRightGif, @NonNull EqSeekBar seekEq1,
      @NonNull EqSeekBar seekEq2, @NonNull EqSeekBar seekEq3, @NonNull EqSeekBar seekEq4,
      @NonNull EqSeekBar seekEq5, @NonNull MaterialTextView spinnerTitle,
      @NonNull SwitchCompat switchEq, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.boostBass = boostBass;
    this.boostVirtualizer = boostVirtualizer;
    this.btnSave = btnSave;
    this.clEq = clEq;
    this.clMain = clMain;
    this.flAdMob = flAdMob;
    this.ivLeft = ivLeft;
    this.ivLeftGif = ivLeftGif;
    this.ivRight = ivRight;
    this.ivRightGif = ivRightGif;
    this.seekEq1 = seekEq1;
    this.seekEq2 = seekEq2;
    this.seekEq3 = seekEq3;
    this.seekEq4 = seekEq4;
    this.seekEq5 = seekEq5;
    this.spinnerTitle = spinnerTitle;
    this.switchEq = switchEq;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same view that bind received and cast. The narrower ScrollView return type spares
   * callers the cast they would need from the interface's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // stays false because with true, inflate would return the parent rather than the layout's
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    // A true flag needs a non-null parent, since addView is called on it. The view is attached
    // before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block past the return. Code after the block
    // is reached only through a break, with id still holding the id that was not found.
    missingId: {
      id = R.id.boost_bass;
      // findChildViewById is generic, so its result is cast to BoostSeekBar on assignment. A view
      // under this id of an unrelated class throws ClassCastException here instead of reaching the
      // null check.
      BoostSeekBar boostBass = ViewBindings.findChildViewById(rootView, id);
      if (boostBass == null) {
        break missingId;
      }

      id = R.id.boost_virtualizer;
      BoostSeekBar boostVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (boostVirtualizer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeableImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_eq;
      ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
      if (clEq == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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

      id = R.id.iv_left_gif;
      ShapeableImageView ivLeftGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGif == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_gif;
      ShapeableImageView ivRightGif = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGif == null) {
        break missingId;
      }

      id = R.id.seek_eq_1;
      EqSeekBar seekEq1 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq1 == null) {
        break missingId;
      }

      id = R.id.seek_eq_2;
      EqSeekBar seekEq2 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq2 == null) {
        break missingId;
      }

      id = R.id.seek_eq_3;
      EqSeekBar seekEq3 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq3 == null) {
        break missingId;
      }

      id = R.id.seek_eq_4;
      EqSeekBar seekEq4 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq4 == null) {
        break missingId;
      }

      id = R.id.seek_eq_5;
      EqSeekBar seekEq5 = ViewBindings.findChildViewById(rootView, id);
      if (seekEq5 == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      MaterialTextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.switch_eq;
      SwitchCompat switchEq = ViewBindings.findChildViewById(rootView, id);
      if (switchEq == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The cast assumes the layout's root element is a ScrollView
      // and throws ClassCastException for any other root.
      return new FragmentEqBinding((ScrollView) rootView, boostBass, boostVirtualizer, btnSave,
          clEq, clMain, flAdMob, ivLeft, ivLeftGif, ivRight, ivRightGif, seekEq1, seekEq2, seekEq3,
          seekEq4, seekEq5, spinnerTitle, switchEq, topLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing seek_eq_3 produces a
    // message ending in :id/seek_eq_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
