package digital.neobank.features.billPayment.addInformation;

import functions.Function1;

/**
 * Adapts two callbacks of BillAddInformationAboutMobileFragment to a one-argument function,
 * choosing between them by the index fixed at construction.
 */
public final class BillAddInformationAboutMobileFragmentLambda implements Function1 {
    public final BillAddInformationAboutMobileFragment fragment;
    public final int index;

    public BillAddInformationAboutMobileFragmentLambda(BillAddInformationAboutMobileFragment billAddInformationAboutMobileFragment, int i) {
        this.index = i;
        this.fragment = billAddInformationAboutMobileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Unboxes the argument, so here it has to be a non-null Boolean; null throws
                // NullPointerException.
                return BillAddInformationAboutMobileFragment.onContactPermissionResultStatic(this.fragment, ((Boolean) obj).booleanValue());
            default:
                // Every index other than 0 lands here, and the Boolean passes still boxed, so a
                // null reaches the callback unchanged.
                return BillAddInformationAboutMobileFragment.refreshOnStateChangeStatic(this.fragment, (Boolean) obj);
        }
    }
}
