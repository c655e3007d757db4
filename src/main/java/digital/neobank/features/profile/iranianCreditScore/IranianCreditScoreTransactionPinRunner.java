/*
 * Runs one of two static actions on the stored IranianCreditScoreTransactionPinFragment when
 * executed as a Runnable: index 0 calls retryBiometricAction, and any other value calls
 * showBiometricFromAction.
 */
package digital.neobank.features.profile.iranianCreditScore;

public final class IranianCreditScoreTransactionPinRunner implements Runnable {
  public final int switchIndex;
  public final IranianCreditScoreTransactionPinFragment fragment;

  public IranianCreditScoreTransactionPinRunner(IranianCreditScoreTransactionPinFragment fragment,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Takes no argument, so the stored fragment is the only input to either action.
    switch (switchIndex) {
      case 0:
        IranianCreditScoreTransactionPinFragment.retryBiometricAction(fragment);
        break;
      default:
        IranianCreditScoreTransactionPinFragment.showBiometricFromAction(fragment);
    }
  }
}
