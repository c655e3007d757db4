/*
 * Exposes three handlers of NewEPNIndividualTypeDetailFragment (back click, home click and exit
 * press) as a Kotlin Function0, selected by the callbackId fixed at construction. invoke returns
 * whatever the chosen handler returns.
 */
package digital.neobank.features.profile.newEPromissoryNote.details;

import kotlin.jvm.functions.Function0;

public final class IndividualTypeDetailFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEPNIndividualTypeDetailFragment fragment;

    public IndividualTypeDetailFragmentCallback(NewEPNIndividualTypeDetailFragment newEPNIndividualTypeDetailFragment, int i) {
        this.callbackId = i;
        this.fragment = newEPNIndividualTypeDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs back, 1 runs home, and any other id falls through to the exit handler.
        switch (this.callbackId) {
            case 0:
                return NewEPNIndividualTypeDetailFragment.onBackClick$lambda$3(this.fragment);
            case 1:
                return NewEPNIndividualTypeDetailFragment.onHomeClick$lambda$2(this.fragment);
            default:
                return NewEPNIndividualTypeDetailFragment.onExitPressed$lambda$1(this.fragment);
        }
    }
}
