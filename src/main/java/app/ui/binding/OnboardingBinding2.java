/*
 * Exposes the onboarding2 layout's button, two guidelines, Lottie animation and two Material text
 * views as final fields on one object. bind resolves them in declaration order, and inflate builds
 * the layout before delegating to bind. The fields are therefore filled only once every lookup has
 * returned a view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds R.layout.onboarding2; the root must be a ConstraintLayout and all six children, including
 * both guidelines, must be present.
 */
public final class OnboardingBinding2 implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton button;

  /**
   * The guidelines are only held here; the binding changes none of their settings.
   */
  public final Guideline firstGuideline;

  public final Guideline secondGuideline;

  /**
   * The Lottie view is held as found; this binding does not start or configure playback.
   */
  public final LottieAnimationView animationView;

  public final MaterialTextView firstTextView;

  public final MaterialTextView secondTextView;

  private OnboardingBinding2(ConstraintLayout rootView, MaterialButton button,
      Guideline firstGuideline, Guideline secondGuideline, LottieAnimationView animationView,
      MaterialTextView firstTextView, MaterialTextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.animationView = animationView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block sends every lookup failure to one shared error path. Because the lookups run
   * strictly in sequence, a layout lacking, say, onboarding_animation is reported by that ID even
   * if the texts after it are also absent.
   */
  public static OnboardingBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.onboarding_first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.onboarding_second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.onboarding_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.onboarding_first_text;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.onboarding_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new OnboardingBinding2((ConstraintLayout) rootView, button, firstGuideline,
          secondGuideline, animationView, firstTextView, secondTextView);
    }
    // getResourceName turns the int ID back into a package:type/entry name for the message, so the
    // exception names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OnboardingBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the detached root. addView joins it to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
