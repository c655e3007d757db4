/*
 * Static factories for the argument-free navigation directions to the signature-waiting and
 * signature-success destinations. Each call builds a new direction object.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleSignatureNavigation {
   private LifeStyleSignatureNavigation() {
   }

   public static NavDirections toSignatureWaiting() {
      return new ActionOnlyNavDirections(R.id.resourceIdSignatureWaiting);
   }

   public static NavDirections toSignatureSuccess() {
      return new ActionOnlyNavDirections(R.id.resourceIdSignatureSuccess);
   }
}
