/*
 * Binds the profile layout, a NestedScrollView holding three included sections and several single
 * views. bind looks up each child in order. Each included section is wrapped in its own binding
 * right after it is found, while the other views are kept as they are. The first absent id ends
 * the lookups and is thrown by resource name. inflate just builds the layout, optionally attaches
 * it and calls bind.
 */
package app.ui.binding;

import digital.neobank.databinding.ItemTop3Binding;
import digital.neobank.databinding.SearchResultsXBinding;
import digital.neobank.databinding.ImageCarouselBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;


public final class ProfileBinding4 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageCarouselBinding group;

  @NonNull
  public final SearchResultsXBinding header;

  /**
   * Wraps the view with id item_top, not one with an id named image.
   */
  @NonNull
  public final ItemTop3Binding image;

  @NonNull
  public final ImageView option;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final MaterialButton change;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView heading;

  /**
   * Private so instances come only from bind, which has already found every view.
   */
  private ProfileBinding4(@NonNull NestedScrollView root, @NonNull ImageCarouselBinding group,
      @NonNull SearchResultsXBinding header, @NonNull ItemTop3Binding image,
      @NonNull ImageView option, @NonNull CircleImageView circleImage,
      @NonNull MaterialButton change, @NonNull TextView label, @NonNull TextView subtitle,
      @NonNull TextView heading) {
    this.root = root;
    this.group = group;
    this.header = header;
    this.image = image;
    this.option = option;
    this.circleImage = circleImage;
    this.change = change;
    this.label = label;
    this.subtitle = subtitle;
    this.heading = heading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the profile root itself is returned and bound; attaching, if asked,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding4 bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a real view.
      ImageCarouselBinding binding_group = ImageCarouselBinding.bind(group);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SearchResultsXBinding binding_header = SearchResultsXBinding.bind(header);

      // The field image is filled from the id item_top.
      id = R.id.item_top;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      ItemTop3Binding binding_image = ItemTop3Binding.bind(image);

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.circle_image;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.change;
      MaterialButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nine lookups have succeeded.
      return new ProfileBinding4((NestedScrollView) rootView, binding_group, binding_header,
          binding_image, option, circleImage, change, label, subtitle, heading);
    }
    // id holds the id of the lookup that broke out of the block, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
