/*
 * Binds the full_screen_native_ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * library, and exposes eleven of its children: a MediaView, a Button, two image views, five
 * TextViews and two ConstraintLayout containers. Callers get an instance through inflate, which
 * inflates the layout and then binds it, or through bind on an existing tree. bind resolves each
 * child by id in a fixed order and throws NullPointerException naming the first missing id, so
 * every field of a returned binding is non-null. The binding only holds references and registers
 * no view with the NativeAdView.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import evbetra.app.speakerlouder90.R;

public final class FullScreenNativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot hands callers the ad view itself; bind casts the passed view
   * to this type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clInstallContainer;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Must be a MediaView from the ads library; a view of another class under media_view makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvStore;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FullScreenNativeAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnAction,
      @NonNull ConstraintLayout clInstallContainer, @NonNull ConstraintLayout clMain,
      @NonNull ShapeableImageView ivClose, @NonNull ImageView ivIcon, @NonNull MediaView mediaView,
      @NonNull TextView tvAd, @NonNull TextView tvAdvertiser, @NonNull TextView tvBody,
      @NonNull TextView tvHeadline, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clInstallContainer = clInstallContainer;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.tvAd = tvAd;
    this.tvAdvertiser = tvAdvertiser;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the returned view is the NativeAdView root rather than parent.
    View root = inflater.inflate(R.layout.full_screen_native_ad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in this order, each breaking to the error path on null; with several
    // ids missing, the first in this order, starting at btn_action, is the one reported.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_install_container;
      ConstraintLayout clInstallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInstallContainer == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_advertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Built only once all eleven views exist; a root that is not a NativeAdView throws
      // ClassCastException at this cast.
      return new FullScreenNativeAdBinding((NativeAdView) rootView, btnAction, clInstallContainer,
          clMain, ivClose, ivIcon, mediaView, tvAd, tvAdvertiser, tvBody, tvHeadline, tvStore);
    }
    // id still holds the failed lookup, for example tv_store when only that view is absent, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
