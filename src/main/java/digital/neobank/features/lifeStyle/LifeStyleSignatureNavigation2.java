/*
 * Static factories for three argument-free navigation directions: to the second signature-waiting
 * destination, the signature-processing destination and the signature-failed destination. The
 * private constructor prevents instances.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleSignatureNavigation2 {
   private LifeStyleSignatureNavigation2() {
   }

   public static NavDirections toSignatureWaiting2() {
      return new ActionOnlyNavDirections(R.id.resourceIdSignatureWaiting2);
   }

   public static NavDirections toSignatureProcessing() {
      return new ActionOnlyNavDirections(R.id.resourceIdSignatureProcessing);
   }

   public static NavDirections toSignatureFailed() {
      return new ActionOnlyNavDirections(R.id.resourceIdSignatureFailed);
   }
}
