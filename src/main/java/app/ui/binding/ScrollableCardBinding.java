/*
 * Binds the scrollable_card layout, a ConstraintLayout root, to final fields for an inner
 * container, a content column, an action button, three images and a BottomFadingEdgeScrollView.
 * inflate builds the tree and calls bind. bind looks up the seven children by id in order and
 * hands them to the private constructor, throwing a NullPointerException that names the first id
 * it cannot find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;

public final class ScrollableCardBinding implements ViewBinding {

  @NonNull private final ConstraintLayout root;

  /**
   * A separate ConstraintLayout found by card_container, not the root, although both have the same
   * type.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final ImageView leftImage;

  @NonNull public final ImageView middleImage;

  @NonNull public final ImageView rightImage;

  /**
   * The generic lookup assigns to this type without a check, so a view with card_scroll_view of
   * another class fails with ClassCastException at that assignment.
   */
  @NonNull public final BottomFadingEdgeScrollView scrollView;

  /**
   * Only bind calls this. Three parameters are ImageViews, so swapping left, middle and right
   * would compile and bind the wrong images.
   */
  private ScrollableCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton actionButton, @NonNull ImageView leftImage,
      @NonNull ImageView middleImage, @NonNull ImageView rightImage,
      @NonNull BottomFadingEdgeScrollView scrollView) {
    this.root = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.leftImage = leftImage;
    this.middleImage = middleImage;
    this.rightImage = rightImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView rather than the inflater does the
    // attaching.
    View root = inflater.inflate(R.layout.scrollable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it is the id that failed. For example, it is
    // card_action_button when the container and content layout were found but the button was not.
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.middle_image;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.card_scroll_view;
      BottomFadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ScrollableCardBinding((ConstraintLayout) rootView, container, contentLayout,
          actionButton, leftImage, middleImage, rightImage, scrollView);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
