/*
 * Inflates the pin_entry layout, or wraps an already inflated one, and exposes its submit button,
 * pin field, two guidelines, icon and three text views as typed fields. Both inflate overloads end
 * in bind, which looks up each view in a fixed order and throws NullPointerException naming the
 * first id it cannot find; the root is cast to ConstraintLayout only after all lookups succeed.
 * Instances come only from bind through the private constructor, so every looked-up field is
 * non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


public final class PinEntryBinding8 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final MaterialButton buttonSubmit;

  public final CirclePinField pinField;

  /**
   * Guidelines are views in the hierarchy too, so a layout that drops either one fails bind just
   * like a missing button.
   */
  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final AppCompatImageView imageIcon;

  public final MaterialTextView textOne;

  public final MaterialTextView textTwo;

  public final MaterialTextView textThree;

  private PinEntryBinding8(ConstraintLayout rootView, MaterialButton buttonSubmit,
      CirclePinField pinField, Guideline guidelineStart,
      Guideline guidelineEnd, AppCompatImageView imageIcon,
      MaterialTextView textOne, MaterialTextView textTwo,
      MaterialTextView textThree) {
    this.rootLayout = rootView;
    this.buttonSubmit = buttonSubmit;
    this.pinField = pinField;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageIcon = imageIcon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static PinEntryBinding8 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PinEntryBinding8 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so parent can set layout params; the manual
    // addView keeps the return value a binding around the new root, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinEntryBinding8 bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pin_button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.pin_field;
      // The cast to CirclePinField comes from the assignment, so a view of another class under
      // pin_field throws ClassCastException rather than taking the missing-id path.
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.pin_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.pin_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.pin_image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.pin_text_one;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.pin_text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.pin_text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the ConstraintLayout cast here is where a
      // root of another type throws ClassCastException.
      return new PinEntryBinding8((ConstraintLayout) rootView, buttonSubmit, pinField,
          guidelineStart, guidelineEnd, imageIcon, textOne, textTwo, textThree);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example naming pin_text_two if that was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
