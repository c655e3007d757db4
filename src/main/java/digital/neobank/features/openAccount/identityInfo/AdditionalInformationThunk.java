/*
 * Lets the additional information fragment start one of two observations through a callback that
 * takes no argument. Selector 0 observes business info and any other selector observes cities. The
 * chosen observation runs each time invoke is called, and invoke returns whatever that fragment
 * handler returns.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

public final class AdditionalInformationThunk implements NoArgCallback {
    public final OpenAccountAdditionalInformationPageFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AdditionalInformationThunk(OpenAccountAdditionalInformationPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountAdditionalInformationPageFragment.callObserveBusinessInfo(this.fragment);
            default:
                return OpenAccountAdditionalInformationPageFragment.callObserveCities(this.fragment);
        }
    }
}
