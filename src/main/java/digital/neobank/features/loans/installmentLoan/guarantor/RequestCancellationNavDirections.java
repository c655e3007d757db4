package digital.neobank.features.loans.installmentLoan.guarantor;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import resources.ResourceIds;

/**
 * Only navigation action out of the cancellation screen; it passes no arguments.
 */
public class RequestCancellationNavDirections {
  private RequestCancellationNavDirections() {
  }

  public static NavDirections actionToSummary() {
    return new ActionOnlyNavDirections(ResourceIds.action_request_cancellation_to_summary);
  }
}
