/*
 * Binds the newer home layout, which swaps tabs and pager for a bottom navigation bar and a
 * fragment container and adds a frame for full-screen content, to typed fields. Both inflate
 * methods lead to bind, and callers may call bind on their own inflated root. bind looks up all
 * eleven children by id in field order and returns a holder only when each is found; the first
 * absent view stops it and raises an exception with that view's resource name. The root is cast to
 * ConstraintLayout, so the layout must use one.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, as ViewBinding requires; the child fields are
   * final and fixed at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A toggle here, while ActivityHomeBinding declares the same id as a MaterialButton, so each
   * layout must give this id the class its holder expects or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatToggleButton btnFloatingBubble;

  @NonNull
  public final MaterialButton btnRecordAudio;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flFullScreenNative;

  @NonNull
  public final ImageView ivCrossPromo;

  @NonNull
  public final ConstraintLayout ivPromoLayout;

  /**
   * Container meant to host fragments; this holder only keeps the view and does not attach any
   * fragment to it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialTextView tvAdsTitle;

  private ActivityNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull AppCompatToggleButton btnFloatingBubble, @NonNull MaterialButton btnRecordAudio,
      @NonNull MaterialButton btnRemoveAds, @NonNull MaterialButton btnSetting,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flFullScreenNative,
      @NonNull ImageView ivCrossPromo, @NonNull ConstraintLayout ivPromoLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull MaterialTextView tvAdsTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnFloatingBubble = btnFloatingBubble;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetting = btnSetting;
    this.clToolbar = clToolbar;
    this.flFullScreenNative = flFullScreenNative;
    this.ivCrossPromo = ivCrossPromo;
    this.ivPromoLayout = ivPromoLayout;
    this.navHostFragment = navHostFragment;
    this.tvAdsTitle = tvAdsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot turn the root's layout attributes into params at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params since attach is false; the manual add below runs
    // only when attachToParent is true and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and end at the first miss; e.g. with nav_host_fragment absent, id
    // stays R.id.nav_host_fragment and tv_ads_title is never looked up.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_floating_bubble;
      AppCompatToggleButton btnFloatingBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingBubble == null) {
        break missingId;
      }

      id = R.id.btn_record_audio;
      MaterialButton btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fl_full_screen_native;
      FrameLayout flFullScreenNative = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenNative == null) {
        break missingId;
      }

      id = R.id.iv_cross_promo;
      ImageView ivCrossPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromo == null) {
        break missingId;
      }

      id = R.id.iv_promo_layout;
      ConstraintLayout ivPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      // Reached only when every one of the eleven lookups succeeded; the root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityNewHomeBinding((ConstraintLayout) rootView, bottomNavigation,
          btnFloatingBubble, btnRecordAudio, btnRemoveAds, btnSetting, clToolbar,
          flFullScreenNative, ivCrossPromo, ivPromoLayout, navHostFragment, tvAdsTitle);
    }
    // id keeps the value set before the lookup that failed, and its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
