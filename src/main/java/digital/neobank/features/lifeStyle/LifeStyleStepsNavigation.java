/*
 * Static factories for the argument-free navigation directions to the steps-confirmation and
 * steps-failure destinations. The class cannot be instantiated.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleStepsNavigation {
   private LifeStyleStepsNavigation() {
   }

   public static NavDirections toStepsConfirmation() {
      return new ActionOnlyNavDirections(R.id.resourceIdStepsConfirmation);
   }

   public static NavDirections toStepsFailure() {
      return new ActionOnlyNavDirections(R.id.resourceIdStepsFailure);
   }
}
