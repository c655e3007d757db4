package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Holds the views of Layout.form_input. The ids are shared with other layouts: action_button,
 * heading_text and info_text.
 */
public final class FormInputBinding2 implements a_2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView helperText;

  /**
   * Only bind calls this, after all seven child views have been found.
   */
  private FormInputBinding2(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialTextView errorText,
      @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public NestedScrollView b() {
    return rootView;
  }

  @NonNull
  public static FormInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(Layout.form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The layouts are checked before their inputs. If both a layout and its input are missing,
      // the layout's id is the one reported.
      id = Id.email_layout;
      TextInputLayout emailLayout = b_2.a(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = Id.password_layout;
      TextInputLayout passwordLayout = b_2.a(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // submitButton is found under action_button, the same id LottieButtonBinding2 uses for
      // positiveButton.
      id = Id.action_button;
      MaterialButton submitButton = b_2.a(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = Id.email_input;
      TextInputEditText emailInput = b_2.a(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = Id.password_input;
      TextInputEditText passwordInput = b_2.a(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // errorText is found under heading_text and helperText under info_text. The field names do
      // not match these ids.
      id = Id.heading_text;
      MaterialTextView errorText = b_2.a(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = Id.info_text;
      MaterialTextView helperText = b_2.a(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FormInputBinding2((NestedScrollView) rootView, emailLayout, passwordLayout,
          submitButton, emailInput, passwordInput, errorText, helperText);
    }
    // If the id has no resource name, Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
