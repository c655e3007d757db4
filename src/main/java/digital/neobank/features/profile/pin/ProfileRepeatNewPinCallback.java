/*
 * Routes invoke calls from the repeat-new-PIN screen to one of three static handlers on
 * ProfileRepeatNewPinTransactionFragment, chosen by the case number fixed at construction. The
 * argument is cast to a Boolean, a ProfileViewModel.ProfileViewState or a String.
 */
package digital.neobank.features.profile.pin;

import digital.neobank.features.profile.ProfileViewModel;

public final class ProfileRepeatNewPinCallback implements kotlin.jvm.functions.Function1 {
  public final int caseId;
  public final ProfileRepeatNewPinTransactionFragment fragment;

  public ProfileRepeatNewPinCallback(ProfileRepeatNewPinTransactionFragment profileRepeatNewPinTransactionFragment, int caseId) {
    this.caseId = caseId;
    this.fragment = profileRepeatNewPinTransactionFragment;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int caseId = this.caseId;
    ProfileRepeatNewPinTransactionFragment profileRepeatNewPinTransactionFragment = this.fragment;
    // Any number other than 0 or 1 reaches the String handler. An argument of the wrong type fails
    // with ClassCastException when invoke runs.
    switch (caseId) {
      case 0:
        return ProfileRepeatNewPinTransactionFragment.onEnabledChanged(profileRepeatNewPinTransactionFragment, (Boolean) obj);
      case 1:
        return ProfileRepeatNewPinTransactionFragment.onNewPinStateListener(profileRepeatNewPinTransactionFragment, (ProfileViewModel.ProfileViewState) obj);
      default:
        return ProfileRepeatNewPinTransactionFragment.onErrorObserved(profileRepeatNewPinTransactionFragment, (String) obj);
    }
  }
}
