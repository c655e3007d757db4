/*
 * Provides the one argument-free navigation action from the broker main screen to the broker page
 * screen.
 */
package digital.neobank.features.broker;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

public class BrokerMainFragmentDirections {
  @NonNull
  public static NavDirections brokerPageAction() {
    return new ActionOnlyNavDirections(R.id.action_brokerMainFragment_to_brokerPageFragment);
  }

  private BrokerMainFragmentDirections() {
  }
}
