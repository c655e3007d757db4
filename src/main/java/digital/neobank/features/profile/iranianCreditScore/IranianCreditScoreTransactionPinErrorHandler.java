/*
 * Turns one value into a call on IranianCreditScoreTransactionPinFragment, chosen by switchIndex.
 * Index 0 takes a Failure, 1 takes a GeneralServerError, and 2, 3 and the default take a Boolean.
 * Each is passed with the stored fragment to a static action, whose result is returned.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class IranianCreditScoreTransactionPinErrorHandler implements CallbackTypes.ValueCallback {
  public final int switchIndex;
  public final IranianCreditScoreTransactionPinFragment fragment;

  public IranianCreditScoreTransactionPinErrorHandler(
      IranianCreditScoreTransactionPinFragment fragment, int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object arg0) {
    // Any index above 3, or a negative one, lands in the default inquiryResultAction and needs a
    // Boolean argument.
    switch (switchIndex) {
      case 0:
        return IranianCreditScoreTransactionPinFragment.failureAction(fragment, (Failure) arg0);
      case 1:
        return IranianCreditScoreTransactionPinFragment.serverErrorAction(fragment, (GeneralServerError) arg0);
      case 2:
        return IranianCreditScoreTransactionPinFragment.pinSetResultAction(fragment, (Boolean) arg0);
      case 3:
        return IranianCreditScoreTransactionPinFragment.biometricStateAction(fragment, (Boolean) arg0);
      default:
        return IranianCreditScoreTransactionPinFragment.inquiryResultAction(fragment, (Boolean) arg0);
    }
  }
}
