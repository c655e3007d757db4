/*
 * Binds a LoansMainPageFragment and a List into a no-argument callback that later passes that
 * fixed list to one of two static fragment handlers.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

import java.util.List;

public final class LoansMainPageListSupplier implements NoArgCallback {
    public final LoansMainPageFragment fragment;
    /**
     * A raw, captured reference that invoke passes on as is.
     */
    public final List list;
    public final int kind;

    public LoansMainPageListSupplier(LoansMainPageFragment self, List list, int kind) {
        this.kind = kind;
        this.fragment = self;
        this.list = list;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls showLoanItems, and any other value calls refreshLoanItems.
        switch (kind) {
            case 0:
                return LoansMainPageFragment.showLoanItems(fragment, list);
            default:
                return LoansMainPageFragment.refreshLoanItems(fragment, list);
        }
    }
}
