package digital.neobank.features.loans.installmentLoan.guarantor;

import digital.neobank.R;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;


/**
 * Only navigation action out of the cancellation screen; it passes no arguments.
 */
public class RequestCancellationNavDirections {
  private RequestCancellationNavDirections() {
  }

  public static NavDirections actionToSummary() {
    return new ActionOnlyNavDirections(R.id.action_request_cancellation_to_summary);
  }
}
