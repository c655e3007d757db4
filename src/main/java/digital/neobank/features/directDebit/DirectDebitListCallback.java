/*
 * Dispatches one incoming value to one of four list-screen handlers, chosen by the constructor's
 * index. The value is first cast to that handler's parameter type: a mandate summary for selection
 * or click, a result holder for the loaded list, or mandate details for opening a mandate.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function1;

import support.ResultHolder;

public final class DirectDebitListCallback implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitListFragment fragment;

    public /* synthetic */ DirectDebitListCallback(DirectDebitListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 both take a MandateSummary but call different handlers; every index above
        // 2 reaches the details handler.
        switch (this.index) {
            case 0:
                return DirectDebitListFragment.onMandateSelected(this.fragment, (MandateSummary) obj);
            case 1:
                return DirectDebitListFragment.onMandateClicked(this.fragment, (MandateSummary) obj);
            case 2:
                return DirectDebitListFragment.bindMandatesResult(this.fragment, (ResultHolder) obj);
            default:
                return DirectDebitListFragment.openMandateDetails(this.fragment, (MandateDetailsResponse) obj);
        }
    }
}
