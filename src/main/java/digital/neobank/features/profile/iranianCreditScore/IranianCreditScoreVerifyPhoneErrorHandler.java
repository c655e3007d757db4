/*
 * Delivers one value to IranianCreditScoreVerifyPhoneFragment. invoke casts the argument to the
 * type the switchIndex case expects, calls the matching static handler with the stored fragment,
 * and returns its result. Failures come in at 0 and 3, server errors at 2, Boolean flags at 4 and
 * 5, Long timer values at 6, and the phone number string at any other index.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class IranianCreditScoreVerifyPhoneErrorHandler implements CallbackTypes.ValueCallback {
  public final int switchIndex;
  public final IranianCreditScoreVerifyPhoneFragment fragment;

  public IranianCreditScoreVerifyPhoneErrorHandler(
      IranianCreditScoreVerifyPhoneFragment fragment, int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object arg0) {
    switch (switchIndex) {
      case 0:
        return IranianCreditScoreVerifyPhoneFragment.onFailure(fragment, (Failure) arg0);
      case 1:
        // A Void argument can only be null, so this case carries a signal with no data.
        return IranianCreditScoreVerifyPhoneFragment.onSmsListenerReady(fragment, (Void) arg0);
      case 2:
        return IranianCreditScoreVerifyPhoneFragment.onServerErrorReceived(fragment, (GeneralServerError) arg0);
      case 3:
        return IranianCreditScoreVerifyPhoneFragment.onVerifyFailure(fragment, (Failure) arg0);
      case 4:
        return IranianCreditScoreVerifyPhoneFragment.onCodeSentStateChanged(fragment, (Boolean) arg0);
      case 5:
        return IranianCreditScoreVerifyPhoneFragment.onResendButtonsChanged(fragment, (Boolean) arg0);
      case 6:
        return IranianCreditScoreVerifyPhoneFragment.onTimerTick(fragment, (Long) arg0);
      default:
        return IranianCreditScoreVerifyPhoneFragment.onPhoneNumberChanged(fragment, (String) arg0);
    }
  }
}
