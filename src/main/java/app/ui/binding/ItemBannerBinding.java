/*
 * Holds typed references to the views of the item_banner layout, so callers can reach them without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind fetches each required child by id and stops at the first one that is absent, throwing with
 * that id's resource name. When every child is found, bind wraps them all in a new instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ItemBannerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout container, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.secondary_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view handed to bind is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.banner_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.banner_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemBannerBinding((RelativeLayout) rootView, image, container, titleText,
          subtitleText);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
