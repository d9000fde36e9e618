/*
 * Binds the layout_floating_ball layout: a FrameLayout root holding one ImageView button. inflate
 * builds the tree and passes the root to bind. bind finds the button by id and uses the root
 * itself for the flQuickBall field. It throws if the button is absent.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class LayoutFloatingBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnQuickBall;

  @NonNull
  public final FrameLayout flQuickBall;

  private LayoutFloatingBallBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView btnQuickBall, @NonNull final FrameLayout flQuickBall) {
    this.rootView = rootView;
    this.btnQuickBall = btnQuickBall;
    this.flQuickBall = flQuickBall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. addView then attaches
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingBallBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The button is the only view that is searched for, so btn_quick_ball is the only id the
      // error path can name.
      id = R.id.btn_quick_ball;
      ImageView btnQuickBall = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBall == null) {
        break missingId;
      }

      // flQuickBall is the root itself, taken by cast because a child search would not match the
      // root. So flQuickBall and getRoot() are one and the same object.
      FrameLayout flQuickBall = (FrameLayout) rootView;

      return new LayoutFloatingBallBinding((FrameLayout) rootView, btnQuickBall, flQuickBall);
    }
    // The exception message gives the resource name of the missing button rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
