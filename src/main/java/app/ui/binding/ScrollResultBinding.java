/*
 * Binds scroll_result_layout: a ScrollView root holding a button, two Lottie animations, a title
 * and a description. bind finds the button and both animations, casts the root itself for the
 * scrollView field, then finds the title and description. It throws a NullPointerException naming
 * the first missing id. Both inflate overloads inflate the layout and hand the root to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class ScrollResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Both animations share a type, so each is told apart only by its id, resultAnimation or
   * resultSecondAnimation.
   */
  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * Same object as rootView: bind sets both from the passed view, so getRoot() and scrollView
   * return one ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ScrollResultBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull LottieAnimationView animation, @NonNull LottieAnimationView secondAnimation,
      @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.button = button;
    this.animation = animation;
    this.secondAnimation = secondAnimation;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollResultBinding bind(@NonNull View view) {
    // id holds the lookup in progress. For example, if both animations are found but the title is
    // missing, id is R.id.resultTitle at the break.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.resultButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.resultAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.resultSecondAnimation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(view, id);
      if (secondAnimation == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is cast. A root that is not a ScrollView throws
      // ClassCastException here, before the title and description are searched.
      ScrollView scrollView = (ScrollView) view;

      id = R.id.resultTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resultDescription;
      TextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as scrollView. The two
      // animations and the two TextViews share types, so their argument order must match the
      // constructor's.
      return new ScrollResultBinding((ScrollView) view, button, animation, secondAnimation,
          scrollView, titleText, descriptionText);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent supplies layout parameters.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.scroll_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
