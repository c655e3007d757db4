package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleInquiryNavigation {
   private LifeStyleInquiryNavigation() {
   }

   /**
    * Takes no arguments; it only leads to the home destination.
    */
   public static NavDirections toHome() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdHome);
   }
}
