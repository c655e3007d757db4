/*
 * Wraps the two renewal choices of RenewCardTypeSelectionFragment as Kotlin no-argument functions.
 * Each instance carries the card id it was built with and passes it to the chosen handler.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function0;

public final class RenewCardTypeSelectionLambda implements Function0 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final String cardId;

    public final RenewCardTypeSelectionFragment fragment;

    public RenewCardTypeSelectionLambda(String cardId, RenewCardTypeSelectionFragment renewCardTypeSelectionFragment, int id) {
        this.id = id;
        this.cardId = cardId;
        this.fragment = renewCardTypeSelectionFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls selectCurrentNumberRenewal, and any other id calls selectNewNumberRenewal.
        // Both receive the captured card id first and the fragment second.
        switch (this.id) {
            case 0:
                return RenewCardTypeSelectionFragment.selectCurrentNumberRenewal(this.cardId, this.fragment);
            default:
                return RenewCardTypeSelectionFragment.selectNewNumberRenewal(this.cardId, this.fragment);
        }
    }
}
