/*
 * Dispatches invoke calls from the first PIN-reset step to one of six static handlers on
 * ProfileResetTransactionPinStep1Fragment, chosen by the case number fixed at construction. The
 * argument is cast to the type each handler takes: Void, a Boolean twice, a Failure, a Long or a
 * GeneralServerError.
 */
package digital.neobank.features.profile.pin;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ProfileResetPinStep1Callback implements kotlin.jvm.functions.Function1 {
  public final int caseId;
  public final ProfileResetTransactionPinStep1Fragment fragment;

  public ProfileResetPinStep1Callback(ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profileResetTransactionPinStep1Fragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int caseId = this.caseId;
    ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment = this.fragment;
    // Cases 1 and 3 both take a Boolean, so the case number alone keeps loading updates and
    // button-enabled updates apart. Numbers above 4 fall to the server-error handler.
    switch (caseId) {
      case 0:
        // Void has no instances, so only null passes this cast.
        return ProfileResetTransactionPinStep1Fragment.onRequestCompleted(profileResetTransactionPinStep1Fragment, (Void) obj);
      case 1:
        return ProfileResetTransactionPinStep1Fragment.onLoadingChanged(profileResetTransactionPinStep1Fragment, (Boolean) obj);
      case 2:
        return ProfileResetTransactionPinStep1Fragment.onFailure(profileResetTransactionPinStep1Fragment, (Failure) obj);
      case 3:
        return ProfileResetTransactionPinStep1Fragment.onButtonEnabledChanged(profileResetTransactionPinStep1Fragment, (Boolean) obj);
      case 4:
        return ProfileResetTransactionPinStep1Fragment.onTimerTick(profileResetTransactionPinStep1Fragment, (Long) obj);
      default:
        return ProfileResetTransactionPinStep1Fragment.onServerError(profileResetTransactionPinStep1Fragment, (GeneralServerError) obj);
    }
  }
}
