package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

/**
 * Holds the views of activity_single_playlist. Every public field is non-null once bind returns,
 * because bind throws rather than leave one unset.
 */
public final class ActivitySinglePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final FloatingActionButton fabAddMusic;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerAudioPlayer;

  @NonNull
  public final MaterialTextView txtNoSong;

  private ActivitySinglePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull FloatingActionButton fabAddMusic,
      @NonNull FrameLayout flAdMob, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerAudioPlayer, @NonNull MaterialTextView txtNoSong) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fabAddMusic = fabAddMusic;
    this.flAdMob = flAdMob;
    this.progress = progress;
    this.recyclerAudioPlayer = recyclerAudioPlayer;
    this.txtNoSong = txtNoSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so root is the layout's own top view
   * and not parent. Parent still supplies the layout params. When attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivitySinglePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePlaylistBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view that was not found.
    // The lookup order is the order below.
    int id;
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fabAddMusic;
      FloatingActionButton fabAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMusic == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerAudioPlayer;
      RecyclerView recyclerAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudioPlayer == null) {
        break missingId;
      }

      id = R.id.txtNoSong;
      MaterialTextView txtNoSong = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSong == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivitySinglePlaylistBinding((ConstraintLayout) rootView, btnBack, fabAddMusic,
          flAdMob, progress, recyclerAudioPlayer, txtNoSong);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
