/*
 * Dispatches invoke calls for the PIN transaction screen to a static handler on
 * ProfilePinTransactionFragment or on its PinTransactionListenerImpl. The handler is picked by the
 * case number fixed at construction.
 */
package digital.neobank.features.profile.pin;

import digital.neobank.core.util.CreateProtectedResultDto;

public final class ProfilePinTransactionCallback implements kotlin.jvm.functions.Function1 {
  public final int caseId;
  public final ProfilePinTransactionFragment fragment;

  public ProfilePinTransactionCallback(ProfilePinTransactionFragment profilePinTransactionFragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profilePinTransactionFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int caseId = this.caseId;
    ProfilePinTransactionFragment profilePinTransactionFragment = this.fragment;
    // Case 1 and the default both take a Boolean but reach different handlers. The case number
    // alone decides whether a flag goes to onLoadingChanged or to onResult.
    switch (caseId) {
      case 0:
        return ProfilePinTransactionFragment.onProtectedResult(profilePinTransactionFragment, (CreateProtectedResultDto) obj);
      case 1:
        return ProfilePinTransactionFragment.onLoadingChanged(profilePinTransactionFragment, (Boolean) obj);
      default:
        return ProfilePinTransactionFragment.PinTransactionListenerImpl.onResult(profilePinTransactionFragment, (Boolean) obj);
    }
  }
}
