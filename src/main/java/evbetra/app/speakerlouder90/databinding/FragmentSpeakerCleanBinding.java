/*
 * Gives typed, non-null access to nine views of the fragment_speaker_clean layout, whose root is a
 * ScrollView rather than a ConstraintLayout. Callers get an instance either through inflate, which
 * forwards the new tree to bind, or by calling bind on an existing tree. bind resolves every child
 * by id in a fixed order and throws NullPointerException naming the first id it cannot find, so a
 * partly filled binding is never returned. The radio buttons and the radio group are each found by
 * their own id, not through one another.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import evbetra.app.speakerlouder90.R;

public final class FragmentSpeakerCleanBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts the view passed in to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnProgress;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ConstraintLayout clRound;

  @NonNull
  public final FrameLayout flAdMob;

  /**
   * Typed as the Material CircularProgressIndicator; the view under pb_clean must be of this
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator pbClean;

  @NonNull
  public final MaterialRadioButton rbEar;

  @NonNull
  public final MaterialRadioButton rbSpeaker;

  @NonNull
  public final RadioGroup rgSpeaker;

  private FragmentSpeakerCleanBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnProgress, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnStop, @NonNull ConstraintLayout clRound,
      @NonNull FrameLayout flAdMob, @NonNull CircularProgressIndicator pbClean,
      @NonNull MaterialRadioButton rbEar, @NonNull MaterialRadioButton rbSpeaker,
      @NonNull RadioGroup rgSpeaker) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.clRound = clRound;
    this.flAdMob = flAdMob;
    this.pbClean = pbClean;
    this.rbEar = rbEar;
    this.rbSpeaker = rbSpeaker;
    this.rgSpeaker = rgSpeaker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakerCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the ScrollView root and not parent; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_speaker_clean, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakerCleanBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block while id still holds the failing id for the
    // message below; with several ids missing, only the first in this order, starting at
    // btn_progress, is reported.
    missingId: {
      id = R.id.btn_progress;
      MaterialButton btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cl_round;
      ConstraintLayout clRound = ViewBindings.findChildViewById(rootView, id);
      if (clRound == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.pb_clean;
      CircularProgressIndicator pbClean = ViewBindings.findChildViewById(rootView, id);
      if (pbClean == null) {
        break missingId;
      }

      id = R.id.rb_ear;
      MaterialRadioButton rbEar = ViewBindings.findChildViewById(rootView, id);
      if (rbEar == null) {
        break missingId;
      }

      id = R.id.rb_speaker;
      MaterialRadioButton rbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeaker == null) {
        break missingId;
      }

      id = R.id.rg_speaker;
      RadioGroup rgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeaker == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentSpeakerCleanBinding((ScrollView) rootView, btnProgress, btnStart, btnStop,
          clRound, flAdMob, pbClean, rbEar, rbSpeaker, rgSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
