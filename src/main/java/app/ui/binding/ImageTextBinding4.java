/*
 * Binds the image_text layout: a ConstraintLayout root with a leading image and two
 * MaterialTextViews. Callers either inflate a new tree or bind an existing view. bind finds the
 * three children by id and returns a binding whose root and container are the same view, or throws
 * naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, published so callers can reach the root as a ConstraintLayout field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView valueLabel;

  private ImageTextBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView leadingImage,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView valueLabel) {
    this.rootView = rootView;
    this.container = container;
    this.leadingImage = leadingImage;
    this.captionText = captionText;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, the call returns the layout root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      // Casts the root and throws ClassCastException if the image_text root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leadingImage;
      // The generic lookup result is cast to ImageView at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      MaterialTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      return new ImageTextBinding4((ConstraintLayout) rootView, container, leadingImage,
          captionText, valueLabel);
    }
    // With leadingImage present but captionText absent, id is R.id.captionText here, and
    // valueLabel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
