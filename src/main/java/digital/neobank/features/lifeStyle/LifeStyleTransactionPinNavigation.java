/*
 * Provides the argument-free navigation direction to the transaction-pin destination. The class
 * has only static members and cannot be instantiated.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleTransactionPinNavigation {
   private LifeStyleTransactionPinNavigation() {
   }

   public static NavDirections toTransactionPin() {
      return new ActionOnlyNavDirections(R.id.resourceIdTransactionPin);
   }
}
