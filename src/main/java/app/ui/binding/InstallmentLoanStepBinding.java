/*
 * Binds installment_loan_step_layout: a title text, a separator view and an
 * InstallmentLoanStepView under a ConstraintLayout root. bind looks up the three ids in that order
 * and throws a NullPointerException naming the first one missing. Both inflate overloads inflate
 * the layout and hand the root to bind.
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

import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepView;

public final class InstallmentLoanStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View separator;

  /**
   * The view under installmentStepView must be an InstallmentLoanStepView or a subclass. Otherwise
   * the assignment from findChildViewById fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final InstallmentLoanStepView stepView;

  private InstallmentLoanStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull View separator,
      @NonNull InstallmentLoanStepView stepView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.separator = separator;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentLoanStepBinding bind(@NonNull View view) {
    // id is set before each lookup. If the title and separator are found but the step view is not,
    // id is R.id.installmentStepView when the block is left.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.installmentStepTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.installmentStepSeparator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.installmentStepView;
      InstallmentLoanStepView stepView = ViewBindings.findChildViewById(view, id);
      if (stepView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all three lookups succeed.
      return new InstallmentLoanStepBinding((ConstraintLayout) view, titleText, separator,
          stepView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InstallmentLoanStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentLoanStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent supplies layout parameters.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.installment_loan_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
