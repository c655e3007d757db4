/*
 * Static factories for the three argument-free navigation actions out of the terms and rules
 * screen, each an ActionOnlyNavDirections around a fixed action id, so each destination gets an
 * empty argument bundle.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import digital.neobank.R;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;


public class TermAndRulesNavDirections {
  private TermAndRulesNavDirections() {
  }

  public static NavDirections actionToTransactionPin() {
    return new ActionOnlyNavDirections(R.id.action_term_and_rules_to_transaction_pin);
  }

  /** The contract's PDF (the terms' download link). */
  public static NavDirections actionToPdfViewer() {
    return new ActionOnlyNavDirections(R.id.action_term_and_rules_to_pdf_viewer);
  }

  public static NavDirections actionToDigitalSign() {
    return new ActionOnlyNavDirections(R.id.action_term_and_rules_to_digital_sign);
  }
}
