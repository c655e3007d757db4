package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleTransactionPinNavigation {
   private LifeStyleTransactionPinNavigation() {
   }

   /**
    * Takes no arguments; it opens the transaction PIN destination.
    */
   public static NavDirections toTransactionPin() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdTransactionPin);
   }
}
