/*
 * Wraps the pin_verification layout: a NestedScrollView root and thirteen required descendants,
 * including a LottieAnimationView, a CirclePinField, a MaterialButton, a checkbox, two Guidelines,
 * an image and six MaterialTextViews. inflate creates the tree from the layout resource and hands
 * it to bind. bind looks the children up one after another and throws NullPointerException naming
 * the first id it cannot find. Every field is final and set once by the private constructor, so a
 * returned binding always refers to the complete set of views.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;

public final class PinVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Guidelines are resolved like any other child, so removing either one from the layout makes
   * bind throw even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  private PinVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView headingText,
      @NonNull MaterialButton submitButton, @NonNull CirclePinField pinField,
      @NonNull AppCompatCheckBox checkBox, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour,
      @NonNull MaterialTextView textFive) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.headingText = headingText;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.checkBox = checkBox;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll container itself, not its inner content, so adding this root to a parent
    // adds the whole scrollable screen.
    return rootView;
  }

  @NonNull
  public static PinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than parent, which is what bind
    // requires. A requested attachment is done by addView and fails if parent is null.
    View root = inflater.inflate(R.layout.pin_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only id survives a break out of this labeled block; the views found so far are discarded and
    // no binding is built.
    missingId: {
      id = R.id.pin_verification_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.pin_verification_heading_text;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.pin_verification_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Typed as CirclePinField, so the view at this id must be of that class or the assignment
      // from the generic lookup fails with ClassCastException.
      id = R.id.pin_verification_pin_field;
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.pin_verification_check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // For example, if every lookup up to the checkbox succeeds but this guideline is missing, id
      // is R.id.pin_verification_guideline_start at the break and the message ends with
      // id/pin_verification_guideline_start.
      id = R.id.pin_verification_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.pin_verification_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.pin_verification_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pin_verification_text_one;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.pin_verification_text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.pin_verification_text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.pin_verification_text_four;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.pin_verification_text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Thirteen children plus the root are passed in constructor order. The compiler cannot tell
      // the six MaterialTextView parameters apart, so their order must be kept by hand.
      return new PinVerificationBinding((NestedScrollView) rootView, animationView, headingText,
          submitButton, pinField, checkBox, guidelineStart, guidelineEnd, iconImage, textOne,
          textTwo, textThree, textFour, textFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
