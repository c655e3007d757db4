/*
 * Gives typed access to the views of the animated_detail layout. Either inflate overload creates
 * the view tree and passes it to bind, or a caller hands an already inflated tree straight to
 * bind. bind looks up each required child by ID in a fixed order and builds an instance only once
 * all of them are found. The root must be a NestedScrollView, which is exposed both through
 * getRoot and as the scrollView field. A missing child ends binding with a NullPointerException
 * naming that ID, so no partly filled instance is returned.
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

public final class AnimatedDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also held in scrollView.
   */
  private final NestedScrollView rootView;

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView animationView;

  /**
   * Not looked up by ID: bind fills it with the root itself cast to NestedScrollView, so this
   * field and getRoot() refer to one view.
   */
  public final NestedScrollView scrollView;

  public final TextView detailText1;

  public final TextView detailText2;

  public final TextView detailText3;

  public final TextView detailText4;

  public final TextView detailText5;

  public final TextView detailText6;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private AnimatedDetailBinding(final NestedScrollView rootView,
      final MaterialButton actionButton, final ConstraintLayout contentLayout,
      final LottieAnimationView animationView, final NestedScrollView scrollView,
      final TextView detailText1, final TextView detailText2, final TextView detailText3,
      final TextView detailText4, final TextView detailText5, final TextView detailText6) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static AnimatedDetailBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnimatedDetailBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root itself; attachment, when
    // requested, is done by addView afterwards. A non-null parent still lets the inflater build
    // matching layout params. With attachToParent true the parent must not be null, or addView
    // throws.
    final View root = inflater.inflate(R.layout.animated_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimatedDetailBinding bind(final View rootView) {
    int id;
    // Each lookup first stores its ID in id and leaves the block on the first null result, so the
    // code after the block knows which view was missing. For example, if animated_action_button
    // and content_layout are found but detail_animation_view is not, id holds
    // R.id.detail_animation_view when the exception is built.
    missingId: {
      id = R.id.animated_action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_animation_view;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of another type throws
      // ClassCastException before the six text views are checked.
      final NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.animated_detail_text1;
      final TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.animated_detail_text2;
      final TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.animated_detail_text3;
      final TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.animated_detail_text4;
      final TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.animated_detail_text5;
      final TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.animated_detail_text6;
      final TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      return new AnimatedDetailBinding((NestedScrollView) rootView, actionButton, contentLayout,
          animationView, scrollView, detailText1, detailText2, detailText3, detailText4,
          detailText5, detailText6);
    }
    // Reached only through a break; turns the remembered numeric ID into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
