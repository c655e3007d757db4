/*
 * Gives typed access to the nineteen required child views of the form_edit layout, whose root is a
 * NestedScrollView. The inflate overloads load the layout and hand the root to bind, which looks
 * up each child by id, stops at the first absent one, and passes the results to the private
 * constructor. The lookup order differs from the field and constructor order: summary labels one
 * and two and both input layouts are searched before labelError and labelHelper. When several
 * views are missing, the exception therefore names the one searched first.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class FormEditBinding implements ViewBinding{
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCheckBox checkBoxFirst;

  @NonNull
  public final MaterialCheckBox checkBoxSecond;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final MaterialTextView labelTitle;

  @NonNull
  public final MaterialTextView labelHint;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final MaterialTextView labelError;

  @NonNull
  public final MaterialTextView labelHelper;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final MaterialTextView labelSummaryOne;

  @NonNull
  public final MaterialTextView labelSummaryTwo;

  @NonNull
  public final MaterialTextView labelSummaryThree;

  /**
   * The private root, returned by getRoot; bind casts the given view to NestedScrollView before
   * storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each parameter is stored unchanged in the field of the same name. The instance exists only
   * after bind has found every view, so no field is ever null.
   */
  private FormEditBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton submitButton,
        @NonNull MaterialCheckBox checkBoxFirst, @NonNull MaterialCheckBox checkBoxSecond,
        @NonNull View dividerTop, @NonNull View dividerBottom,
        @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputEmail,
        @NonNull MaterialTextView labelTitle, @NonNull MaterialTextView labelHint,
        @NonNull AppCompatRadioButton radioYes, @NonNull AppCompatRadioButton radioNo,
        @NonNull RelativeLayout optionsLayout, @NonNull MaterialTextView labelError,
        @NonNull MaterialTextView labelHelper, @NonNull TextInputLayout inputLayoutName,
        @NonNull TextInputLayout inputLayoutEmail, @NonNull MaterialTextView labelSummaryOne,
        @NonNull MaterialTextView labelSummaryTwo, @NonNull MaterialTextView labelSummaryThree) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.inputName = inputName;
    this.inputEmail = inputEmail;
    this.labelTitle = labelTitle;
    this.labelHint = labelHint;
    this.radioYes = radioYes;
    this.radioNo = radioNo;
    this.optionsLayout = optionsLayout;
    this.labelError = labelError;
    this.labelHelper = labelHelper;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutEmail = inputLayoutEmail;
    this.labelSummaryOne = labelSummaryOne;
    this.labelSummaryTwo = labelSummaryTwo;
    this.labelSummaryThree = labelSummaryThree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is neither attached nor given parent layout params, and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back; if attachToParent is
    // true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.form_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the lookup that
    // failed.
    int id;
    // Each lookup that returns null breaks out here, skipping every later lookup and the
    // constructor. For example, a missing checkBoxSecond leaves id as R.id.checkBoxSecondId after
    // submitButton and checkBoxFirst were found.
    missingId: {
      id = R.id.submitButtonId;
      // findChildViewById returns null when no view under rootView has this id. A view with this
      // id but of another type throws ClassCastException at the assignment instead.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.checkBoxFirstId;
      MaterialCheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = R.id.checkBoxSecondId;
      MaterialCheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = R.id.dividerTopId;
      // Both dividers are taken as plain View, so a view of any type with these ids is accepted.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottomId;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.inputNameId;
      // The edit fields and their TextInputLayout wrappers are looked up separately, and all four
      // must be present.
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputEmailId;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.labelTitleId;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.labelHintId;
      MaterialTextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.radioYesId;
      AppCompatRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.radioNoId;
      AppCompatRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.optionsLayoutId;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // From here the lookup order leaves the constructor's order. If both labelError and
      // labelSummaryOne are missing, the exception names labelSummaryOneId, because it is searched
      // first.
      id = R.id.labelSummaryOneId;
      MaterialTextView labelSummaryOne = ViewBindings.findChildViewById(rootView, id);
      if (labelSummaryOne == null) {
        break missingId;
      }

      id = R.id.labelSummaryTwoId;
      MaterialTextView labelSummaryTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelSummaryTwo == null) {
        break missingId;
      }

      id = R.id.inputLayoutNameId;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmailId;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.labelErrorId;
      MaterialTextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelHelperId;
      MaterialTextView labelHelper = ViewBindings.findChildViewById(rootView, id);
      if (labelHelper == null) {
        break missingId;
      }

      id = R.id.labelSummaryThreeId;
      MaterialTextView labelSummaryThree = ViewBindings.findChildViewById(rootView, id);
      if (labelSummaryThree == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter order after optionsLayout:
      // labelError, labelHelper, inputLayoutName, inputLayoutEmail, labelSummaryOne and
      // labelSummaryTwo. Only the types are checked, so the assignment follows the position of
      // each argument.
      return new FormEditBinding((NestedScrollView) rootView, submitButton, checkBoxFirst,
          checkBoxSecond, dividerTop, dividerBottom, inputName, inputEmail, labelTitle, labelHint,
          radioYes, radioNo, optionsLayout, labelError, labelHelper, inputLayoutName,
          inputLayoutEmail, labelSummaryOne, labelSummaryTwo, labelSummaryThree);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry for
    // the failed id, and the message appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
