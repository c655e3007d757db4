/*
 * androidx.lifecycle Observer for the first PIN-reset step that sends each emitted value to one of
 * two static handlers on ProfileResetTransactionPinStep1Fragment. Case 0 goes to the failure
 * handler, and every other case number goes to the reset-response handler.
 */
package digital.neobank.features.profile.pin;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CreateResetTransactionPinResponse;

public final class ProfileResetPinStep1Observer implements Observer {
  public final int caseId;
  public final ProfileResetTransactionPinStep1Fragment fragment;

  public ProfileResetPinStep1Observer(ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profileResetTransactionPinStep1Fragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    int caseId = this.caseId;
    ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment = this.fragment;
    // The cast happens on each emission, so an observer registered with the wrong case number
    // fails only when a value arrives.
    switch (caseId) {
      case 0:
        ProfileResetTransactionPinStep1Fragment.onResetFailure(profileResetTransactionPinStep1Fragment, (Failure) obj);
        return;
      default:
        ProfileResetTransactionPinStep1Fragment.onResetResponse(profileResetTransactionPinStep1Fragment, (CreateResetTransactionPinResponse) obj);
        return;
    }
  }
}
