/*
 * Gives callers typed access to a scrolling form with a close icon, two buttons, two text inputs
 * with their TextInputLayouts, a title and a message. inflate builds the tree from its layout
 * resource and passes it to bind, or bind can be applied to an existing tree. bind runs nine
 * lookups in a fixed order and constructs the holder only when every one returns a view. Otherwise
 * it throws naming the first id that was not found. The root is a NestedScrollView and is only
 * cast, not looked up.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the scrolling form layout with two inputs and two buttons.
 */
public final class FormScrollBinding3 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The other fields are its descendants found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  private FormScrollBinding3(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies only layout parameters, then
    // attaches manually. With attachToParent true, parent has to be non-null, or addView throws.
    View root = inflater.inflate(R.layout.form_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding3 bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order below, and id is updated before each one. For example, if
    // firstInput and messageText are both absent, the block is left at the fourth lookup with id
    // set to firstInputId, so only that id appears in the message.
    missingId: {
      id = R.id.closeIconId;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.primaryButtonId;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButtonId;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The edit texts are found before their TextInputLayouts, each by its own id. Nothing here
      // checks that an edit text actually sits inside the layout with the matching name.
      id = R.id.firstInputId;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInputId;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // A view at this id that is not a TextInputLayout throws ClassCastException at the
      // assignment rather than taking the missing-id path.
      id = R.id.firstInputLayoutId;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayoutId;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // The title uses formTitleTextId, not the title ids used by the other bindings in this
      // package.
      id = R.id.formTitleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageTextId;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nine children are found, so a wrong
      // root type surfaces only when the layout is otherwise complete.
      return new FormScrollBinding3((NestedScrollView) rootView, closeIcon, primaryButton,
          secondaryButton, firstInput, secondInput, firstInputLayout, secondInputLayout, titleText,
          messageText);
    }
    // Turns the numeric id into its package:type/name resource name, for example for a missing
    // messageTextId. getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
