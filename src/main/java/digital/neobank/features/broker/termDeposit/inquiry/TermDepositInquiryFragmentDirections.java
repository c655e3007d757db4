package digital.neobank.features.broker.termDeposit.inquiry;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds2;

public class TermDepositInquiryFragmentDirections {
  private TermDepositInquiryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToTermDepositDefault() {
    // Carries no arguments.
    return new ActionOnlyDirections(ResourceIds2.termDepositInquiryDefaultAction);
  }
}
