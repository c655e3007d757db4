package digital.neobank.features.loans.vamino;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The wage screen's action (as Safe Args writes it): a balance that covers the wage leads to the loan's contract. */
public class VaminoWagePrePayFragmentDirections {
  private VaminoWagePrePayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVaminoWagePrePayFragmentToVaminoContractFragment() {
    return new ActionOnlyNavDirections(R.id.action_vaminoWagePrePayFragment_to_vaminoContractFragment);
  }
}
