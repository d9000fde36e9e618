/*
 * Binds the views of the fragment_boost_new layout, whose root is a ScrollView, to typed final
 * fields. Both inflate overloads funnel into bind, which resolves fifteen child views by id in a
 * fixed order. It constructs the binding only if all are present and otherwise throws with the
 * name of the first missing id. The root is exposed twice, through getRoot and through the
 * scrollView field, and both refer to the same object.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BoostSeekBarNew;
import evbetra.app.speakerlouder90.R;

/**
 * Every public field is non-null for any instance, because bind throws rather than construct one
 * with a missing view.
 */
public final class FragmentBoostNewBinding implements ViewBinding {
  /**
   * Never looked up by id: bind takes it from its argument through a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView btnStop;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ShapeableImageView ivLeft;

  @NonNull
  public final ShapeableImageView ivRight;

  @NonNull
  public final RecyclerView rvBoostPresets;

  @NonNull
  public final RecyclerView rvSoundPresets;

  /**
   * Same object as rootView, held as its own public field so callers can reach the scroll
   * container by name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BoostSeekBarNew seekBoostNew;

  @NonNull
  public final AppCompatSeekBar seekVolume;

  @NonNull
  public final ConstraintLayout seekVolumeLayout;

  @NonNull
  public final MaterialTextView tvBoostPresets;

  @NonNull
  public final MaterialTextView tvSoundBoost;

  @NonNull
  public final MaterialTextView tvVolume;

  @NonNull
  public final MaterialTextView tvVolumePresets;

  @NonNull
  public final View viewMax;

  @NonNull
  public final View viewMin;

  /**
   * Instances come only from bind, so every argument has been checked for null before it arrives
   * here.
   */
  private FragmentBoostNewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView btnStop, @NonNull FrameLayout flAdMobBanner,
      @NonNull ShapeableImageView ivLeft, @NonNull ShapeableImageView ivRight,
      @NonNull RecyclerView rvBoostPresets, @NonNull RecyclerView rvSoundPresets,
      @NonNull ScrollView scrollView, @NonNull BoostSeekBarNew seekBoostNew,
      @NonNull AppCompatSeekBar seekVolume, @NonNull ConstraintLayout seekVolumeLayout,
      @NonNull MaterialTextView tvBoostPresets, @NonNull MaterialTextView tvSoundBoost,
      @NonNull MaterialTextView tvVolume, @NonNull MaterialTextView tvVolumePresets,
      @NonNull View viewMax, @NonNull View viewMin) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.flAdMobBanner = flAdMobBanner;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvBoostPresets = rvBoostPresets;
    this.rvSoundPresets = rvSoundPresets;
    this.scrollView = scrollView;
    this.seekBoostNew = seekBoostNew;
    this.seekVolume = seekVolume;
    this.seekVolumeLayout = seekVolumeLayout;
    this.tvBoostPresets = tvBoostPresets;
    this.tvSoundBoost = tvSoundBoost;
    this.tvVolume = tvVolume;
    this.tvVolumePresets = tvVolumePresets;
    this.viewMax = viewMax;
    this.viewMin = viewMin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentBoostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentBoostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the ScrollView root rather than the parent, which bind
    // and its cast need; a given parent still provides layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_boost_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, otherwise the cast partway through throws ClassCastException.
   */
  @NonNull
  public static FragmentBoostNewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.btn_stop;
      MaterialTextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      id = R.id.ivRight;
      ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_boost_presets;
      RecyclerView rvBoostPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvBoostPresets == null) {
        break missingId;
      }

      id = R.id.rv_sound_presets;
      RecyclerView rvSoundPresets = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundPresets == null) {
        break missingId;
      }

      // The root is cast instead of searched for because findChildViewById only looks among
      // descendants and would never match the root. This runs after six lookups, so a missing
      // earlier view is reported before a wrong root type is.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.seek_boost_new;
      BoostSeekBarNew seekBoostNew = ViewBindings.findChildViewById(rootView, id);
      if (seekBoostNew == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      AppCompatSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.seek_volume_layout;
      ConstraintLayout seekVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekVolumeLayout == null) {
        break missingId;
      }

      id = R.id.tv_boost_presets;
      MaterialTextView tvBoostPresets = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPresets == null) {
        break missingId;
      }

      id = R.id.tv_sound_boost;
      MaterialTextView tvSoundBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoost == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      MaterialTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_presets;
      MaterialTextView tvVolumePresets = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumePresets == null) {
        break missingId;
      }

      id = R.id.view_max;
      View viewMax = ViewBindings.findChildViewById(rootView, id);
      if (viewMax == null) {
        break missingId;
      }

      id = R.id.view_min;
      View viewMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMin == null) {
        break missingId;
      }

      // Passes rootView and scrollView as two arguments even though they are the same view.
      // Argument order must track the constructor because many parameters share types, for example
      // the five MaterialTextView ones.
      return new FragmentBoostNewBinding((ScrollView) rootView, btnStop, flAdMobBanner, ivLeft,
          ivRight, rvBoostPresets, rvSoundPresets, scrollView, seekBoostNew, seekVolume,
          seekVolumeLayout, tvBoostPresets, tvSoundBoost, tvVolume, tvVolumePresets, viewMax,
          viewMin);
    }
    // Resolves the failing numeric id to its full resource name for the message; if view_min were
    // the only absent view, it would be named here after fourteen successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the non-null fields truthful: no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
