package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleConfirmedInquiryNavigation {
   private LifeStyleConfirmedInquiryNavigation() {
   }

   /**
    * Takes no arguments; it opens the confirmed inquiry destination.
    */
   public static NavDirections toConfirmedInquiry() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdConfirmedInquiry);
   }
}
