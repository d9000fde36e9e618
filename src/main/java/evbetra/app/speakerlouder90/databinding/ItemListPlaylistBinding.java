/*
 * Binds the item_list_playlist layout, which has a ConstraintLayout root and a single required
 * MaterialTextView. inflate creates the views and calls bind, which looks up that child by id and
 * stores it, with the root, in final fields. A missing child stops construction with a
 * NullPointerException naming its id.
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

public final class ItemListPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtPlaylistName;

  private ItemListPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtPlaylistName) {
    this.rootView = rootView;
    this.txtPlaylistName = txtPlaylistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root that is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true flag adds the root afterwards, so a parent must then be
    // supplied.
    View root = inflater.inflate(R.layout.item_list_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one required child, a break here can only mean txtPlaylistName was absent, and
      // the message names it.
      id = R.id.txtPlaylistName;
      MaterialTextView txtPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemListPlaylistBinding((ConstraintLayout) rootView, txtPlaylistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
