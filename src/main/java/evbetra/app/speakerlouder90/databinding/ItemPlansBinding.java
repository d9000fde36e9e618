/*
 * Binds the item_plans layout to typed fields. inflate builds the view tree from that layout and
 * passes its root to bind, which looks up four required child views by id and stores them, with
 * the root, in final fields. Callers then reach each child through these fields instead of
 * repeating id lookups. If any required child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl3Month;

  @NonNull
  public final MaterialCardView cv3Month;

  @NonNull
  public final MaterialTextView tx3Month;

  @NonNull
  public final MaterialTextView txt3Price;

  private ItemPlansBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout cl3Month, @NonNull final MaterialCardView cv3Month,
      @NonNull final MaterialTextView tx3Month, @NonNull final MaterialTextView txt3Price) {
    this.rootView = rootView;
    this.cl3Month = cl3Month;
    this.cv3Month = cv3Month;
    this.tx3Month = tx3Month;
    this.txt3Price = txt3Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params for that parent type, but
    // attaching is always left false here and done below with addView. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansBinding bind(@NonNull final View rootView) {
    int id;
    // Each step writes its id into id before searching. A break out of this labelled block
    // therefore leaves id naming the first missing view, and the lookups stop at that gap.
    missingId: {
      id = R.id.cl3Month;
      ConstraintLayout cl3Month = ViewBindings.findChildViewById(rootView, id);
      if (cl3Month == null) {
        break missingId;
      }

      id = R.id.cv3Month;
      MaterialCardView cv3Month = ViewBindings.findChildViewById(rootView, id);
      if (cv3Month == null) {
        break missingId;
      }

      id = R.id.tx3Month;
      MaterialTextView tx3Month = ViewBindings.findChildViewById(rootView, id);
      if (tx3Month == null) {
        break missingId;
      }

      id = R.id.txt3Price;
      MaterialTextView txt3Price = ViewBindings.findChildViewById(rootView, id);
      if (txt3Price == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type fails
      // here with a ClassCastException.
      return new ItemPlansBinding((ConstraintLayout) rootView, cl3Month, cv3Month, tx3Month,
          txt3Price);
    }
    // getResourceName turns the int id into its "package:id/name" form. For example, a missing
    // cv3Month yields a message ending in ":id/cv3Month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
