/*
 * Supplies two argument-free global navigation actions, one to the amount selection step and one
 * to the terms-and-rules step of term-deposit creation.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.R;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TermDepositNoArgsDirections {
  private TermDepositNoArgsDirections() {
  }

  @NonNull
  public static NavDirections toFirstStep() {
    return new ActionOnlyNavDirections(R.id.action_global_termDepositAmountSelectionFragment);
  }

  @NonNull
  public static NavDirections toSecondStep() {
    return new ActionOnlyNavDirections(R.id.action_global_termDepositTermsAndRulesFragment);
  }
}
