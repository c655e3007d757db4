/*
 * Wraps the mobile_number_2 layout, holding its ConstraintLayout root together with a submit
 * button, a CustomETMobileNumber field, a TextInputLayout and a helper MaterialTextView. Instances
 * are created by inflate, which builds the tree and calls bind, or by bind on an existing tree.
 * bind checks the four ids in turn and throws NullPointerException naming the first one absent, so
 * no field is ever null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.CustomETMobileNumber;

public final class MobileNumberBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Looked up by its own id, separately from inputLayout; whether the field sits inside that
   * layout is decided by the layout file, not here.
   */
  @NonNull
  public final CustomETMobileNumber mobileNumberField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView helperText;

  private MobileNumberBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull CustomETMobileNumber mobileNumberField,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.mobileNumberField = mobileNumberField;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater's return value as the layout root that bind expects.
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mobile_number_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both the button and the field reports
      // mobile_number_2_submit_button.
      id = R.id.mobile_number_2_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.mobile_number_2_mobile_number_field;
      CustomETMobileNumber mobileNumberField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberField == null) {
        break missingId;
      }

      id = R.id.mobile_number_2_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_2_helper_text;
      MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new MobileNumberBinding2((ConstraintLayout) rootView, submitButton, mobileNumberField,
          inputLayout, helperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
