/*
 * Binds the guarantor_steps layout, a ConstraintLayout holding a description text and an
 * InstallmentLoanGuarantorStepsView, into one object with typed final fields. inflate builds the
 * view tree and hands it to bind, which looks up the two children in order. The object is built
 * only when both are found; otherwise bind throws and names the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepsView;


public final class GuarantorStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final InstallmentLoanGuarantorStepsView stepsView;

  /**
   * The two view parameters have different types, so the compiler rejects a swapped argument here.
   */
  private GuarantorStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText,
      @NonNull InstallmentLoanGuarantorStepsView stepsView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.stepsView = stepsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuarantorStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuarantorStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; addView then attaches
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guarantor_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuarantorStepsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guarantor_steps_description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guarantor_steps_view;
      // The result is cast to the custom view class on assignment, so the layout must declare that
      // class or a subclass under this id, or a ClassCastException is thrown here.
      InstallmentLoanGuarantorStepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      return new GuarantorStepsBinding((ConstraintLayout) rootView, descriptionText, stepsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
