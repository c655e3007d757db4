/*
 * Provides one argument-free navigation request: a new ActionOnlyNavDirections for
 * R.id.actionProgress, created fresh on each call and carrying no arguments.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class IranianCreditScoreProgressDirections {
  private IranianCreditScoreProgressDirections() {
  }

  @NonNull
  public static NavDirections getProgressAction() {
    return new ActionOnlyNavDirections(R.id.actionProgress);
  }
}
