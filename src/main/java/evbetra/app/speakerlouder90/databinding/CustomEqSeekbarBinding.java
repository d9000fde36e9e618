/*
 * Binds the equaliser seek bar layout to four typed views: a label, a vertical seek bar and two
 * plain views named for a gradient and lines. inflate attaches the layout's views to a required
 * parent and binds that parent as the root. bind resolves the four ids in a fixed order, and the
 * first missing one aborts construction. Every field is therefore non-null once an instance
 * exists.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;
import evbetra.app.speakerlouder90.ui.VerticalSeekBar;

public final class CustomEqSeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvEq;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewLines;

  private CustomEqSeekbarBinding(@NonNull View rootView, @NonNull MaterialTextView tvEq,
      @NonNull VerticalSeekBar verticalSeekBar, @NonNull View viewGradient,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvEq = tvEq;
    this.verticalSeekBar = verticalSeekBar;
    this.viewGradient = viewGradient;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEqSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent at inflation time, so parent already holds the layout's
    // children when bind searches it.
    inflater.inflate(R.layout.custom_eq_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEqSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below,
    // skipping the constructor.
    missingId: {
      id = R.id.tv_eq;
      MaterialTextView tvEq = ViewBindings.findChildViewById(rootView, id);
      if (tvEq == null) {
        break missingId;
      }

      id = R.id.vertical_seek_bar;
      VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      return new CustomEqSeekbarBinding(rootView, tvEq, verticalSeekBar, viewGradient, viewLines);
    }
    // getResourceName turns the numeric id left in id into its resource name. For example, if
    // tv_eq and vertical_seek_bar are found but view_gradient is missing, id holds
    // R.id.view_gradient and the message ends with id/view_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
