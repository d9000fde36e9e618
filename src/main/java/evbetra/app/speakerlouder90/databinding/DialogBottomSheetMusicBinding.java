package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

/**
 * Binds dialog_bottom_sheet_music. Its only required child is recyclerPlayList.
 */
public final class DialogBottomSheetMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPlayList;

  private DialogBottomSheetMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPlayList) {
    this.rootView = rootView;
    this.recyclerPlayList = recyclerPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached either way so bind gets the layout's own top view.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogBottomSheetMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerPlayList;
      RecyclerView recyclerPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      // A top view other than ConstraintLayout fails this cast with ClassCastException.
      return new DialogBottomSheetMusicBinding((ConstraintLayout) rootView, recyclerPlayList);
    }
    // Reached only on a break, so id still holds R.id.recyclerPlayList and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
