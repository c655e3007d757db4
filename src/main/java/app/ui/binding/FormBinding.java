/*
 * Binds a three-field form layout to typed fields: an edit text, its TextInputLayout and a Group
 * for each of name, email and phone. It also binds two images, an error text and a hint text. bind
 * casts the root first, then checks fourteen child IDs in order and throws on the first one
 * missing. Otherwise it passes every view to the private constructor. The inflate overloads create
 * the form layout and route it through bind, so callers of either path get the same guarantee that
 * all fields are non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout contentRoot;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView clearImage;

  public final Group nameGroup;

  public final Group emailGroup;

  public final Group phoneGroup;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final MaterialTextView errorText;

  public final MaterialTextView hintText;

  private FormBinding(ConstraintLayout rootView, ConstraintLayout contentRoot,
      TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      AppCompatImageView avatarImage, AppCompatImageView clearImage, Group nameGroup,
      Group emailGroup, Group phoneGroup, TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, MaterialTextView errorText, MaterialTextView hintText) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.avatarImage = avatarImage;
    this.clearImage = clearImage;
    this.nameGroup = nameGroup;
    this.emailGroup = emailGroup;
    this.phoneGroup = phoneGroup;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FormBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // contentRoot is the root itself, cast before any ID is looked up. A root that is not a
      // ConstraintLayout throws ClassCastException before any missing child could be reported.
      // contentRoot and rootView end up as the same object.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // The inputs, images, groups, layouts and texts are checked in exactly this sequence. If
      // nameInputId is present but emailInputId is not, the exception names emailInputId and phone
      // lookups never run.
      id = R.id.nameInputId;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInputId;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInputId;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.avatarImageId;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.clearImageId;
      AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      // Each Group is found as a child view like the others, so a missing group aborts binding
      // just as a missing input would.
      id = R.id.nameGroupId;
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.emailGroupId;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.phoneGroupId;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are bound separately from the edit texts, so callers hold
      // both the layout and its input for each field.
      id = R.id.nameLayoutId;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.emailLayoutId;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayoutId;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.errorTextId;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintTextId;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. The earlier cast already succeeded,
      // so this one cannot fail.
      return new FormBinding((ConstraintLayout) rootView, contentRoot, nameInput, emailInput,
          phoneInput, avatarImage, clearImage, nameGroup, emailGroup, phoneGroup, nameLayout,
          emailLayout, phoneLayout, errorText, hintText);
    }
    // id holds whichever lookup failed last before the break, so the message always names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormBinding inflate(LayoutInflater inflater) {
    // This overload passes a null parent and false. The form is created without parent layout
    // params and without being attached.
    return inflate(inflater, null, false);
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the form's own root rather than
    // the parent. It is attached by hand afterwards only when requested.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
