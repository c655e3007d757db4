/*
 * Binds the fragment_profile layout, which combines three nested layouts and six views of its own
 * under a NestedScrollView root. bind finds each nested layout's root by ID and passes it straight
 * to that layout's own bind method, then looks up the image, avatar, button and three text views.
 * Lookups run in a fixed order and stop at the first absent ID. A caller therefore gets either a
 * complete binding, with every nested binding built, or an exception naming that ID.
 */
package app.ui.binding;

import digital.neobank.databinding.BillTermsBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;


public final class ProfileBinding5 implements ViewBinding {
  private final NestedScrollView root;

  /**
   * Built by TextInputFormBinding4.bind from the view with ID header_layout; the header's views
   * are reached through this object, not through fields here.
   */
  public final TextInputFormBinding4 headerBinding;

  public final SwitchRowBinding4 contentBinding;

  /**
   * Comes from the digital.neobank.databinding package, unlike the other two nested bindings,
   * which come from this package.
   */
  public final BillTermsBinding footerBinding;

  public final ImageView imageView;

  public final CircleImageView avatarView;

  public final MaterialButton actionButton;

  public final TextView nameText;

  public final TextView emailText;

  /**
   * Filled from the view with ID subtitle_text.
   */
  public final TextView statusText;

  private ProfileBinding5(NestedScrollView root, TextInputFormBinding4 headerBinding,
      SwitchRowBinding4 contentBinding, BillTermsBinding footerBinding, ImageView imageView,
      CircleImageView avatarView, MaterialButton actionButton, TextView nameText,
      TextView emailText, TextView statusText) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.emailText = emailText;
    this.statusText = statusText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ProfileBinding5 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding5 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested binding is created before any later lookup, so if this call throws, the method
      // stops before the remaining IDs are checked.
      TextInputFormBinding4 binding_headerBinding = TextInputFormBinding4.bind(headerBinding);

      id = R.id.content_layout;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      SwitchRowBinding4 binding_contentBinding = SwitchRowBinding4.bind(contentBinding);

      id = R.id.footer_layout;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      BillTermsBinding binding_footerBinding = BillTermsBinding.bind(footerBinding);

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The view under R.id.avatar_image must be a CircleImageView in this layout; the generic
      // lookup casts at this assignment, so another view type throws ClassCastException.
      id = R.id.avatar_image;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.profile_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ProfileBinding5((NestedScrollView) rootView, binding_headerBinding, binding_contentBinding, binding_footerBinding, imageView, avatarView, actionButton, nameText, emailText, statusText
          );
    }
    // Example: if header_layout, content_layout and footer_layout are found but image_view is
    // missing, id equals R.id.image_view and the message names it. The three nested bindings
    // already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
