/*
 * Binds the fragment_music layout to seven typed view fields. inflate builds the tree and passes
 * its root to bind, which looks up each id in turn. The object is built only once all seven are
 * found. The first missing id ends the lookups with a NullPointerException that names it.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMusic;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final AppCompatToggleButton togglePlay;

  @NonNull
  public final MaterialTextView tvMusicName;

  /**
   * Private, so instances come only from bind. It stores the arguments unchecked, since bind has
   * already rejected nulls.
   */
  private FragmentMusicBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnPrevious, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMusic, @NonNull FrameLayout flAdMob,
      @NonNull AppCompatToggleButton togglePlay, @NonNull MaterialTextView tvMusicName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clMain = clMain;
    this.clMusic = clMusic;
    this.flAdMob = flAdMob;
    this.togglePlay = togglePlay;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through inflate would make it return the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // Requires a non-null parent when true. The view is added before bind, so it stays attached
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return, so the code after this block runs only with id set to the lookup
    // that came back null.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_music;
      ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.toggle_play;
      // The generic lookup casts to AppCompatToggleButton on assignment. A view of another class
      // under toggle_play throws ClassCastException instead of reaching the null check.
      AppCompatToggleButton togglePlay = ViewBindings.findChildViewById(rootView, id);
      if (togglePlay == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      MaterialTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; any other root type fails this cast.
      return new FragmentMusicBinding((ScrollView) rootView, btnNext, btnPrevious, clMain, clMusic,
          flAdMob, togglePlay, tvMusicName);
    }
    // For a missing tv_music_name, the message ends with the resource name in the
    // package:id/tv_music_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
