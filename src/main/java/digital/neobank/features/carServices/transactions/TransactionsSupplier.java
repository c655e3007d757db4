/*
 * Wraps four actions of the car-service transactions list fragment as no-argument callbacks.
 * Selector 0 runs retry, 1 opens the filter, 2 navigates back, and any other value scrolls to the
 * top, each returning that handler's result.
 */
package digital.neobank.features.carServices.transactions;

import callbacks.NoArgCallback;

public final class TransactionsSupplier implements NoArgCallback {
    public final int selector;
    public final CarServicesTransactionsFragment fragment;
    
    public TransactionsSupplier(final CarServicesTransactionsFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return CarServicesTransactionsFragment.handleRetry(this.fragment);
            }
            case 1: {
                return CarServicesTransactionsFragment.handleFilterClick(this.fragment);
            }
            case 2: {
                return CarServicesTransactionsFragment.handleNavigateBack(this.fragment);
            }
            default: {
                return CarServicesTransactionsFragment.handleScrollToTop(this.fragment);
            }
        }
    }
}
