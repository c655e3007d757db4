/*
 * Routes one result value back into IranianCreditScoreViewModel. Each instance keeps the view
 * model and a switchIndex. invoke casts its argument to the type that index expects and passes
 * both to a static handler nested in one of the view model's coroutine classes, returning that
 * handler's result. Apart from 0 and 9, indexes come in failure and success pairs for one
 * operation, such as 3 and 4 for CreateIcsCoroutine.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;

import java.util.List;

public final class IranianCreditScoreRepositoryResultHandler implements CallbackTypes.ValueCallback {
  public final int switchIndex;
  public final IranianCreditScoreViewModel repository;

  public IranianCreditScoreRepositoryResultHandler(IranianCreditScoreViewModel repository,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.repository = repository;
  }

  @Override
  public final Object invoke(Object arg0) {
    // Any index above 10 or below 0 reaches the default and expects a
    // VerifyChangePhoneNumberOTPResponse; an argument of another type throws ClassCastException.
    // Case 6 passes the List on with its element type unchecked.
    switch (switchIndex) {
      case 0:
        return IranianCreditScoreViewModel.ValidatePinCoroutine.onResult(repository, (Boolean) arg0);
      case 1:
        return IranianCreditScoreViewModel.ConfirmIcsCoroutine.onFailure(repository, (Failure) arg0);
      case 2:
        return IranianCreditScoreViewModel.ConfirmIcsCoroutine.onSuccess(repository, (ConfirmICSResponseDto) arg0);
      case 3:
        return IranianCreditScoreViewModel.CreateIcsCoroutine.onFailure(repository, (Failure) arg0);
      case 4:
        return IranianCreditScoreViewModel.CreateIcsCoroutine.onSuccess(repository, (ICSCreateResponseDto) arg0);
      case 5:
        return IranianCreditScoreViewModel.FetchIcsCoroutine.onFailure(repository, (Failure) arg0);
      case 6:
        return IranianCreditScoreViewModel.FetchIcsCoroutine.onSuccess(repository, (List) arg0);
      case 7:
        return IranianCreditScoreViewModel.LatestIcsCoroutine.onFailure(repository, (Failure) arg0);
      case 8:
        return IranianCreditScoreViewModel.LatestIcsCoroutine.onSuccess(repository, (LatestICSResponseDto) arg0);
      case 9:
        return IranianCreditScoreViewModel.SetTransactionPinCoroutine.onFailure(repository, (Failure) arg0);
      case 10:
        return IranianCreditScoreViewModel.VerifyPhoneNumberCoroutine.onFailure(repository, (Failure) arg0);
      default:
        return IranianCreditScoreViewModel.VerifyPhoneNumberCoroutine.onSuccess(repository, (VerifyChangePhoneNumberOTPResponse) arg0);
    }
  }
}
