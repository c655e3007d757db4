/*
 * Holds typed references to the views of the checkbox_row layout, so callers can reach its
 * checkbox, input field, buttons, groups and message text without doing their own lookups. Either
 * inflate the layout with inflate, which hands the new tree to bind, or call bind on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and throws as soon
 * as one is absent. Once built, the instance only exposes the views it captured and keeps no other
 * state.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckboxRowBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot as the ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IndeterminateCheckBox checkBox;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageButton actionButton;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references rather than a single view; helperGroup below works the same way.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group helperGroup;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialTextView messageText;

  private CheckboxRowBinding(@NonNull ConstraintLayout root,
      @NonNull IndeterminateCheckBox checkBox, @NonNull View separator,
      @NonNull AppCompatEditText inputField, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatImageButton actionButton, @NonNull Group errorGroup,
      @NonNull Group helperGroup, @NonNull View bottomDivider,
      @NonNull MaterialTextView messageText) {
    this.root = root;
    this.checkBox = checkBox;
    this.separator = separator;
    this.inputField = inputField;
    this.clearButton = clearButton;
    this.actionButton = actionButton;
    this.errorGroup = errorGroup;
    this.helperGroup = helperGroup;
    this.bottomDivider = bottomDivider;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the row root itself is
    // returned rather than the parent; parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was missing and the
    // code after the block reports it.
    int id;
    missingId: {
      id = R.id.checkbox_row_check_box;
      // The result is assigned to the declared widget type; a view with this id but of another
      // class fails here with a ClassCastException rather than yielding null.
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_row_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if the checkbox and separator are
      // found but this one is not, id still holds checkbox_row_input_field and the exception names
      // that resource.
      id = R.id.checkbox_row_input_field;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.checkbox_row_clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.checkbox_row_action_button;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.checkbox_row_error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_row_helper_group;
      Group helperGroup = ViewBindings.findChildViewById(rootView, id);
      if (helperGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_row_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.checkbox_row_message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new CheckboxRowBinding((ConstraintLayout) rootView, checkBox, separator, inputField,
          clearButton, actionButton, errorGroup, helperGroup, bottomDivider, messageText);
    }
    // Only reached by a break; turns the numeric id into its full resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
