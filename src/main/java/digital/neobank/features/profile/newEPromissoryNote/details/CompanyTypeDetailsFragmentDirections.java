/*
 * Static factories for argument-free navigation actions to the company step one and step two
 * destinations; the private constructor prevents instances.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CompanyTypeDetailsFragmentDirections {
  private CompanyTypeDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToCompanyStepOne() {
    // Only the action id is carried; the destination receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.actionToCompanyStepOne);
  }

  @NonNull
  public static NavDirections actionToCompanyStepTwo() {
    return new ActionOnlyNavDirections(R.id.actionToCompanyStepTwo);
  }
}
