/*
 * Zero-argument counterpart of ProfileResetPinStep1Callback for the first PIN-reset step. Each
 * invoke calls one static handler on ProfileResetTransactionPinStep1Fragment, picked by the case
 * number fixed at construction, with no argument to cast.
 */
package digital.neobank.features.profile.pin;

public final class ProfileResetPinStep1Supplier implements kotlin.jvm.functions.Function0 {
  public final int caseId;
  /**
   * Held only to be passed to the static handler; this class calls nothing on it directly.
   */
  public final ProfileResetTransactionPinStep1Fragment fragment;

  public ProfileResetPinStep1Supplier(ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profileResetTransactionPinStep1Fragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int caseId = this.caseId;
    ProfileResetTransactionPinStep1Fragment profileResetTransactionPinStep1Fragment = this.fragment;
    // Numbers 0 to 3 map to confirm, back, cancel and retry. Any other number, negative ones
    // included, dismisses.
    switch (caseId) {
      case 0:
        // Each case returns whatever the fragment handler returns, so the kotlin.jvm.functions.Function0 result type is
        // left to those handlers.
        return ProfileResetTransactionPinStep1Fragment.onConfirm(profileResetTransactionPinStep1Fragment);
      case 1:
        return ProfileResetTransactionPinStep1Fragment.onBack(profileResetTransactionPinStep1Fragment);
      case 2:
        return ProfileResetTransactionPinStep1Fragment.onCancel(profileResetTransactionPinStep1Fragment);
      case 3:
        return ProfileResetTransactionPinStep1Fragment.onRetry(profileResetTransactionPinStep1Fragment);
      default:
        return ProfileResetTransactionPinStep1Fragment.onDismiss(profileResetTransactionPinStep1Fragment);
    }
  }
}
