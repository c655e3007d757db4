/*
 * Binds the form3 layout under a NestedScrollView root. It holds a header, three buttons, four
 * dividers, a text input with its TextInputLayout, an icon, a RecyclerView, five
 * MaterialTextViews, a footer layout and a SwitchMaterial. inflate produces the tree, and bind
 * resolves nineteen child ids one after another into public final fields. If any id is not found,
 * bind stops there and throws a NullPointerException carrying that id's resource name, so a caller
 * receives either every view or none.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Each of the four dividers is resolved from its own id and checked on its own.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * inputField and inputLayout come from separate ids and are checked separately, in that order,
   * with the icon between them.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Only located here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * The twenty parameters follow the field order and bind passes them by position, so reordering
   * either list silently swaps views of matching types.
   */
  private FormBinding3(@NonNull NestedScrollView rootView, @NonNull RelativeLayout headerLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton retryButton,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull TextInputEditText inputField, @NonNull ImageView iconImage,
      @NonNull TextInputLayout inputLayout, @NonNull RecyclerView itemsList,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView footerText,
      @NonNull RelativeLayout footerLayout, @NonNull MaterialTextView labelText,
      @NonNull SwitchMaterial enableSwitch, @NonNull MaterialTextView hintText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.inputLayout = inputLayout;
    this.itemsList = itemsList;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.enableSwitch = enableSwitch;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView passed to bind, the same object inflate may have attached to
    // parent.
    return rootView;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-based layout params are
    // created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; the attach step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.form3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here decides the error: if formSaveButton and formEnableSwitch are both missing,
    // only formSaveButton is named, because the switch is never reached.
    missingId: {
      id = R.id.formHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formSaveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.formCancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.formRetryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // dividerOne is filled from the id named divider, while the other three use form-prefixed
      // ids.
      id = R.id.divider;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.formDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.formDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.formDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.formInputField;
      // The generic lookup casts to the variable's type, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.formIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.formItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.formSummaryText;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.formFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.formFooterLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.formLabelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.formEnableSwitch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      // hintText is filled from the messageText id.
      id = R.id.messageText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nineteen lookups succeed, so a wrong
      // root type shows up as ClassCastException at this point.
      return new FormBinding3((NestedScrollView) rootView, headerLayout, titleText, saveButton,
          cancelButton, retryButton, dividerOne, dividerTwo, dividerThree, dividerFour, inputField,
          iconImage, inputLayout, itemsList, summaryText, footerText, footerLayout, labelText,
          enableSwitch, hintText);
    }
    // Only a break reaches this line, so id holds the last id tried; getResourceName renders it as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
