/*
 * Maps the two image layout to typed fields: a ConstraintLayout with two images between a top and
 * a bottom divider, plus a caption. inflate builds it from R.layout.layout_two_image and defers to
 * bind. bind finds the five children in order and, if any lookup returns null, throws with the
 * name of the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class TwoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView captionText;

  /**
   * Private, so instances come only from bind after all five references have been null-checked.
   */
  private TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull View bottomDivider, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bottomDivider = bottomDivider;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. The parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_two_image, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A null from any of the five lookups breaks out of this block to the error lines, with id
    // left at that lookup's resource id.
    missingId: {
      id = R.id.topDividerId;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.firstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.bottomDividerId;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.captionTextId;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails with
      // a ClassCastException.
      return new TwoImageBinding((ConstraintLayout) rootView, topDivider, firstImage, secondImage,
          bottomDivider, captionText);
    }
    // id is the first id whose lookup returned null, turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
