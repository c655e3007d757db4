/*
 * Binds the profile form under a NestedScrollView root: title, subtitle and label texts, a submit
 * button, a form container, five text inputs with their five input layouts, a hint text and an
 * error text. bind walks the seventeen children inside a labelled block. It sets id before each
 * lookup and breaks out of the block at the first null, so the code after the block runs only on
 * failure and reports that ID. The inflate overloads inflate the profile form layout and pass the
 * view to bind, so each instance goes through the same checks. Every field carries @NonNull, which
 * the all-or-nothing bind upholds.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileFormBinding implements ViewBinding {
  /**
   * This field is private, so only getRoot exposes it. It is the exact view passed to bind, cast
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInputText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  /**
   * bind fills this field from the profileFormErrorCity ID, the fifth and last TextInputLayout
   * lookup.
   */
  @NonNull
  public final TextInputLayout errorcity;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * Parameters come in the same order in which bind passes them and the fields are declared. Five
   * TextInputEditText and five TextInputLayout parameters sit in runs, so swapping two within a
   * run compiles and miswires the fields.
   */
  private ProfileFormBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialButton submitButton,
      @NonNull ConstraintLayout formContainer, @NonNull MaterialTextView labelText,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText cityInputText, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputLayout errorcity,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView errorText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.labelText = labelText;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInputText = cityInputText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.errorcity = errorcity;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  /**
   * Returns the stored root, narrowed from ViewBinding's View to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and attached by hand below. bind
    // therefore receives the layout's own root, not the parent that inflate returns when the
    // attach flag is true.
    View root = inflater.inflate(R.layout.profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs. Each failed check breaks to the code after the block
    // and leaves id on the ID just tried, while success falls through to the return.
    missingId: {
      id = R.id.profileFormTitleText;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileFormSubtitleText;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.profileFormSubmitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.profileFormContainer;
      ConstraintLayout formContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.profileFormLabelText;
      MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.profileFormNameInput;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profileFormEmailInput;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.profileFormPhoneInput;
      TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.profileFormAddressInput;
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.profileFormCityInputText;
      TextInputEditText cityInputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityInputText == null) {
        break missingId;
      }

      id = R.id.profileFormNameLayout;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profileFormEmailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.profileFormPhoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.profileFormAddressLayout;
      TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // Example: if all fourteen earlier lookups succeed but this one returns null, the break
      // leaves id equal to profileFormErrorCity, and the message names that resource.
      id = R.id.profileFormErrorCity;
      TextInputLayout errorcity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorcity == null) {
        break missingId;
      }

      id = R.id.profileFormHintText;
      MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.profileFormErrorText;
      MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast comes last, so a root of
      // another type raises ClassCastException rather than the missing-view exception.
      return new ProfileFormBinding((NestedScrollView) rootView, titleText, subtitleText,
          submitButton, formContainer, labelText, nameInput, emailInput, phoneInput, addressInput,
          cityInputText, nameLayout, emailLayout, phoneLayout, addressLayout, errorcity, hintText,
          errorText);
    }
    // Runs only when the block was left by a break, so id is always assigned here. getResourceName
    // turns the numeric ID into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
