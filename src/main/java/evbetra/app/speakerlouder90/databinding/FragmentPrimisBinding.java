/*
 * Binds the fragment_primis layout, exposing its ConstraintLayout root both through getRoot and as
 * ctlPrimis, along with one ScrollView child found by id. inflate creates the tree and passes it
 * to bind, which throws if that child is missing.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evbetra.app.speakerlouder90.R;

public final class FragmentPrimisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPrimis;

  @NonNull
  public final ScrollView slvPrimis;

  private FragmentPrimisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPrimis, @NonNull ScrollView slvPrimis) {
    this.rootView = rootView;
    this.ctlPrimis = ctlPrimis;
    this.slvPrimis = slvPrimis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; parent, if given, only supplies
    // layout parameters, and when attachToParent is true it must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_primis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctlPrimis is the root itself rather than a looked-up child, so it is the same object
      // getRoot returns; this cast runs before any lookup, so a root of another type fails with
      // ClassCastException first.
      ConstraintLayout ctlPrimis = (ConstraintLayout) rootView;

      id = R.id.slv_primis;
      ScrollView slvPrimis = ViewBindings.findChildViewById(rootView, id);
      if (slvPrimis == null) {
        break missingId;
      }

      return new FragmentPrimisBinding((ConstraintLayout) rootView, ctlPrimis, slvPrimis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
