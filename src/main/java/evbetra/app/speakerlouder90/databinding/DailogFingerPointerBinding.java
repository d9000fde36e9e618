/*
 * Binds a dialog layout whose root is a ConstraintLayout to sixteen typed fields. These include a
 * Lottie animation view, image views, two guidelines, two nested ConstraintLayouts, text views and
 * three switches. Either inflate overload builds a standalone root, optionally adds it to a
 * parent, and hands it to bind. bind resolves fifteen ids in a fixed order and exposes the root
 * itself through both getRoot and the parent field.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DailogFingerPointerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Despite its name, this field is a ShapeableImageView. The view with id appCompatImageView in
   * the layout must have that class, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * begin and end are Guideline views that are looked up like any other child. They must exist
   * under these ids even though they are only layout anchors.
   */
  @NonNull
  public final Guideline begin;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  /**
   * parent is not found by id. bind fills it with the root view cast to ConstraintLayout, so it
   * always refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final SwitchMaterial switchMaterial2;

  @NonNull
  public final SwitchMaterial switchMaterial3;

  @NonNull
  public final MaterialTextView tvMsg;

  private DailogFingerPointerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ShapeableImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull Guideline begin,
      @NonNull Guideline end, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2,
      @NonNull MaterialTextView materialTextView3, @NonNull ConstraintLayout parent,
      @NonNull SwitchMaterial switchMaterial, @NonNull SwitchMaterial switchMaterial2,
      @NonNull SwitchMaterial switchMaterial3, @NonNull MaterialTextView tvMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.begin = begin;
    this.end = end;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.parent = parent;
    this.switchMaterial = switchMaterial;
    this.switchMaterial2 = switchMaterial2;
    this.switchMaterial3 = switchMaterial3;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFingerPointerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFingerPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent argument only shapes layout
    // parameters, and attaching is done below when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dailog_finger_pointer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFingerPointerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fifteen lookups follow field order. A missing id among the first eleven is reported
      // before the root's class is ever checked.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      ShapeableImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.begin;
      Guideline begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      // The root is cast here, between the eleventh and twelfth lookups, rather than looked up. If
      // the first eleven ids are found but the root is not a ConstraintLayout, a
      // ClassCastException is thrown at this point, even when switchMaterial or tvMsg is also
      // missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.switchMaterial;
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.switchMaterial2;
      SwitchMaterial switchMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial2 == null) {
        break missingId;
      }

      id = R.id.switchMaterial3;
      SwitchMaterial switchMaterial3 = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial3 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      MaterialTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside parent, so the rootView field and the
      // parent field hold the same ConstraintLayout.
      return new DailogFingerPointerBinding((ConstraintLayout) rootView, animationView,
          appCompatImageView, appCompatImageView2, appCompatImageView3, begin, end, layout1,
          layout2, materialTextView, materialTextView2, materialTextView3, parent, switchMaterial,
          switchMaterial2, switchMaterial3, tvMsg);
    }
    // Only reached through a break, so id holds the first failing lookup's id. For example, a
    // layout lacking switchMaterial2 yields a message ending in id/switchMaterial2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
