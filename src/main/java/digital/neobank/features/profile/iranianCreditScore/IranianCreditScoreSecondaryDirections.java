/*
 * Provides two argument-free navigation requests, R.id.actionSecondary and
 * R.id.actionSecondarySuccess. Each is a new ActionOnlyNavDirections holding just its action id
 * with empty arguments.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class IranianCreditScoreSecondaryDirections {
  private IranianCreditScoreSecondaryDirections() {
  }

  @NonNull
  public static NavDirections getSecondaryAction() {
    return new ActionOnlyNavDirections(R.id.actionSecondary);
  }

  @NonNull
  public static NavDirections getSecondarySuccessAction() {
    return new ActionOnlyNavDirections(R.id.actionSecondarySuccess);
  }
}
