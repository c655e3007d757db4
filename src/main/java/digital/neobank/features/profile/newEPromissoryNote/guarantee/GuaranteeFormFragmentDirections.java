/*
 * Static factories for argument-free navigation actions to guarantee form steps one and two; the
 * private constructor prevents instances.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GuaranteeFormFragmentDirections {
  private GuaranteeFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToGuaranteeFormOne() {
    // ActionOnlyNavDirections sends this action id with no arguments.
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeFormOne);
  }

  @NonNull
  public static NavDirections actionToGuaranteeFormTwo() {
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeFormTwo);
  }
}
