/*
 * Binds a layout with one icon and two text views. inflate creates the layout and hands the root
 * to bind, which looks up the icon, the primary text and the secondary text in that order, casting
 * each, and constructs the binding only when all three are found. A missing child ends bind with a
 * NullPointerException naming its id; the root cast to ConstraintLayout happens last, after every
 * child was found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding7 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView resourceIdIcon;

  public final MaterialTextView resourceIdPrimaryText;

  public final MaterialTextView resourceIdSecondaryText;

  private ImageTextBinding7(ConstraintLayout rootView,
      AppCompatImageView resourceIdIcon, MaterialTextView resourceIdPrimaryText,
      MaterialTextView resourceIdSecondaryText) {
    this.rootView = rootView;
    this.resourceIdIcon = resourceIdIcon;
    this.resourceIdPrimaryText = resourceIdPrimaryText;
    this.resourceIdSecondaryText = resourceIdSecondaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, so callers need no cast.
    return rootView;
  }

  public static ImageTextBinding7 inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ImageTextBinding7 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is bound; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding7 bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If imageTextIcon is found and imageTextPrimary is not, id still holds R.id.imageTextPrimary
    // at the break and the secondary lookup never runs.
    missingId: {
      id = R.id.imageTextIcon;
      AppCompatImageView resourceIdIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdIcon == null) {
        break missingId;
      }

      id = R.id.imageTextPrimary;
      MaterialTextView resourceIdPrimaryText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdPrimaryText == null) {
        break missingId;
      }

      id = R.id.imageTextSecondary;
      MaterialTextView resourceIdSecondaryText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSecondaryText == null) {
        break missingId;
      }

      return new ImageTextBinding7((ConstraintLayout) rootView, resourceIdIcon,
          resourceIdPrimaryText, resourceIdSecondaryText);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
