package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleSignatureNavigation2 {
   private LifeStyleSignatureNavigation2() {
   }

   /**
    * All three actions take no arguments and differ only in resource id.
    */
   public static NavDirections toSignatureWaiting2() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSignatureWaiting2);
   }

   public static NavDirections toSignatureProcessing() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSignatureProcessing);
   }

   public static NavDirections toSignatureFailed() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSignatureFailed);
   }
}
