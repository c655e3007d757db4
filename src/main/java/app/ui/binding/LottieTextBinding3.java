/*
 * Binds lottie_text_layout: a button, a Lottie animation, a description and a title under a
 * ConstraintLayout root. bind searches the four ids in that order and throws a
 * NullPointerException naming the first one not found. Both inflate overloads inflate the layout
 * and return bind's result.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class LottieTextBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView titleText;

  private LottieTextBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull LottieAnimationView animation, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.animation = animation;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTextBinding3 bind(@NonNull View view) {
    // id tracks the lookup in progress. For example, if the button and animation are found but the
    // description is missing, id is R.id.descriptionText at the break.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.lottieButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
      if (animation == null) {
        break missingId;
      }

      // The other ids here carry a lottie prefix, but the description is looked up under
      // R.id.descriptionText. RecyclerPageBinding uses the same id for its description.
      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.lottieTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // Description and title are both MaterialTextView, so swapping these two arguments would
      // still compile. The cast requires a ConstraintLayout root.
      return new LottieTextBinding3((ConstraintLayout) view, button, animation, descriptionText,
          titleText);
    }
    // Reached only through a break; getResourceName gives the full name of the failing id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still shapes layout
    // parameters. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.lottie_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
