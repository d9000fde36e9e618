/*
 * Binds the add-custom-sound dialog layout, whose root must be a CardView, to two buttons, a text
 * input for the preset name and a title text view. inflate creates the root without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind resolves the four child ids in order
 * and throws a NullPointerException naming the first missing id. Only after all four are found
 * does it cast the root and build the binding.
 */
package evbetra.app.speakerlouder90.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogAddCustomSoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtPresetName;

  @NonNull
  public final MaterialTextView txtCustom;

  private DialogAddCustomSoundBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtPresetName, @NonNull MaterialTextView txtCustom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtPresetName = edtPresetName;
    this.txtCustom = txtCustom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so callers such as dialogs can place getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_custom_sound, parent, false);
    if (attachToParent) {
      // Attaching is explicit here, so attachToParent set to true with a null parent fails at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPresetName;
      TextInputEditText edtPresetName = ViewBindings.findChildViewById(rootView, id);
      // The lookup is typed, so the view under edtPresetName must be a TextInputEditText. A plain
      // EditText under that id causes a ClassCastException rather than the missing-view error.
      if (edtPresetName == null) {
        break missingId;
      }

      id = R.id.txtCustom;
      MaterialTextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      // The CardView cast happens only after all four lookups succeed. A root of another class
      // passes every id check and then throws a ClassCastException here.
      return new DialogAddCustomSoundBinding((CardView) rootView, btnCancel, btnSave, edtPresetName,
          txtCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
