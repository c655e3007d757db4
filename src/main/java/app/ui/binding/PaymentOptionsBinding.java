/*
 * Binds the payment_options layout, a ScrollView holding a button and three option rows, each
 * named by a RelativeLayout, a radio button and a text view. bind checks the ten child IDs in a
 * fixed order: first the button, then the three layouts, the three radio buttons and the three
 * texts. It throws at the first missing one. The inflate overloads create the layout and pass it
 * to bind. The binding adds no listeners or selection logic, so code that uses it links each row
 * through the matching first, second and third fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentOptionsBinding implements ViewBinding {

  private final ScrollView rootView;

  public final MaterialButton button;

  /**
   * bind only checks that each ID exists under the root, not how the layouts, radio buttons and
   * texts are nested. Pairing them by first, second and third rests on the field names alone.
   */
  public final RelativeLayout firstOptionLayout;

  public final RelativeLayout secondOptionLayout;

  public final RelativeLayout thirdOptionLayout;

  public final AppCompatRadioButton firstRadioButton;

  public final AppCompatRadioButton secondRadioButton;

  public final AppCompatRadioButton thirdRadioButton;

  public final MaterialTextView firstTextView;

  public final MaterialTextView secondTextView;

  public final MaterialTextView thirdTextView;

  private PaymentOptionsBinding(ScrollView rootView, MaterialButton button,
      RelativeLayout firstOptionLayout, RelativeLayout secondOptionLayout,
      RelativeLayout thirdOptionLayout, AppCompatRadioButton firstRadioButton,
      AppCompatRadioButton secondRadioButton, AppCompatRadioButton thirdRadioButton,
      MaterialTextView firstTextView, MaterialTextView secondTextView,
      MaterialTextView thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static PaymentOptionsBinding bind(View rootView) {
    // Lookups run in field declaration order. If both payment_option_first_radio and
    // payment_option_third_text are absent, the message names only the first radio's ID.
    int id;
    missingId: {
      id = R.id.payment_options_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.payment_option_first_layout;
      RelativeLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.payment_option_second_layout;
      RelativeLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.payment_option_third_layout;
      RelativeLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = R.id.payment_option_first_radio;
      AppCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_option_second_radio;
      AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_option_third_radio;
      AppCompatRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_option_first_text;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.payment_option_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.payment_option_third_text;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all ten children have been found. A
      // different root type throws ClassCastException instead of the missing-ID error.
      return new PaymentOptionsBinding((ScrollView) rootView, button, firstOptionLayout,
          secondOptionLayout, thirdOptionLayout, firstRadioButton, secondRadioButton,
          thirdRadioButton, firstTextView, secondTextView, thirdTextView);
    }
    // Reached only through a break, with id holding the failed ID. The NullPointerException
    // message is that ID's resource name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout parameters are
   * not resolved against any parent.
   */
  public static PaymentOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with NullPointerException, after
   * inflation has already happened.
   */
  public static PaymentOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
