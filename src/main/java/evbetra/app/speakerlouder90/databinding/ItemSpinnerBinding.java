/*
 * Binds the item_spinner layout to typed fields. The layout holds a name label, delete, done and
 * edit icons, and an edit text for the name. inflate builds the tree and bind resolves the five
 * children by id. The item field is not looked up; it is filled from the root view itself. Any
 * missing child makes bind throw, naming the first one not found.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView eqName;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShapeableImageView itemDelete;

  @NonNull
  public final ShapeableImageView itemDone;

  @NonNull
  public final ShapeableImageView itemEdit;

  @NonNull
  public final AppCompatEditText itemEditName;

  private ItemSpinnerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView eqName, @NonNull final ConstraintLayout item,
      @NonNull final ShapeableImageView itemDelete, @NonNull final ShapeableImageView itemDone,
      @NonNull final ShapeableImageView itemEdit, @NonNull final AppCompatEditText itemEditName) {
    this.rootView = rootView;
    this.eqName = eqName;
    this.item = item;
    this.itemDelete = itemDelete;
    this.itemDone = itemDone;
    this.itemEdit = itemEdit;
    this.itemEditName = itemEditName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it. When attachToParent is true, addView below attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // eq_name is checked first, so if several views are missing, the message names this one
      // before any later id.
      id = R.id.eq_name;
      MaterialTextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      // item is taken from the root by cast, not by a child search, because the search would not
      // match the root view. As a result, item and getRoot() return the same object. id is left
      // unchanged here, so it cannot be the id reported on failure.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.item_delete;
      ShapeableImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_done;
      ShapeableImageView itemDone = ViewBindings.findChildViewById(rootView, id);
      if (itemDone == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ShapeableImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_edit_name;
      // The editable name field is the last lookup, so it is reported only when every earlier view
      // was found.
      AppCompatEditText itemEditName = ViewBindings.findChildViewById(rootView, id);
      if (itemEditName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts need the top view to be a
      // ConstraintLayout.
      return new ItemSpinnerBinding((ConstraintLayout) rootView, eqName, item, itemDelete,
          itemDone, itemEdit, itemEditName);
    }
    // The failing id is turned into its "package:id/name" string, for example ending in
    // ":id/item_done" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
