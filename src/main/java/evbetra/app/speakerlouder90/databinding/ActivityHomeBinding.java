/*
 * Binds the tabbed home layout to typed fields: a toolbar with four buttons and a title, a promo
 * area with an image and a title, a TabLayout and a ViewPager2. Both inflate methods route through
 * bind, which callers can also call on a root they inflated themselves. bind finds each of the
 * eleven children by id in field order, and only when all are present does it build the holder. On
 * the first absent view it throws, naming that view's resource id.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which ViewBinding requires; every child field is
   * final and set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton here, so a layout that puts a different view class under this id
   * fails when bind assigns it.
   */
  @NonNull
  public final MaterialButton btnFloatingBubble;

  @NonNull
  public final MaterialButton btnRecordAudio;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * A plain ImageView rather than a Material one, so only the framework image APIs are available
   * through this field.
   */
  @NonNull
  public final ImageView ivCrossPromo;

  @NonNull
  public final ConstraintLayout ivPromoLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView tvAdsTitle;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  /**
   * Paged container that sits beside tabLayout; the two are separate fields, and nothing in this
   * holder links them.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFloatingBubble, @NonNull MaterialButton btnRecordAudio,
      @NonNull MaterialButton btnRemoveAds, @NonNull MaterialButton btnSetting,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivCrossPromo,
      @NonNull ConstraintLayout ivPromoLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialTextView tvAdsTitle, @NonNull MaterialTextView tvToolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFloatingBubble = btnFloatingBubble;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetting = btnSetting;
    this.clToolbar = clToolbar;
    this.ivCrossPromo = ivCrossPromo;
    this.ivPromoLayout = ivPromoLayout;
    this.tabLayout = tabLayout;
    this.tvAdsTitle = tvAdsTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no params from a parent until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params and attach is passed false;
    // the view is added next only when attachToParent is true, which then needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was missing;
    // e.g. without tab_layout, id is R.id.tab_layout and the last three lookups are skipped.
    missingId: {
      id = R.id.btn_floating_bubble;
      MaterialButton btnFloatingBubble = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      MaterialTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found their views; casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnFloatingBubble, btnRecordAudio,
          btnRemoveAds, btnSetting, clToolbar, ivCrossPromo, ivPromoLayout, tabLayout, tvAdsTitle,
          tvToolbarTitle, viewPager);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
