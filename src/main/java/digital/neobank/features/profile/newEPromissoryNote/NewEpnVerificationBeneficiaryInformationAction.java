/*
 * Wraps one of the no-argument actions of NewEpnVerificationBeneficiaryInformationFragment in a
 * callback object. The index given at construction picks which static fragment method invoke
 * calls, with the stored fragment as its argument.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class NewEpnVerificationBeneficiaryInformationAction implements CallbackTypes.NoArgCallback {
    public final int index;
    public final NewEpnVerificationBeneficiaryInformationFragment fragment;

    public NewEpnVerificationBeneficiaryInformationAction(NewEpnVerificationBeneficiaryInformationFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NewEpnVerificationBeneficiaryInformationFragment.onNavigateClicked(this.fragment);
            case 1:
                return NewEpnVerificationBeneficiaryInformationFragment.onConfirmClicked(this.fragment);
            // Any index other than 0 or 1 runs the back action.
            default:
                return NewEpnVerificationBeneficiaryInformationFragment.onBackClicked(this.fragment);
        }
    }
}
