/*
 * Casts one callback argument to the type its branch needs and passes it, with the fragment, to a
 * static handler on BillPaymentMainPageFragment. Index 0 takes a BillType, index 1 a
 * RecentBillResponse, and any other index a Boolean.
 */
package digital.neobank.features.billPayment;

public final class MainPageValueDispatcher implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final BillPaymentMainPageFragment fragment;

    public MainPageValueDispatcher(BillPaymentMainPageFragment billPaymentMainPageFragment, int i) {
        this.caseIndex = i;
        this.fragment = billPaymentMainPageFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return BillPaymentMainPageFragment.onBillTypeSelected(this.fragment, (BillType) obj);
            case 1:
                return BillPaymentMainPageFragment.onRecentBillSelected(this.fragment, (RecentBillResponse) obj);
            // The Boolean stays boxed, so a null argument reaches the handler instead of failing
            // here.
            default:
                return BillPaymentMainPageFragment.onRefreshRequested(this.fragment, (Boolean) obj);
        }
    }
}
