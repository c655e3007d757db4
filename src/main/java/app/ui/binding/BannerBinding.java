/*
 * Binds the banner layout's views to typed fields. bind looks up each required child by ID under
 * the given root and either returns a binding holding all of them or throws, naming the first ID
 * it could not find. Both inflate overloads build the layout, attach it to a parent if asked, and
 * pass the new root to bind, so every instance goes through the same checks. All fields are final
 * and set once in the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final AppCompatImageView badgeImage;

  public final ImageView logoImage;

  public final RelativeLayout bodyLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  private BannerBinding(RelativeLayout rootView, AppCompatImageView badgeImage,
      ImageView logoImage, RelativeLayout bodyLayout, TextView titleText, TextView subtitleText,
      TextView captionText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BannerBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. The lookups run in order, so only the first missing ID is reported and later
    // ones are not checked.
    missingId: {
      id = R.id.badgeImageId;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.logoImageId;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // bodyLayout is the root itself cast to RelativeLayout, so it and rootView refer to the same
      // view. A root of any other type fails here with ClassCastException.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      id = R.id.titleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionId;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new BannerBinding((RelativeLayout) rootView, badgeImage, logoImage, bodyLayout,
          titleText, subtitleText, captionText);
    }
    // This line is reached only through a break, and id still holds the failed ID. For example, if
    // both images are found but titleId is not, the message ends with titleId's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false. The root's layout params are resolved
    // against the parent, but the layout's own root is returned, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
