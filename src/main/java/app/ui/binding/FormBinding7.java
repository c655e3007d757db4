/*
 * Binds the form7 layout: a NestedScrollView root holding a confirm button, two text input fields
 * with their layouts, a heading text and an included reference section. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each child in order, wraps the
 * reference view in its own ChipBinding and throws with the missing id when any lookup fails.
 */
package app.ui.binding;

import digital.neobank.databinding.ChipBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class FormBinding7 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final View line;

  @NonNull
  public final TextInputEditText action;

  @NonNull
  public final TextInputEditText note;

  @NonNull
  public final ChipBinding reference;

  @NonNull
  public final TextInputLayout actionLayout;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextView header;

  /**
   * Private so that only bind creates instances, after every view has been found.
   */
  private FormBinding7(@NonNull NestedScrollView rootView, @NonNull MaterialButton confirm,
      @NonNull View line, @NonNull TextInputEditText action, @NonNull TextInputEditText note,
      @NonNull ChipBinding reference, @NonNull TextInputLayout actionLayout,
      @NonNull TextInputLayout noteLayout, @NonNull TextView header) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.line = line;
    this.action = action;
    this.note = note;
    this.reference = reference;
    this.actionLayout = actionLayout;
    this.noteLayout = noteLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the form's own root rather than the
    // parent. Attaching, when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.form7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding7 bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The field line comes from the id separator.
      id = R.id.separator;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.action;
      TextInputEditText action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.reference;
      View reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }
      // Built right after the presence check, so ChipBinding.bind only ever receives a non-null
      // view; the outer binding keeps just this wrapper.
      ChipBinding binding_reference = ChipBinding.bind(reference);

      id = R.id.action_layout;
      TextInputLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.note_layout;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      // The field header is filled from the id heading.
      id = R.id.heading;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise this cast throws a ClassCastException after
      // all the lookups have succeeded.
      return new FormBinding7((NestedScrollView) rootView, confirm, line, action, note,
          binding_reference, actionLayout, noteLayout, header);
    }
    // Reached only through a break; id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
