/*
 * Gives callers typed references to the views of the phone form layout, so each input, layout and
 * button is found once rather than on every use. Either inflate overload builds the tree from
 * R.layout.layout_phone_form and passes its root to bind. A caller can also hand bind a root that
 * is already inflated. bind looks up twenty-one required children in a fixed order and passes them
 * to the private constructor, so a finished binding holds no null field. If any lookup fails, bind
 * throws instead of returning a partial binding, and the message names the first view it could not
 * find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;
import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class PhoneFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, and it is typed
   * as NestedScrollView because bind casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and set once by the constructor. They keep pointing at the same
   * view objects for the binding's lifetime; nothing here updates them if the hierarchy changes
   * later.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * mobileNumberInput and secondMobileNumberInput are separate views of the same custom type, each
   * found through its own id.
   */
  @NonNull
  public final CustomETMobileNumber mobileNumberInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  /**
   * Two fields share the CopyPasteDisableTextInputEditText type. This one comes from
   * copyPasteDisabledInputId and copyPasteDisabledInput2 from copyPasteDisabledInput2Id, so
   * swapping those ids in the layout swaps which view each field holds.
   */
  @NonNull
  public final CopyPasteDisableTextInputEditText copyPasteDisabledInput;

  @NonNull
  public final CustomETMobileNumber secondMobileNumberInput;

  @NonNull
  public final TextInputEditText referralCodeInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputLayout referralCodeLayout;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout nationalCodeLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CopyPasteDisableTextInputEditText copyPasteDisabledInput2;

  @NonNull
  public final TextInputLayout noteLayout;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument. The constructor only stores the references.
   */
  private PhoneFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout buttonContainer,
      @NonNull TextInputEditText nameInput, @NonNull CustomETMobileNumber mobileNumberInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText confirmPasswordInput,
      @NonNull CopyPasteDisableTextInputEditText copyPasteDisabledInput,
      @NonNull CustomETMobileNumber secondMobileNumberInput,
      @NonNull TextInputEditText referralCodeInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputLayout referralCodeLayout, @NonNull TextInputLayout birthDateLayout,
      @NonNull TextInputLayout nationalCodeLayout, @NonNull MaterialTextView titleText,
      @NonNull CopyPasteDisableTextInputEditText copyPasteDisabledInput2,
      @NonNull TextInputLayout noteLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.buttonContainer = buttonContainer;
    this.nameInput = nameInput;
    this.mobileNumberInput = mobileNumberInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.copyPasteDisabledInput = copyPasteDisabledInput;
    this.secondMobileNumberInput = secondMobileNumberInput;
    this.referralCodeInput = referralCodeInput;
    this.nameLayout = nameLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.referralCodeLayout = referralCodeLayout;
    this.birthDateLayout = birthDateLayout;
    this.nationalCodeLayout = nationalCodeLayout;
    this.titleText = titleText;
    this.copyPasteDisabledInput2 = copyPasteDisabledInput2;
    this.noteLayout = noteLayout;
  }

  /**
   * Meets ViewBinding with a narrowed return type, so callers can use the scroll view API without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no parent-derived layout params until it
   * is added to a container.
   */
  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, because it is dereferenced
   * below.
   */
  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still derive the root's
    // layout params from it while returning the root itself. Passing true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_phone_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a NestedScrollView and whose descendants carry every required
   * id, whether inflate built it or not.
   */
  @NonNull
  public static PhoneFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error lines. For
    // example, if the first three lookups succeed and the nameInputId lookup returns null, the
    // break fires with id still equal to R.id.nameInputId.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id of the lookup that
      // just returned null.
      id = R.id.submitButtonId;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.buttonContainerId;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.nameInputId;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.mobileNumberInputId;
      CustomETMobileNumber mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.emailInputId;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInputId;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputId;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.copyPasteDisabledInputId;
      CopyPasteDisableTextInputEditText copyPasteDisabledInput = ViewBindings.findChildViewById(rootView, id);
      if (copyPasteDisabledInput == null) {
        break missingId;
      }

      id = R.id.secondMobileNumberInputId;
      CustomETMobileNumber secondMobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (secondMobileNumberInput == null) {
        break missingId;
      }

      id = R.id.referralCodeInputId;
      TextInputEditText referralCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeInput == null) {
        break missingId;
      }

      id = R.id.nameLayoutId;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayoutId;
      TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.emailLayoutId;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayoutId;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayoutId;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.referralCodeLayoutId;
      TextInputLayout referralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeLayout == null) {
        break missingId;
      }

      id = R.id.birthDateLayoutId;
      TextInputLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.nationalCodeLayoutId;
      TextInputLayout nationalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeLayout == null) {
        break missingId;
      }

      id = R.id.titleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.copyPasteDisabledInput2Id;
      CopyPasteDisableTextInputEditText copyPasteDisabledInput2 = ViewBindings.findChildViewById(rootView, id);
      if (copyPasteDisabledInput2 == null) {
        break missingId;
      }

      id = R.id.noteLayoutId;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView. Any other root type
      // fails here with a ClassCastException, even after every lookup has passed.
      return new PhoneFormBinding((NestedScrollView) rootView, submitButton, buttonContainer,
          nameInput, mobileNumberInput, emailInput, passwordInput, confirmPasswordInput,
          copyPasteDisabledInput, secondMobileNumberInput, referralCodeInput, nameLayout,
          mobileNumberLayout, emailLayout, passwordLayout, confirmPasswordLayout,
          referralCodeLayout, birthDateLayout, nationalCodeLayout, titleText,
          copyPasteDisabledInput2, noteLayout);
    }
    // Reached only through a break, so id is the failed lookup's resource id. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message carries the missing resource
    // name, rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
