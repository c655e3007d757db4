/*
 * Binds pin_entry_7, a NestedScrollView holding a CirclePinField, a check box, a submit button, an
 * icon, a Lottie animation, a header and five more text views, plus two Guidelines. Either inflate
 * overload builds the tree from R.layout.pin_entry_7 and hands its root to bind. bind finds the 13
 * children by ID in a set order and stops at the first missing one with a NullPointerException
 * that names its resource. The result only stores these references; this class reads no state from
 * the pin field or the check box.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


public final class PinEntryBinding7 implements ViewBinding {
  private final NestedScrollView rootView;

  public final LottieAnimationView animationView;

  public final MaterialTextView headerText;

  public final CirclePinField pinField;

  public final AppCompatImageView iconImage;

  public final AppCompatCheckBox rememberCheckBox;

  public final MaterialButton submitButton;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn. Still, both are
   * exposed like the other views and must be present for bind to succeed.
   */
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  public final androidx.constraintlayout.widget.Guideline endGuideline;

  /**
   * Argument order follows the call in bind, not the field order. The five MaterialTextView
   * parameters and the two Guideline parameters are interchangeable to the compiler, so a swap
   * would compile and bind the wrong views.
   */
  private PinEntryBinding7(NestedScrollView rootView,
      LottieAnimationView animationView, MaterialTextView headerText,
      MaterialButton submitButton, CirclePinField pinField,
      AppCompatCheckBox rememberCheckBox, androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline,
      AppCompatImageView iconImage, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText,
      MaterialTextView fifthText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.headerText = headerText;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.rememberCheckBox = rememberCheckBox;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static PinEntryBinding7 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PinEntryBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is handed to bind. A given
    // parent only shapes the root's layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.pin_entry_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinEntryBinding7 bind(View rootView) {
    int id;
    // id is updated before each lookup so the error path reports the lookup that failed. Example:
    // with idPinField absent, the animation, header and submit button are found first, the break
    // leaves id at R.id.idPinField, and the thrown message carries that name.
    missingId: {
      id = R.id.idPinAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idHeaderText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.idSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.idPinField;
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.idRememberCheckBox;
      AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.idStartGuideline;
      // A Guideline counts as a required child like any other; a layout without idStartGuideline
      // fails here.
      androidx.constraintlayout.widget.Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.idEndGuideline;
      androidx.constraintlayout.widget.Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.idPinIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.idPinFirstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.idPinSecondText;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.idPinThirdText;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.idPinFourthText;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.idPinFifthText;
      MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws
      // ClassCastException, not the missing-view exception.
      return new PinEntryBinding7((NestedScrollView) rootView, animationView, headerText,
          submitButton, pinField, rememberCheckBox, startGuideline, endGuideline, iconImage,
          firstText, secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName renders the failing ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
