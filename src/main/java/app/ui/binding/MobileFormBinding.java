/*
 * Gives typed access to the mobile_form layout, whose root is a NestedScrollView holding a
 * mobile-number input, a checkbox, a switch, a button, and several labels and images. inflate
 * creates the tree and delegates to bind. bind resolves sixteen children by id in order and exits
 * at the first one missing, throwing with its resource name. The scrollView field is not looked up
 * but is the root itself, so getRoot() and scrollView return one object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


import digital.neobank.core.components.checkbox.IndeterminateCheckBox;
import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class MobileFormBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field; both are set from the cast rootView in bind.
   */
  private final NestedScrollView root;

  public final AppCompatImageView imageStart;

  public final AppCompatImageView imageEnd;

  public final LinearLayout container;

  public final MaterialButton actionButton;

  public final MaterialTextView titleText;

  public final IndeterminateCheckBox checkBox;

  public final View separatorTop;

  public final View separatorBottom;

  public final CustomETMobileNumber mobileNumberInput;

  public final LinearLayout optionsContainer;

  public final SwitchMaterial toggleSwitch;

  /**
   * Not a child: bind assigns the root view here, so calls on it act on the whole form's scroll
   * container.
   */
  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelTwo;

  public final MaterialTextView labelThree;

  public final MaterialTextView labelFour;

  /**
   * Private and called only from bind after every lookup has succeeded. The parameters follow
   * bind's argument list one to one, and several share a type (four MaterialTextViews, two
   * LinearLayouts, two images, two separators), so a reorder would compile but cross-wire fields.
   */
  private MobileFormBinding(NestedScrollView rootView,
      AppCompatImageView imageStart, AppCompatImageView imageEnd,
      LinearLayout container, MaterialButton actionButton,
      MaterialTextView titleText, IndeterminateCheckBox checkBox,
      View separatorTop, View separatorBottom,
      CustomETMobileNumber mobileNumberInput, LinearLayout optionsContainer,
      SwitchMaterial toggleSwitch, NestedScrollView scrollView,
      TextInputLayout inputLayout, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree,
      MaterialTextView labelFour) {
    this.root = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.container = container;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.mobileNumberInput = mobileNumberInput;
    this.optionsContainer = optionsContainer;
    this.toggleSwitch = toggleSwitch;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static MobileFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies layout params here. Adding the root to it happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves the failing id behind. Example: with
   * mobileFormCheckBox missing, the lookups stop after the title text and the exception names
   * mobileFormCheckBox, whatever the later ids are.
   */
  public static MobileFormBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.mobileFormImageStart;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.mobileFormImageEnd;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.mobileFormContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mobileFormActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mobileFormTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mobileFormCheckBox;
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mobileFormSeparatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // Looked up by the unprefixed id dividerLine, the same id name the detail-card binding uses.
      // The lookup searches only below this root, so the other layout's view is never matched
      // here.
      id = R.id.dividerLine;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.mobileFormNumberInput;
      CustomETMobileNumber mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.mobileFormOptionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.mobileFormToggleSwitch;
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than searched for. If the root is not a
      // NestedScrollView, a ClassCastException is thrown at this point and the remaining five ids
      // are never checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.mobileFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.mobileFormLabelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.mobileFormLabelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.mobileFormLabelThree;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.mobileFormLabelFour;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object as
      // scrollView.
      return new MobileFormBinding((NestedScrollView) rootView, imageStart, imageEnd, container,
          actionButton, titleText, checkBox, separatorTop, separatorBottom, mobileNumberInput,
          optionsContainer, toggleSwitch, scrollView, inputLayout, labelOne, labelTwo, labelThree,
          labelFour);
    }
    // Resolves the failing id to its resource name. This runs only after a break, never when
    // construction has succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
