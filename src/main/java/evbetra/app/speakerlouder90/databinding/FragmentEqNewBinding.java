/*
 * Binds the fragment_eq_new layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up twenty-two child
 * views by id in a fixed order and passes them to the private constructor. bind can also be called
 * on a tree inflated elsewhere. The object holds only view references. The first id not found ends
 * the lookups with a NullPointerException naming it, so an instance is never partly filled.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BoostSeekBarNew;
import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.EqSeekBar;

public final class FragmentEqNewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed ConstraintLayout because bind casts the root to
   * that class, so a layout with another root element fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BoostSeekBarNew comes from the evbetra.app.reloudly.custom package, not this app's ui package.
   * The boost_bass and boost_virtualizer entries in the layout must be that class or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final BoostSeekBarNew boostBass;

  @NonNull
  public final BoostSeekBarNew boostVirtualizer;

  @NonNull
  public final ShapeableImageView btnSave;

  /**
   * centerView and the four view_min and view_max fields are typed as plain View. Their lookups
   * accept whatever view class the layout uses for those ids and can fail only by the id being
   * absent.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ConstraintLayout clEq;

  @NonNull
  public final ConstraintLayout eqLayout;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivRight;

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

  @NonNull
  public final MaterialTextView tvControls;

  @NonNull
  public final View viewMaxBass;

  @NonNull
  public final View viewMaxVirtualizer;

  @NonNull
  public final View viewMinBass;

  @NonNull
  public final View viewMinVirtualizer;

  /**
   * Private, so bind is the only route to an instance. The arguments are stored as given, with no
   * checks, because bind has already rejected every null lookup.
   */
  private FragmentEqNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoostSeekBarNew boostBass, @NonNull BoostSeekBarNew boostVirtualizer,
      @NonNull ShapeableImageView btnSave, @NonNull View centerView, @NonNull ConstraintLayout clEq,
      @NonNull ConstraintLayout eqLayout, @NonNull FrameLayout flAdMobBanner,
      @NonNull ShapeableImageView ivLeft, @NonNull ShapeableImageView ivRight,
      @NonNull EqSeekBar seekEq1, @NonNull EqSeekBar seekEq2, @NonNull EqSeekBar seekEq3,
      @NonNull EqSeekBar seekEq4, @NonNull EqSeekBar seekEq5, @NonNull MaterialTextView spinnerTitle,
      @NonNull SwitchCompat switchEq, @NonNull ConstraintLayout topLayout,
      @NonNull MaterialTextView tvControls, @NonNull View viewMaxBass,
      @NonNull View viewMaxVirtualizer, @NonNull View viewMinBass,
      @NonNull View viewMinVirtualizer) {
    this.rootView = rootView;
    this.boostBass = boostBass;
    this.boostVirtualizer = boostVirtualizer;
    this.btnSave = btnSave;
    this.centerView = centerView;
    this.clEq = clEq;
    this.eqLayout = eqLayout;
    this.flAdMobBanner = flAdMobBanner;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.seekEq1 = seekEq1;
    this.seekEq2 = seekEq2;
    this.seekEq3 = seekEq3;
    this.seekEq4 = seekEq4;
    this.seekEq5 = seekEq5;
    this.spinnerTitle = spinnerTitle;
    this.switchEq = switchEq;
    this.topLayout = topLayout;
    this.tvControls = tvControls;
    this.viewMaxBass = viewMaxBass;
    this.viewMaxVirtualizer = viewMaxVirtualizer;
    this.viewMinBass = viewMinBass;
    this.viewMinVirtualizer = viewMinVirtualizer;
  }

  /**
   * Returns the root that bind cast. The ConstraintLayout return type narrows the interface's
   * View, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is left detached. The
   * caller must attach it.
   */
  @NonNull
  public static FragmentEqNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left false because with true,
    // inflate returns the parent, while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_eq_new, parent, false);
    // Passing true requires a non-null parent, since addView is called on it. Attaching happens
    // before bind, so the view remains in the parent even if bind throws afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips the return below. Leaving the block therefore always means id
    // holds the id whose lookup returned null.
    missingId: {
      id = R.id.boost_bass;
      // The generic lookup casts to the declared type on assignment. A view under this id that is
      // not a BoostSeekBarNew throws ClassCastException here, before the null check.
      BoostSeekBarNew boostBass = ViewBindings.findChildViewById(rootView, id);
      if (boostBass == null) {
        break missingId;
      }

      id = R.id.boost_virtualizer;
      BoostSeekBarNew boostVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (boostVirtualizer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeableImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cl_eq;
      ConstraintLayout clEq = ViewBindings.findChildViewById(rootView, id);
      if (clEq == null) {
        break missingId;
      }

      id = R.id.eq_layout;
      ConstraintLayout eqLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob_banner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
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

      id = R.id.tv_controls;
      MaterialTextView tvControls = ViewBindings.findChildViewById(rootView, id);
      if (tvControls == null) {
        break missingId;
      }

      id = R.id.view_max_bass;
      View viewMaxBass = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxBass == null) {
        break missingId;
      }

      id = R.id.view_max_virtualizer;
      View viewMaxVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxVirtualizer == null) {
        break missingId;
      }

      id = R.id.view_min_bass;
      View viewMinBass = ViewBindings.findChildViewById(rootView, id);
      if (viewMinBass == null) {
        break missingId;
      }

      id = R.id.view_min_virtualizer;
      View viewMinVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (viewMinVirtualizer == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentEqNewBinding((ConstraintLayout) rootView, boostBass, boostVirtualizer,
          btnSave, centerView, clEq, eqLayout, flAdMobBanner, ivLeft, ivRight, seekEq1, seekEq2,
          seekEq3, seekEq4, seekEq5, spinnerTitle, switchEq, topLayout, tvControls, viewMaxBass,
          viewMaxVirtualizer, viewMinBass, viewMinVirtualizer);
    }
    // The message carries the full resource name. A missing view_min_virtualizer, for example,
    // yields text ending in :id/view_min_virtualizer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
