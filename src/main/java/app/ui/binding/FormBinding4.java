/*
 * Binds the form4 layout: a NestedScrollView root holding a ConstraintLayout container, five text
 * input fields each with a TextInputLayout, several MaterialTextViews and one MaterialButton.
 * inflate expands the layout and passes the root to bind. bind searches for seventeen child ids in
 * a fixed order and, if all are found, passes them by position to the private constructor. The
 * first id that cannot be found ends the search with a NullPointerException naming it. Callers
 * must supply a root that is a NestedScrollView, because bind casts it without a check.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class FormBinding4 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with id actionButton is assigned to this MaterialTextView field, so the layout must
   * put that id on a view of this type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView actionButton;

  @NonNull
  public final MaterialTextView actionButton1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFullName;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFullName;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  /**
   * Filled from the view with id formTitleText, not from an id matching this field's name.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Filled from the view with id textView28.
   */
  @NonNull
  public final MaterialTextView titleText1;

  /**
   * Each argument is stored in the field of the same name. bind must pass them in exactly this
   * order, because the parameter types repeat and a swapped pair would still compile.
   */
  private FormBinding4(@NonNull NestedScrollView rootView, @NonNull MaterialTextView actionButton,
      @NonNull MaterialTextView actionButton1, @NonNull MaterialButton button2,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView descriptionText,
      @NonNull TextInputEditText editTextConfirmPassword,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextFullName,
      @NonNull TextInputEditText editTextPassword, @NonNull TextInputEditText editTextPhone,
      @NonNull TextInputLayout textInputLayoutConfirmPassword,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFullName,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView titleText1) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButton1 = actionButton1;
    this.button2 = button2;
    this.container = container;
    this.descriptionText = descriptionText;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextFullName = editTextFullName;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFullName = textInputLayoutFullName;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.titleText = titleText;
    this.titleText1 = titleText1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the root detached even when parent is given, which still lets the inflater use
    // the parent's layout params. addView attaches it only on request, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.form4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break out of this block id names the view that
    // was not found. For example, if editTextEmail is absent, the message is the prefix followed
    // by that id's resource name, and the later ids are not checked.
    missingId: {
      id = R.id.actionButton;
      MaterialTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButton1;
      MaterialTextView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The edit texts are searched from the root like every other view, not inside their
      // TextInputLayouts, so each id only has to exist somewhere below the root.
      id = R.id.editTextConfirmPassword;
      TextInputEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFullName;
      TextInputEditText editTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFullName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      TextInputEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmPassword;
      TextInputLayout textInputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFullName;
      TextInputLayout textInputLayoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFullName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView28;
      MaterialTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the root cast to
      // NestedScrollView. A root of any other type throws ClassCastException here, after all
      // lookups have succeeded.
      return new FormBinding4((NestedScrollView) rootView, actionButton, actionButton1, button2,
          container, descriptionText, editTextConfirmPassword, editTextEmail, editTextFullName,
          editTextPassword, editTextPhone, textInputLayoutConfirmPassword, textInputLayoutEmail,
          textInputLayoutFullName, textInputLayoutPassword, textInputLayoutPhone, titleText,
          titleText1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
