/*
 * Exposes two VaminoContractFragment actions through one argument-free invoke(). Case index 0
 * calls onTransactionPinRequested, any other index calls onDownloadClicked, and the method's
 * result is returned.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoContractSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final VaminoContractFragment fragment;

    public VaminoContractSupplier(VaminoContractFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return VaminoContractFragment.onTransactionPinRequested(this.fragment);
            default: {
                return VaminoContractFragment.onDownloadClicked(this.fragment);
            }
        }
    }
}
