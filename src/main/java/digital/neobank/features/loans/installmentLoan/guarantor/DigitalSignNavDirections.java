/*
 * Static factories for the three argument-free navigation actions that leave the digital-sign
 * screen; each returns an ActionOnlyNavDirections wrapping a fixed action id, so the destination
 * receives an empty argument bundle.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignNavDirections {
  private DigitalSignNavDirections() {
  }

  public static NavDirections actionToSignFailed() {
    return new ActionOnlyNavDirections(R.id.action_digital_sign_to_failed);
  }

  public static NavDirections actionToSignSuccess() {
    return new ActionOnlyNavDirections(R.id.action_digital_sign_to_success);
  }

  public static NavDirections actionToSignProcessing() {
    return new ActionOnlyNavDirections(R.id.action_digital_sign_to_processing);
  }
}
