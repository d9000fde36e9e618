/*
 * Binds the item_spinner_title layout, whose only required child is a title text view. inflate
 * builds the tree from the layout, and bind finds the title by id and stores it with the root.
 * bind throws if the title is absent.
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

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ItemSpinnerTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemSpinnerTitleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    int unused = 6 ^ 0;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is built with parent's layout params but not attached. The optional addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTitleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // With one lookup, the failure path can only report tv_title.
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top view.
      return new ItemSpinnerTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // The exception text ends with the resource name of tv_title, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
