/*
 * Turns the contract detail layout, or an already inflated view of it, into one object holding
 * typed references to its children. Both inflate overloads inflate the layout, optionally attach
 * it to a parent, and then pass the root to bind. bind resolves each child by resource ID in a
 * fixed order, casting each to its declared class, and stops at the first one that is absent. The
 * result is either a complete instance or an exception naming the missing ID. Callers use the
 * public final fields directly and reach the root only through getRoot().
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the contract detail layout. Every child field is non-null once constructed, because
 * bind refuses to build an instance unless all 29 lookups succeed. The root is kept private and
 * exposed only through getRoot().
 */
public final class ContractDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the incoming root to that class. A root of any
   * other class fails with ClassCastException in bind, before any instance exists.
   */
  private final NestedScrollView root;

  public final AppCompatImageView closeIcon;

  public final MaterialButton confirmButton;

  public final MaterialTextView titleText;

  public final IndeterminateCheckBox checkBox;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility applies to the views it
   * references rather than to a view of its own; it is still looked up and stored like any other
   * child.
   */
  public final Group leftGroup;

  public final Group rightGroup;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconFive;

  public final MaterialTextView subtitleText;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final MaterialTextView captionOne;

  public final MaterialTextView captionTwo;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final MaterialTextView footnoteOne;

  public final MaterialTextView footnoteTwo;

  /**
   * Both divider fields are plain View, and bind applies no cast to them, so whatever view class
   * sits under those IDs is accepted.
   */
  public final View dividerOne;

  public final View dividerTwo;

  /**
   * Stores each argument as given, with no checks; non-null values come only from bind. Several
   * neighbouring parameters share a type (five AppCompatImageView icons, six TextView labels), so
   * a swapped argument in bind's call would still compile and silently bind the wrong view. The
   * argument order there must match this list exactly.
   */
  private ContractDetailBinding(NestedScrollView rootView,
      AppCompatImageView closeIcon, MaterialButton confirmButton,
      MaterialTextView titleText, IndeterminateCheckBox checkBox,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      Group leftGroup, Group rightGroup, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive,
      MaterialTextView subtitleText, TextView valueOne,
      TextView valueTwo, TextView valueThree,
      MaterialTextView captionOne, MaterialTextView captionTwo,
      TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix,
      MaterialTextView footnoteOne, MaterialTextView footnoteTwo,
      View dividerOne, View dividerTwo) {
    this.root = rootView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.subtitleText = subtitleText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.footnoteOne = footnoteOne;
    this.footnoteTwo = footnoteTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params and is not attached
   * anywhere.
   */
  public static ContractDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContractDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach false lets it create layout params suited to parent
    // while leaving the actual attaching to the lines below.
    View root = inflater.inflate(R.layout.contract_detail, parent, false);
    // attachToParent true with a null parent throws at addView, so callers who attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  public static ContractDetailBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    // The order of the 29 lookups below decides which ID is reported when several children are
    // missing. Example: if closeIconId resolves but confirmButtonId does not, id stays
    // confirmButtonId and the remaining 27 lookups never run.
    missingId: {
      id = R.id.closeIconId;
      // Each cast assumes the view under that ID has the named class or a subclass of it. A view
      // of another class raises ClassCastException here, not the missing-view
      // NullPointerException.
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirmButtonId;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleTextId;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.checkBoxId;
      IndeterminateCheckBox checkBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.leftPanelId;
      ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanelId;
      ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.leftGroupId;
      Group leftGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.rightGroupId;
      Group rightGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.iconOneId;
      AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwoId;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThreeId;
      AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFourId;
      AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFiveId;
      AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.subtitleTextId;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueOneId;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwoId;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThreeId;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.captionOneId;
      MaterialTextView captionOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.captionTwoId;
      MaterialTextView captionTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.labelOneId;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwoId;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThreeId;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFourId;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFiveId;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSixId;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.footnoteOneId;
      MaterialTextView footnoteOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteOne == null) {
        break missingId;
      }

      id = R.id.footnoteTwoId;
      MaterialTextView footnoteTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteTwo == null) {
        break missingId;
      }

      id = R.id.dividerOneId;
      // No cast, so the lookup itself is the only requirement for this field and for dividerTwo.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwoId;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The root cast is the last check; a root
      // that is not a NestedScrollView fails here.
      return new ContractDetailBinding((NestedScrollView) rootView, closeIcon, confirmButton,
          titleText, checkBox, leftPanel, rightPanel, leftGroup, rightGroup, iconOne, iconTwo,
          iconThree, iconFour, iconFive, subtitleText, valueOne, valueTwo, valueThree, captionOne,
          captionTwo, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, footnoteOne,
          footnoteTwo, dividerOne, dividerTwo);
    }
    // Runs only after a break, with id holding the ID of the first child not found.
    // getResourceName turns that number into its resource name so the message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
