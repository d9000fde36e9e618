/*
 * Ties the audio player screen's layout to typed fields: inflate inflates fragment_audio_player
 * and passes the root to bind, which finds the two RecyclerViews and the MaterialTextView by id
 * and keeps them, with the root, in final fields. A binding exists only if every one of those
 * views was found, so its view fields are never null.
 */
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

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class FragmentAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerAudioPlayer;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final MaterialTextView txtCreatePlaylist;

  private FragmentAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerAudioPlayer, @NonNull RecyclerView recyclerPlayList,
      @NonNull MaterialTextView txtCreatePlaylist) {
    this.rootView = rootView;
    this.recyclerAudioPlayer = recyclerAudioPlayer;
    this.recyclerPlayList = recyclerPlayList;
    this.txtCreatePlaylist = txtCreatePlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent adds it afterwards with addView,
    // so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view, with
    // the views checked in field order.
    missingId: {
      id = R.id.recyclerAudioPlayer;
      RecyclerView recyclerAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudioPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerPlayList;
      RecyclerView recyclerPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      id = R.id.txtCreatePlaylist;
      MaterialTextView txtCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePlaylist == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAudioPlayerBinding((ConstraintLayout) rootView, recyclerAudioPlayer,
          recyclerPlayList, txtCreatePlaylist);
    }
    // The numeric id becomes its resource name, such as package:id/recyclerPlayList, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
