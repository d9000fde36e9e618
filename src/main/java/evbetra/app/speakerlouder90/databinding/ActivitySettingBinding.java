package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clMaxBoost;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final MaterialTextView tvMaxBoost;

  @NonNull
  public final MaterialTextView tvMaxBoostTitle;

  @NonNull
  public final MaterialTextView tvSupport;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clMaxBoost,
      @NonNull ConstraintLayout clSupport, @NonNull MaterialTextView tvMaxBoost,
      @NonNull MaterialTextView tvMaxBoostTitle, @NonNull MaterialTextView tvSupport) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clMaxBoost = clMaxBoost;
    this.clSupport = clSupport;
    this.tvMaxBoost = tvMaxBoost;
    this.tvMaxBoostTitle = tvMaxBoostTitle;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_max_boost;
      ConstraintLayout clMaxBoost = ViewBindings.findChildViewById(rootView, id);
      if (clMaxBoost == null) {
        break missingId;
      }

      id = R.id.cl_support;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.tv_max_boost;
      MaterialTextView tvMaxBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBoost == null) {
        break missingId;
      }

      id = R.id.tv_max_boost_title;
      MaterialTextView tvMaxBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBoostTitle == null) {
        break missingId;
      }

      id = R.id.tv_support;
      MaterialTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, clMaxBoost, clSupport,
          tvMaxBoost, tvMaxBoostTitle, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
