package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleSigningNavigation {
   private LifeStyleSigningNavigation() {
   }

   /**
    * Takes no arguments; it opens the signing done destination.
    */
   public static NavDirections toSigningDone() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdSigningDone);
   }
}
