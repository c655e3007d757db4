/*
 * Binds the profile layout, rooted at a NestedScrollView, to six views and one nested binding for
 * a header. bind finds the header view by id, hands it to ItemProfileBinding.bind, then finds the
 * remaining views, throwing for the first id that is absent. inflate builds the tree and passes it
 * to bind.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding6 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding, not a view; the header's own child views are reached through it.
   */
  @NonNull
  public final ItemProfileBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView body;

  private ProfileBinding6(@NonNull NestedScrollView rootView, @NonNull ItemProfileBinding header,
      @NonNull ImageView image, @NonNull CircleImageView avatar, @NonNull MaterialButton button,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView body) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.avatar = avatar;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.body = body;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means attaching happens only through the addView below, so bind always gets the
    // profile root.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding6 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.profile_header;
      // Typed as plain View because it is only passed on to ItemProfileBinding.bind, which
      // produces the typed header field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the other lookups, so anything raised inside ItemProfileBinding.bind happens
      // before the remaining ids are checked. The null check above keeps a missing header from
      // reaching it.
      ItemProfileBinding binding_header = ItemProfileBinding.bind(header);

      id = R.id.profile_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.profile_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // body_text is the same id name AnimatedCardBinding uses for its subtitle, since R.id values
      // are shared by name across layouts.
      id = R.id.body_text;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      return new ProfileBinding6((NestedScrollView) rootView, binding_header, image, avatar, button,
          title, subtitle, body);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
