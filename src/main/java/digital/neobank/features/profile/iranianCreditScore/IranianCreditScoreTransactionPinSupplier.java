/*
 * Calls one of three static actions on the stored IranianCreditScoreTransactionPinFragment with no
 * argument and returns its result: 0 calls openPinSettingsAction, 1 calls
 * showBiometricOnResumeAction, and any other value calls submitPinAction.
 */
package digital.neobank.features.profile.iranianCreditScore;

public final class IranianCreditScoreTransactionPinSupplier implements CallbackTypes.NoArgCallback {
  public final int switchIndex;
  public final IranianCreditScoreTransactionPinFragment fragment;

  public IranianCreditScoreTransactionPinSupplier(IranianCreditScoreTransactionPinFragment fragment,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Indexes above 1 and negative values all reach submitPinAction.
    switch (switchIndex) {
      case 0:
        return IranianCreditScoreTransactionPinFragment.openPinSettingsAction(fragment);
      case 1:
        return IranianCreditScoreTransactionPinFragment.showBiometricOnResumeAction(fragment);
      default:
        return IranianCreditScoreTransactionPinFragment.submitPinAction(fragment);
    }
  }
}
