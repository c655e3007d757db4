/*
 * Offers one argument-free navigation action from the inquiry screen, identified by
 * termDepositInquiryDefaultAction; the private constructor keeps the class from being
 * instantiated.
 */
package digital.neobank.features.broker.termDeposit.inquiry;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;


public class TermDepositInquiryFragmentDirections {
  private TermDepositInquiryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToTermDepositDefault() {
    return new ActionOnlyDirections(R.id.termDepositInquiryDefaultAction);
  }
}
