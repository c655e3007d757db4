/*
 * Binds the image_row layout: a RelativeLayout root with a title, an icon and a label on each side
 * separated by a divider, an inner action layout, and primary and secondary texts. inflate builds
 * the view tree. bind looks up nine child ids in field order and returns a fully populated
 * binding, or throws a NullPointerException with the name of the first id not found. Fields are
 * final and set once, so a binding keeps pointing at the same views for its lifetime.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final MaterialTextView leftLabel;

  /**
   * Resolved from the divider id, which FormBinding3 also uses; each lookup searches only beneath
   * the root it is given, so the two bindings do not interfere.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView rightLabel;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Found by id beneath the root; the root itself is held only in rootView.
   */
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  private ImageRowBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull ImageView leftIcon, @NonNull MaterialTextView leftLabel, @NonNull View dividerView,
      @NonNull MaterialTextView rightLabel, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout actionLayout, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.dividerView = dividerView;
    this.rightLabel = rightLabel;
    this.rightIcon = rightIcon;
    this.actionLayout = actionLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-based layout params are
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below rather than by the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order; if leftIcon and rightIcon are both absent, the break at leftIcon
    // leaves id equal to R.id.leftIcon, and the right side is never checked.
    missingId: {
      id = R.id.rowTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      MaterialTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      MaterialTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after every child has been found.
      return new ImageRowBinding((RelativeLayout) rootView, titleText, leftIcon, leftLabel,
          dividerView, rightLabel, rightIcon, actionLayout, primaryText, secondaryText);
    }
    // getResourceName gives package:id/name for the failed id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
