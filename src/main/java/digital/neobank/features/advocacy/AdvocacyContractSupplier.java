/*
 * Wraps two static AdvocacyContractFragment calls behind a no-argument invoke, picked by a stored
 * case number.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyContractSupplier implements Z3.a_2 {
    public final int caseId;
    public final AdvocacyContractFragment fragment;

    public AdvocacyContractSupplier(AdvocacyContractFragment advocacyContractFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyContractFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 calls onBackClicked and any other number calls onToastRequested. The handler's
        // return value is returned as is.
        switch (this.caseId) {
            case 0:
                return AdvocacyContractFragment.onBackClicked(this.fragment);
            default:
                return AdvocacyContractFragment.onToastRequested(this.fragment);
        }
    }
}
