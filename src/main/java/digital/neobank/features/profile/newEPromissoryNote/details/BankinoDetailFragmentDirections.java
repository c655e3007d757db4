/*
 * Static factories for argument-free navigation actions to the Bankino step one and step two
 * destinations; the private constructor prevents instances.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BankinoDetailFragmentDirections {
  private BankinoDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToBankinoStepOne() {
    // ActionOnlyNavDirections carries only the action id, so no arguments travel with it.
    return new ActionOnlyNavDirections(R.id.actionToBankinoStepOne);
  }

  @NonNull
  public static NavDirections actionToBankinoStepTwo() {
    return new ActionOnlyNavDirections(R.id.actionToBankinoStepTwo);
  }
}
