/*
 * Exposes four no-argument actions of NewEPNHomeFragment as a Kotlin Function0, selected by
 * caseIndex 0 to 2, with any other index running showLoadingAction.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

public final class NewEPNHomeSupplier implements Function0 {
    // Chooses which fragment handler invoke() forwards to.
    public final int caseIndex;
    public final NewEPNHomeFragment fragment;

    public NewEPNHomeSupplier(NewEPNHomeFragment newEPNHomeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = newEPNHomeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return NewEPNHomeFragment.observeLiveDataAction(this.fragment);
            case 1:
                return NewEPNHomeFragment.updateUiAction(this.fragment);
            case 2:
                return NewEPNHomeFragment.hideLoadingAction(this.fragment);
            default:
                return NewEPNHomeFragment.showLoadingAction(this.fragment);
        }
    }
}
