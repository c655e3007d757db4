/*
 * Single static factory for the argument-free action that moves past the guarantee description;
 * the class cannot be instantiated.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class GuaranteeDescriptionFragmentDirections {
  private GuaranteeDescriptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToGuaranteeDescriptionNext() {
    // Only the action id is carried, with no arguments.
    return new ActionOnlyNavDirections(R.id.actionToGuaranteeDescriptionNext);
  }
}
