/*
 * Provides two argument-free navigation requests, R.id.actionVerifyPin and R.id.actionPinSuccess.
 * Each is a new ActionOnlyNavDirections that carries only its action id and an empty argument
 * Bundle.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class IranianCreditScoreNavigationDirections {
  private IranianCreditScoreNavigationDirections() {
  }

  @NonNull
  public static NavDirections getVerifyPinAction() {
    return new ActionOnlyNavDirections(R.id.actionVerifyPin);
  }

  @NonNull
  public static NavDirections getPinSuccessAction() {
    return new ActionOnlyNavDirections(R.id.actionPinSuccess);
  }
}
