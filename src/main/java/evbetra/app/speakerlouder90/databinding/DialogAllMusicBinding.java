/*
 * Binds the all-music dialog layout, rooted in a CardView, to a RecyclerView and a title text
 * view. inflate produces an unattached root unless attachToParent is set, then calls bind. bind
 * looks up the RecyclerView first and the title second and reports the first missing one by
 * resource name. The root is cast to CardView when the binding is built.
 */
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

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogAllMusicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerAllAudio;

  @NonNull
  public final MaterialTextView txtAllSongs;

  private DialogAllMusicBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerAllAudio, @NonNull MaterialTextView txtAllSongs) {
    this.rootView = rootView;
    this.recyclerAllAudio = recyclerAllAudio;
    this.txtAllSongs = txtAllSongs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout parameters. The view is
    // not attached at this step.
    View root = inflater.inflate(R.layout.dialog_all_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerAllAudio;
      RecyclerView recyclerAllAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllAudio == null) {
        break missingId;
      }

      id = R.id.txtAllSongs;
      MaterialTextView txtAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSongs == null) {
        break missingId;
      }

      // Construction happens only when both lookups succeed. The cast means a root that is not a
      // CardView throws a ClassCastException instead of the missing-view error.
      return new DialogAllMusicBinding((CardView) rootView, recyclerAllAudio, txtAllSongs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
