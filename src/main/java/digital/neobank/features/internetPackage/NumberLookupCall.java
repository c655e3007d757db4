/*
 * Defers a click on a saved phone number: invoke passes the stored owner, view-holder state and
 * saved number to one of two static SavedNumberViewHolder handlers chosen by caseIndex.
 */
package digital.neobank.features.internetPackage;

public final class NumberLookupCall implements Z3.a_2 {
    public final int caseIndex;
    public final ChargePackageArgs owner;
    public final ChargePackageArgs.SavedNumberViewHolder state;
    public final SavedNumberResponse savedNumber;

    public NumberLookupCall(ChargePackageArgs owner, ChargePackageArgs.SavedNumberViewHolder state, SavedNumberResponse savedNumber, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.state = state;
        this.savedNumber = savedNumber;
    }

    @Override
    public final java.lang.Object invoke() {
        // caseIndex 0 jumps past the switch to onNumberClicked; any other value, negative ones
        // included, goes to onNumberOptionsClicked.
        switch (caseIndex) {
            default: {
                return ChargePackageArgs.SavedNumberViewHolder.onNumberOptionsClicked(this.owner, this.state, this.savedNumber);
            }
            case 0:
        }
        return ChargePackageArgs.SavedNumberViewHolder.onNumberClicked(this.owner, this.state, this.savedNumber);
    }
}
