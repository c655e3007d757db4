package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ResourceIds2;

public class LifeStyleStepsNavigation {
   private LifeStyleStepsNavigation() {
   }

   /**
    * Navigation action with no arguments; the target comes from the resource id alone.
    */
   public static NavDirections toStepsConfirmation() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdStepsConfirmation);
   }

   public static NavDirections toStepsFailure() {
      return new ActionOnlyNavDirections(ResourceIds2.resourceIdStepsFailure);
   }
}
