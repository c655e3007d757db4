/*
 * Provides the argument-free navigation direction to the signing-done destination; the private
 * constructor stops instantiation.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleSigningNavigation {
   private LifeStyleSigningNavigation() {
   }

   public static NavDirections toSigningDone() {
      return new ActionOnlyNavDirections(R.id.resourceIdSigningDone);
   }
}
