package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleDetailsNavigation {
   private LifeStyleDetailsNavigation() {
   }

   /**
    * Both actions here take no arguments and differ only in resource id.
    */
   public static NavDirections toContractSuccess() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdContractSuccess);
   }

   public static NavDirections toContractDetails() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdContractDetails);
   }
}
