/*
 * Static factories for argument-free navigation actions to the individual step one and step two
 * destinations; the private constructor prevents instances.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class IndividualTypeDetailFragmentDirections {
  private IndividualTypeDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToIndividualStepOne() {
    // ActionOnlyNavDirections holds just this action id and sends no arguments.
    return new ActionOnlyNavDirections(R.id.actionToIndividualStepOne);
  }

  @NonNull
  public static NavDirections actionToIndividualStepTwo() {
    return new ActionOnlyNavDirections(R.id.actionToIndividualStepTwo);
  }
}
