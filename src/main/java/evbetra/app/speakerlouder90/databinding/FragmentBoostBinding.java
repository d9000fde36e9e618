/*
 * Binds the views of the fragment_boost layout to typed, final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by its resource id in a fixed order and builds the instance only when all
 * twenty-four are found. If one is absent, it aborts with an exception naming the first missing
 * id. The root handed to bind must be a ConstraintLayout.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.BoostSeekBar;

/**
 * Each public field is final and annotated non-null because bind refuses to construct an instance
 * unless every view was found, so callers may dereference them without checks.
 */
public final class FragmentBoostBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; kept private and returned through getRoot, which is how the
   * ViewBinding interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton bRb0;

  @NonNull
  public final RadioButton bRb100;

  @NonNull
  public final RadioButton bRb30;

  @NonNull
  public final RadioButton bRb60;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ConstraintLayout clBoost;

  @NonNull
  public final ConstraintLayout clCheckBooster;

  @NonNull
  public final ConstraintLayout clCheckVolume;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivLeftGif;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final ShapeableImageView ivRightGif;

  @NonNull
  public final ShapeableImageView ivVolume;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rbMute;

  @NonNull
  public final BoostSeekBar seekBoost;

  @NonNull
  public final AppCompatSeekBar seekVolume;

  @NonNull
  public final RelativeLayout tvBoost;

  @NonNull
  public final MaterialTextView tvMax;

  @NonNull
  public final RelativeLayout tvVolume;

  @NonNull
  public final MaterialTextView tvWarning;

  /**
   * Private so the only way to obtain an instance is through bind, directly or via inflate, which
   * ensures no argument is null; the constructor only stores the references it receives.
   */
  private FragmentBoostBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton bRb0,
      @NonNull RadioButton bRb100, @NonNull RadioButton bRb30, @NonNull RadioButton bRb60,
      @NonNull MaterialButton btnStop, @NonNull ConstraintLayout clBoost,
      @NonNull ConstraintLayout clCheckBooster, @NonNull ConstraintLayout clCheckVolume,
      @NonNull FrameLayout flAdMobBanner, @NonNull ShapeableImageView ivLeft,
      @NonNull ShapeableImageView ivLeftGif, @NonNull ShapeableImageView ivRight,
      @NonNull ShapeableImageView ivRightGif, @NonNull ShapeableImageView ivVolume,
      @NonNull RadioButton rb100, @NonNull RadioButton rb30, @NonNull RadioButton rb60,
      @NonNull RadioButton rbMute, @NonNull BoostSeekBar seekBoost,
      @NonNull AppCompatSeekBar seekVolume, @NonNull RelativeLayout tvBoost,
      @NonNull MaterialTextView tvMax, @NonNull RelativeLayout tvVolume,
      @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.bRb0 = bRb0;
    this.bRb100 = bRb100;
    this.bRb30 = bRb30;
    this.bRb60 = bRb60;
    this.btnStop = btnStop;
    this.clBoost = clBoost;
    this.clCheckBooster = clCheckBooster;
    this.clCheckVolume = clCheckVolume;
    this.flAdMobBanner = flAdMobBanner;
    this.ivLeft = ivLeft;
    this.ivLeftGif = ivLeftGif;
    this.ivRight = ivRight;
    this.ivRightGif = ivRightGif;
    this.ivVolume = ivVolume;
    this.rb100 = rb100;
    this.rb30 = rb30;
    this.rb60 = rb60;
    this.rbMute = rbMute;
    this.seekBoost = seekBoost;
    this.seekVolume = seekVolume;
    this.tvBoost = tvBoost;
    this.tvMax = tvMax;
    this.tvVolume = tvVolume;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached hierarchy: with no parent the inflated root gets no layout
   * params from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it; with a null parent and false, the root is simply returned unattached.
   */
  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching is wanted, because with true the inflater would
    // return the parent instead of the layout's own root, and bind needs that root; a non-null
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, such as a root inflated elsewhere;
   * the root itself must be a ConstraintLayout or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentBoostBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the code after
    // the block, skipping the constructor call.
    missingId: {
      // Each step assigns id before searching, which keeps the error message accurate;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      id = R.id.b_rb_0;
      RadioButton bRb0 = ViewBindings.findChildViewById(rootView, id);
      if (bRb0 == null) {
        break missingId;
      }

      id = R.id.b_rb_100;
      RadioButton bRb100 = ViewBindings.findChildViewById(rootView, id);
      if (bRb100 == null) {
        break missingId;
      }

      id = R.id.b_rb_30;
      RadioButton bRb30 = ViewBindings.findChildViewById(rootView, id);
      if (bRb30 == null) {
        break missingId;
      }

      id = R.id.b_rb_60;
      RadioButton bRb60 = ViewBindings.findChildViewById(rootView, id);
      if (bRb60 == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cl_boost;
      ConstraintLayout clBoost = ViewBindings.findChildViewById(rootView, id);
      if (clBoost == null) {
        break missingId;
      }

      id = R.id.cl_check_booster;
      ConstraintLayout clCheckBooster = ViewBindings.findChildViewById(rootView, id);
      if (clCheckBooster == null) {
        break missingId;
      }

      id = R.id.cl_check_volume;
      ConstraintLayout clCheckVolume = ViewBindings.findChildViewById(rootView, id);
      if (clCheckVolume == null) {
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

      id = R.id.iv_volume;
      ShapeableImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.rb_100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_mute;
      RadioButton rbMute = ViewBindings.findChildViewById(rootView, id);
      if (rbMute == null) {
        break missingId;
      }

      id = R.id.seek_boost;
      BoostSeekBar seekBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBoost == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      AppCompatSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      RelativeLayout tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_max;
      MaterialTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      RelativeLayout tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. Argument order must match the
      // constructor's parameter list, since many arguments share a type and a swap would compile
      // yet bind the wrong view; rb30 and rb60, for instance, are both RadioButton.
      return new FragmentBoostBinding((ConstraintLayout) rootView, bRb0, bRb100, bRb30, bRb60,
          btnStop, clBoost, clCheckBooster, clCheckVolume, flAdMobBanner, ivLeft, ivLeftGif,
          ivRight, ivRightGif, ivVolume, rb100, rb30, rb60, rbMute, seekBoost, seekVolume, tvBoost,
          tvMax, tvVolume, tvWarning);
    }
    // Turns the numeric id left by the failed step into its full resource name, so if b_rb_30 were
    // absent the message would carry that name rather than a number; only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null contract of the fields: callers see the problem at bind time
    // instead of a later null dereference on a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
