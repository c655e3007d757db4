/*
 * Lets two VaminoTransactionPinFragment routines run as a Runnable. Index 0 runs onDelayedRun, and
 * any other index runs onPostedRun.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoTransactionPinRunnable implements Runnable {
    public final int caseIndex;
    public final VaminoTransactionPinFragment fragment;

    public VaminoTransactionPinRunnable(VaminoTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                VaminoTransactionPinFragment.onDelayedRun(this.fragment);
                // Without this break, index 0 would fall through and also run onPostedRun.
                break;
            default: {
                VaminoTransactionPinFragment.onPostedRun(this.fragment);
            }
        }
    }
}
