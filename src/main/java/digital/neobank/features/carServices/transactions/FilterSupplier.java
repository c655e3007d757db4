/*
 * Wraps three click actions of the transaction filter fragment as no-argument callbacks. Selector
 * 0 opens the from-date action, 1 the to-date action, and any other value the submit action, each
 * returning that handler's result.
 */
package digital.neobank.features.carServices.transactions;

import callbacks.NoArgCallback;

public final class FilterSupplier implements NoArgCallback {
    public final int selector;
    public final CarServicesTransactionFilterFragment fragment;
    
    public FilterSupplier(final CarServicesTransactionFilterFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return CarServicesTransactionFilterFragment.onFromDateClicked(this.fragment);
            }
            case 1: {
                return CarServicesTransactionFilterFragment.onToDateClicked(this.fragment);
            }
            default: {
                return CarServicesTransactionFilterFragment.onSubmitClicked(this.fragment);
            }
        }
    }
}
