/*
 * Static factories for the two argument-free navigation actions out of the request cancellation
 * screen, each an ActionOnlyNavDirections around a fixed action id.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import digital.neobank.R;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;


public class RequestCancellationNavDirections {
  /**
   * Private, so the class only groups static factories and is never instantiated.
   */
  private RequestCancellationNavDirections() {
  }

  /** Back to the guarantee requests once the bank took the cancellation. */
  public static NavDirections actionToRequestList() {
    return new ActionOnlyNavDirections(R.id.action_request_cancellation_to_requests);
  }

  public static NavDirections actionToSummary() {
    return new ActionOnlyNavDirections(R.id.action_request_cancellation_to_summary);
  }
}
