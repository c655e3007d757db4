package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleSignatureNavigation {
   private LifeStyleSignatureNavigation() {
   }

   /**
    * Both actions here take no arguments; each leads only to its destination.
    */
   public static NavDirections toSignatureWaiting() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSignatureWaiting);
   }

   public static NavDirections toSignatureSuccess() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSignatureSuccess);
   }
}
