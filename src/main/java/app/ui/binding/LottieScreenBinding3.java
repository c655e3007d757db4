/*
 * Inflates the lottie_screen3 layout, or wraps an already inflated one, and exposes its button,
 * animation view, inner layout and text views as typed fields. Both inflate overloads end in bind,
 * which looks up each required child in a fixed order, stops at the first absent one and throws
 * NullPointerException naming that id. Only bind calls the private constructor, so a binding
 * exists only when every lookup succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class LottieScreenBinding3 implements ViewBinding {
  private final NestedScrollView rootScroll;

  public final MaterialButton buttonOne;

  public final LottieAnimationView animationView;

  public final ConstraintLayout layoutOne;

  /**
   * Holds the same object as getRoot(), since bind fills it by casting the root rather than by an
   * id lookup.
   */
  public final NestedScrollView scrollView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  private LottieScreenBinding3(NestedScrollView rootView, MaterialButton buttonOne,
      LottieAnimationView animationView, ConstraintLayout layoutOne,
      NestedScrollView scrollView, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour) {
    this.rootScroll = rootView;
    this.buttonOne = buttonOne;
    this.animationView = animationView;
    this.layoutOne = layoutOne;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  public static LottieScreenBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieScreenBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so the method
    // still returns a binding around the inflated root, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lottie_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieScreenBinding3 bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_button_one;
      MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottie_layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a root that is not a NestedScrollView
      // fails with ClassCastException only when the button, animation view and inner layout were
      // all found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.lottie_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.lottie_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.lottie_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.lottie_text_four;
      // Example: if lottie_text_four is absent, id still holds it when the break runs, so the
      // message names lottie_text_four and the views found earlier are dropped.
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new LottieScreenBinding3((NestedScrollView) rootView, buttonOne, animationView,
          layoutOne, scrollView, textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
