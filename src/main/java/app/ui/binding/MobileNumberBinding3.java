/*
 * Binds the mobile_number layout to typed fields: a NestedScrollView holding a button, a
 * CustomETMobileNumber input, a TextInputLayout and two text views. inflate inflates the layout
 * and passes its root to bind. bind finds five children by id and throws a NullPointerException
 * naming the first absent one; otherwise it builds the instance. The container field is not looked
 * up: it is the root itself, so container and getRoot return the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.platform.custom_views.CustomETMobileNumber;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileNumberBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the constructor parameter named button, which bind finds under
   * R.id.mobileNumberButton.
   */
  @NonNull
  public final MaterialButton btnChangePhoneNumber;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final CustomETMobileNumber mobileNumber;

  /**
   * Parameter order (button, mobileNumber, container, inputLayout, label1, label2) follows bind,
   * not the field declarations. label1 and label2 share a type, so swapping them would still
   * compile.
   */
  private MobileNumberBinding3(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton button,
      @NonNull final CustomETMobileNumber mobileNumber, @NonNull final NestedScrollView container,
      @NonNull final TextInputLayout inputLayout, @NonNull final TextView label1,
      @NonNull final TextView label2) {
    this.rootView = rootView;
    this.btnChangePhoneNumber = button;
    this.mobileNumber = mobileNumber;
    this.container = container;
    this.inputLayout = inputLayout;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, happens below, so bind
    // still receives the NestedScrollView root.
    final View root = inflater.inflate(R.layout.mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding3 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.mobileNumberButton;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mobileNumberInput;
      final CustomETMobileNumber mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // The root view itself also serves as the scroll container.
      final NestedScrollView container = (NestedScrollView) rootView;

      // The container cast runs before this lookup, so a root of the wrong type throws
      // ClassCastException before inputLayout and the labels are checked. A missing button or
      // input is still reported first.
      id = R.id.mobileNumberInputLayout;
      final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabel1;
      final TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabel2;
      final TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new MobileNumberBinding3((NestedScrollView) rootView, button, mobileNumber, container,
          inputLayout, label1, label2);
    }
    // id still holds the last attempted lookup; for example, it is mobileNumberLabel2 when only
    // that label is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
