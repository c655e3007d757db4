/*
 * Gives typed access to the fragment_profile_form layout: an avatar image, a save button, and for
 * both name and email an input, its TextInputLayout and a label. The inflate overloads create the
 * tree unattached, add it to the parent if asked, and call bind. bind checks eight IDs in a fixed
 * order and returns a binding only when every lookup succeeds; otherwise it throws, naming the
 * first ID that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ProfileFormBinding2 implements ViewBinding {
  private final NestedScrollView root;

  public final AppCompatImageView avatarImage;

  public final MaterialButton saveButton;

  /**
   * The input and its TextInputLayout are held separately, and each is looked up by its own ID
   * from the root, not one through the other.
   */
  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final MaterialTextView nameLabel;

  public final MaterialTextView emailLabel;

  private ProfileFormBinding2(NestedScrollView root, AppCompatImageView avatarImage,
      MaterialButton saveButton, TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputLayout nameLayout, TextInputLayout emailLayout, MaterialTextView nameLabel,
      MaterialTextView emailLabel) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ProfileFormBinding2 inflate(LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ProfileFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs, and
    // attaching then happens by hand. If attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFormBinding2 bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; id keeps the ID just
    // tried, so the error after the block names it.
    missingId: {
      id = R.id.avatar_edit_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.name_label;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.email_label;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast is the last check and
      // throws ClassCastException if the root is not a NestedScrollView.
      return new ProfileFormBinding2((NestedScrollView) rootView, avatarImage, saveButton, nameInput, emailInput, nameLayout, emailLayout, nameLabel, emailLabel
          );
    }
    // Example: with avatar_edit_image and save_button present but name_input absent, the method
    // stops at the third lookup, and the message ends with the resource name of name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
