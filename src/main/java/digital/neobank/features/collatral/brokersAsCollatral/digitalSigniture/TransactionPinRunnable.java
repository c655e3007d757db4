/*
 * Lets a BrokerAsCollateralTransactionPinFragment step be handed over as a Runnable; run calls one
 * of two static fragment methods picked by the selector stored at construction.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

public final class TransactionPinRunnable
implements Runnable {
    public final int switching_field;
    public final BrokerAsCollateralTransactionPinFragment fragment;

    public TransactionPinRunnable(BrokerAsCollateralTransactionPinFragment brokerAsCollateralTransactionPinFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralTransactionPinFragment;
    }

    @Override
    public final void run() {
        // Selector 0 exits the switch and calls e5; any other value calls b5 and returns early so
        // that e5 is not run as well.
        switch (this.switching_field) {
            default: {
                BrokerAsCollateralTransactionPinFragment.b5(this.fragment);
                return;
            }
            case 0: 
        }
        BrokerAsCollateralTransactionPinFragment.e5(this.fragment);
    }
}
