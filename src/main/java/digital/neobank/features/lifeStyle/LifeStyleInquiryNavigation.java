/*
 * Provides the argument-free navigation direction to the home destination; no instances can be
 * created.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleInquiryNavigation {
   private LifeStyleInquiryNavigation() {
   }

   public static NavDirections toHome() {
      return new ActionOnlyNavDirections(R.id.resourceIdHome);
   }
}
