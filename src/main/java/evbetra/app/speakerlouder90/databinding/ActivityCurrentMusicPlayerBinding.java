/*
 * Binds the music-player screen layout to typed fields: back button, top bar, two cover images,
 * next and previous buttons, a seek bar, a play/pause toggle and four text views. Both inflate
 * methods end in bind, which callers may also use on a root they inflated themselves. bind finds
 * all twelve children by id in field order and returns the holder only when every one is present;
 * otherwise it throws naming the first absent id. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class ActivityCurrentMusicPlayerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires; the child fields are
   * final, so one instance always points at the views it was built with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ShapeableImageView imgFullScreen;

  @NonNull
  public final MaterialButton imgNext;

  @NonNull
  public final MaterialButton imgPrevious;

  @NonNull
  public final ShapeableImageView imgSmallCoverImage;

  /**
   * A seek bar rather than a plain indicator, so it takes user drags as well as showing position.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  /**
   * A toggle, so it keeps a checked state of its own instead of only firing clicks.
   */
  @NonNull
  public final AppCompatToggleButton tbPlayPause;

  @NonNull
  public final MaterialTextView txtArtistName;

  @NonNull
  public final MaterialTextView txtCurrentTime;

  @NonNull
  public final MaterialTextView txtMaxTime;

  @NonNull
  public final MaterialTextView txtSongName;

  private ActivityCurrentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clTop,
      @NonNull ShapeableImageView imgFullScreen, @NonNull MaterialButton imgNext,
      @NonNull MaterialButton imgPrevious, @NonNull ShapeableImageView imgSmallCoverImage,
      @NonNull AppCompatSeekBar progress, @NonNull AppCompatToggleButton tbPlayPause,
      @NonNull MaterialTextView txtArtistName, @NonNull MaterialTextView txtCurrentTime,
      @NonNull MaterialTextView txtMaxTime, @NonNull MaterialTextView txtSongName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTop = clTop;
    this.imgFullScreen = imgFullScreen;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgSmallCoverImage = imgSmallCoverImage;
    this.progress = progress;
    this.tbPlayPause = tbPlayPause;
    this.txtArtistName = txtArtistName;
    this.txtCurrentTime = txtCurrentTime;
    this.txtMaxTime = txtMaxTime;
    this.txtSongName = txtSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from that parent; the
    // view is added only when attachToParent is true, and that case needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_current_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentMusicPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, so with several views absent only the
    // earliest is reported; e.g. if both imgNext and txtSongName are missing, the message names
    // imgNext.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      // The result of each lookup is cast to the declared type here, so a view with this id of
      // another class throws ClassCastException rather than being skipped.
      ShapeableImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.imgNext;
      MaterialButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      MaterialButton imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.imgSmallCoverImage;
      ShapeableImageView imgSmallCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallCoverImage == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tbPlayPause;
      AppCompatToggleButton tbPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tbPlayPause == null) {
        break missingId;
      }

      id = R.id.txtArtistName;
      MaterialTextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      MaterialTextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtMaxTime;
      MaterialTextView txtMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTime == null) {
        break missingId;
      }

      id = R.id.txtSongName;
      MaterialTextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast of the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCurrentMusicPlayerBinding((ConstraintLayout) rootView, btnBack, clTop,
          imgFullScreen, imgNext, imgPrevious, imgSmallCoverImage, progress, tbPlayPause,
          txtArtistName, txtCurrentTime, txtMaxTime, txtSongName);
    }
    // id still holds the value set just before the failed lookup, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
