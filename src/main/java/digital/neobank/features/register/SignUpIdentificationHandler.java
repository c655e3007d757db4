package digital.neobank.features.register;

import CallbackTypes.NoArgCallback;

/**
 * Turns SignUpIdentificationFragment into a no-argument callback whose fixed caseId picks between
 * onConfirmClicked and onBackClicked.
 */
public final class SignUpIdentificationHandler implements NoArgCallback {
    public final int caseId;
    public final SignUpIdentificationFragment fragment;

    public SignUpIdentificationHandler(SignUpIdentificationFragment signUpIdentificationFragment, int i) {
        this.caseId = i;
        this.fragment = signUpIdentificationFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // Only 0 confirms. Every other id, including negative ones, goes back.
        switch (this.caseId) {
            case 0:
                return SignUpIdentificationFragment.onConfirmClicked(this.fragment);
            default:
                return SignUpIdentificationFragment.onBackClicked(this.fragment);
        }
    }
}
