/*
 * Holds a factory for the argument-free navigation action to the confirmed-inquiry destination.
 * The private constructor keeps the class from being instantiated.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleConfirmedInquiryNavigation {
   private LifeStyleConfirmedInquiryNavigation() {
   }

   public static NavDirections toConfirmedInquiry() {
      return new ActionOnlyNavDirections(R.id.resourceIdConfirmedInquiry);
   }
}
