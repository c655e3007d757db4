/*
 * Static factories for two argument-free navigation directions, to the contract-success and
 * contract-details destinations. The private constructor blocks instantiation.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleDetailsNavigation {
   private LifeStyleDetailsNavigation() {
   }

   public static NavDirections toContractSuccess() {
      return new ActionOnlyNavDirections(R.id.resourceIdContractSuccess);
   }

   public static NavDirections toContractDetails() {
      return new ActionOnlyNavDirections(R.id.resourceIdContractDetails);
   }
}
