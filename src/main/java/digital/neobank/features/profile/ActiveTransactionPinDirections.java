package digital.neobank.features.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/**
 * The two ways out of ActiveTransactionPinBiometricFragment (the settings graph's actions): set a
 * new transaction PIN, or check the one the customer has.
 */
public class ActiveTransactionPinDirections {
  private ActiveTransactionPinDirections() {
  }

  @NonNull
  public static NavDirections toPinSettingFragment() {
    return new ActionOnlyNavDirections(R.id.actionActiveTransactionPinToPinSetting);
  }

  @NonNull
  public static NavDirections toVerifyTransactionPinScreen() {
    return new ActionOnlyNavDirections(R.id.actionActiveTransactionPinToVerifyTransactionPin);
  }
}
