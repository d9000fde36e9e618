package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

/**
 * Binds dialog_custom_sounds: a CardView top view with one required child, recyclerAllAudio.
 */
public final class DialogCustomSoundsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerAllAudio;

  private DialogCustomSoundsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerAllAudio) {
    this.rootView = rootView;
    this.recyclerAllAudio = recyclerAllAudio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so bind gets the card itself. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static DialogCustomSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSoundsBinding bind(@NonNull View rootView) {
    int id;
    // On a break id can only be R.id.recyclerAllAudio, the single lookup, and the exception
    // reports its resource name.
    missingId: {
      id = R.id.recyclerAllAudio;
      RecyclerView recyclerAllAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllAudio == null) {
        break missingId;
      }

      return new DialogCustomSoundsBinding((CardView) rootView, recyclerAllAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
