/*
 * Binds the profile layout, whose root is a NestedScrollView, combining six direct child views
 * with three nested bindings. bind finds each included child by id and immediately hands it to
 * that child's own bind method, so the header, footer and details fields are binding objects
 * rather than views. Lookups run in a fixed order: the included sections first, then the avatar,
 * photo, action button and three text views. A missing view stops bind with a NullPointerException
 * naming its id; exceptions thrown inside a nested bind propagate unchanged and end the lookups
 * early.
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

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding7 implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Binding for the header include; its views are reached through this object, not through fields
   * of this class.
   */
  public final TextInputFormBinding4 resourceIdHeader;

  /**
   * Comes from another package; its own bind decides how the footer's children are checked.
   */
  public final BillTermsBinding resourceIdFooter;

  public final SwitchRowBinding4 resourceIdDetails;

  public final ImageView resourceIdAvatar;

  public final CircleImageView resourceIdProfilePhoto;

  public final MaterialButton resourceIdActionButton;

  public final TextView resourceIdText;

  public final TextView resourceIdEmailText;

  /**
   * Filled from the subtitleText id, the same id other bindings in this package use for their
   * subtitle text.
   */
  public final TextView resourceIdNameText;

  /**
   * Receives the three nested bindings, not their root views.
   */
  private ProfileBinding7(NestedScrollView rootView,
      TextInputFormBinding4 resourceIdHeader, BillTermsBinding resourceIdFooter,
      SwitchRowBinding4 resourceIdDetails, ImageView resourceIdAvatar,
      CircleImageView resourceIdProfilePhoto, MaterialButton resourceIdActionButton,
      TextView resourceIdText, TextView resourceIdEmailText, TextView resourceIdNameText) {
    this.rootView = rootView;
    this.resourceIdHeader = resourceIdHeader;
    this.resourceIdFooter = resourceIdFooter;
    this.resourceIdDetails = resourceIdDetails;
    this.resourceIdAvatar = resourceIdAvatar;
    this.resourceIdProfilePhoto = resourceIdProfilePhoto;
    this.resourceIdActionButton = resourceIdActionButton;
    this.resourceIdText = resourceIdText;
    this.resourceIdEmailText = resourceIdEmailText;
    this.resourceIdNameText = resourceIdNameText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ProfileBinding7 inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ProfileBinding7 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding7 bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, when profileHeader and profileFooter exist but profileDetails does not, both
    // nested binds have already run, id equals R.id.profileDetails, and no later lookup executes.
    missingId: {
      id = R.id.profileHeader;
      View resourceIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdHeader == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before any later lookup, so a
      // failure inside it surfaces ahead of checks on the remaining children.
      TextInputFormBinding4 resourceIdHeader_binding = TextInputFormBinding4.bind(resourceIdHeader);

      id = R.id.profileFooter;
      View resourceIdFooter = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFooter == null) {
        break missingId;
      }
      BillTermsBinding resourceIdFooter_binding = BillTermsBinding.bind(resourceIdFooter);

      id = R.id.profileDetails;
      View resourceIdDetails = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdDetails == null) {
        break missingId;
      }
      SwitchRowBinding4 resourceIdDetails_binding = SwitchRowBinding4.bind(resourceIdDetails);

      id = R.id.profileAvatar;
      // Cast to ImageView; a view of another type under this id throws ClassCastException instead
      // of the missing-view error.
      ImageView resourceIdAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdAvatar == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      CircleImageView resourceIdProfilePhoto =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdProfilePhoto == null) {
        break missingId;
      }

      id = R.id.profileActionButton;
      MaterialButton resourceIdActionButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdActionButton == null) {
        break missingId;
      }

      id = R.id.profileText;
      TextView resourceIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdText == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextView resourceIdEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdEmailText == null) {
        break missingId;
      }

      // The subtitleText id supplies the name text field here.
      id = R.id.subtitleText;
      TextView resourceIdNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdNameText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nine lookups succeed.
      return new ProfileBinding7((NestedScrollView) rootView, resourceIdHeader_binding,
          resourceIdFooter_binding, resourceIdDetails_binding, resourceIdAvatar,
          resourceIdProfilePhoto, resourceIdActionButton, resourceIdText, resourceIdEmailText,
          resourceIdNameText);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
