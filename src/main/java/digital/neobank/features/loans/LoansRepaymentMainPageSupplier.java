/*
 * Wraps a LoansRepaymentMainPage as a no-argument callback that runs one of two static page
 * methods picked by kind and returns its result.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

public final class LoansRepaymentMainPageSupplier implements NoArgCallback {
    public final LoansRepaymentMainPage page;
    public final int kind;

    public LoansRepaymentMainPageSupplier(LoansRepaymentMainPage self, int kind) {
        this.kind = kind;
        this.page = self;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs onTabsUpdated, and any other value runs createTabTitles.
        switch (kind) {
            case 0:
                return LoansRepaymentMainPage.onTabsUpdated(page);
            default:
                return LoansRepaymentMainPage.createTabTitles(page);
        }
    }
}
