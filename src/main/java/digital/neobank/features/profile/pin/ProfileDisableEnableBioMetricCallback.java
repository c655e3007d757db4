/*
 * Dispatches one invoke call from the biometric enable/disable screen to a static handler on
 * ProfileDisableEnableBioMetricFragment. The case number given at construction chooses a failure,
 * a toggle result, or a server error.
 */
package digital.neobank.features.profile.pin;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ProfileDisableEnableBioMetricCallback implements kotlin.jvm.functions.Function1 {
  public final int caseId;
  public final ProfileDisableEnableBioMetricFragment fragment;

  public ProfileDisableEnableBioMetricCallback(ProfileDisableEnableBioMetricFragment profileDisableEnableBioMetricFragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profileDisableEnableBioMetricFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int caseId = this.caseId;
    ProfileDisableEnableBioMetricFragment profileDisableEnableBioMetricFragment = this.fragment;
    // Only 0 and 1 are matched. Every other number goes to the server-error handler and casts the
    // argument to GeneralServerError.
    switch (caseId) {
      case 0:
        return ProfileDisableEnableBioMetricFragment.onFailure(profileDisableEnableBioMetricFragment, (Failure) obj);
      case 1:
        return ProfileDisableEnableBioMetricFragment.onBiometricToggled(profileDisableEnableBioMetricFragment, (Boolean) obj);
      default:
        return ProfileDisableEnableBioMetricFragment.onPinServerError(profileDisableEnableBioMetricFragment, (GeneralServerError) obj);
    }
  }
}
