/*
 * Routes one Function1-style invoke call to one of five static handlers on NewEPNWageFragment. The
 * handler is picked by the case number fixed at construction, and the single argument is cast to
 * the type that handler expects.
 */
package digital.neobank.features.profile.newEPromissoryNote.wage;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.CalculateEpnWageResponse;
import digital.neobank.features.profile.newEPromissoryNote.SubmitEpnResponse;

public final class NewEPNWageFragmentCallback implements l_2 {
  public final int caseId;
  public final NewEPNWageFragment fragment;

  public NewEPNWageFragmentCallback(NewEPNWageFragment newEPNWageFragment, int caseId) {
    this.caseId = caseId;
    this.fragment = newEPNWageFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Cases 0 to 3 each map to one handler. Any other number, negative ones included, falls to the
    // failure handler. A cast mismatch shows up only when invoke runs.
    switch (this.caseId) {
      case 0:
        return NewEPNWageFragment.onServerError(this.fragment, (GeneralServerError) obj);
      case 1:
        return NewEPNWageFragment.onLoadingChanged(this.fragment, (Boolean) obj);
      case 2:
        return NewEPNWageFragment.onWageCalculated(this.fragment, (CalculateEpnWageResponse) obj);
      case 3:
        return NewEPNWageFragment.onEpnSubmitted(this.fragment, (SubmitEpnResponse) obj);
      default:
        return NewEPNWageFragment.onFailure(this.fragment, (Failure) obj);
    }
  }
}
