/*
 * Calls one of six argument-free static handlers on the stored
 * IranianCreditScoreVerifyPhoneFragment and returns its result. switchIndex 0 to 4 each select
 * their own handler, and every other value goes to onOtpLengthChanged.
 */
package digital.neobank.features.profile.iranianCreditScore;

public final class IranianCreditScoreVerifyPhoneSupplier implements CallbackTypes.NoArgCallback {
  public final int switchIndex;
  public final IranianCreditScoreVerifyPhoneFragment fragment;

  public IranianCreditScoreVerifyPhoneSupplier(IranianCreditScoreVerifyPhoneFragment fragment,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Nothing is cast here, so an index outside 0 to 4, even a negative one, runs
    // onOtpLengthChanged rather than failing.
    switch (switchIndex) {
      case 0:
        return IranianCreditScoreVerifyPhoneFragment.onRetryRequested(fragment);
      case 1:
        return IranianCreditScoreVerifyPhoneFragment.onResendClicked(fragment);
      case 2:
        return IranianCreditScoreVerifyPhoneFragment.onBackNavigated(fragment);
      case 3:
        return IranianCreditScoreVerifyPhoneFragment.onVerifyCleared(fragment);
      case 4:
        return IranianCreditScoreVerifyPhoneFragment.onResendRequested(fragment);
      default:
        return IranianCreditScoreVerifyPhoneFragment.onOtpLengthChanged(fragment);
    }
  }
}
