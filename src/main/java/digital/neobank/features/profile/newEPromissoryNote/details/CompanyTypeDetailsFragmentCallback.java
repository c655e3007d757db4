/*
 * Wraps back, next-step and confirm handlers of NewEPNCompanyTypeDetailsFragment as a Kotlin
 * Function0. The handler is chosen by the callbackId given at construction, and invoke returns its
 * result.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import kotlin.jvm.functions.Function0;

public final class CompanyTypeDetailsFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEPNCompanyTypeDetailsFragment fragment;

    public CompanyTypeDetailsFragmentCallback(NewEPNCompanyTypeDetailsFragment newEPNCompanyTypeDetailsFragment, int i) {
        this.callbackId = i;
        this.fragment = newEPNCompanyTypeDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 map to back and next step; any other value, including negatives, runs the
        // confirm handler.
        switch (this.callbackId) {
            case 0:
                return NewEPNCompanyTypeDetailsFragment.onBackRequested$lambda$3(this.fragment);
            case 1:
                return NewEPNCompanyTypeDetailsFragment.onNextStepRequested$lambda$2(this.fragment);
            default:
                return NewEPNCompanyTypeDetailsFragment.onConfirmRequested$lambda$1(this.fragment);
        }
    }
}
