/*
 * Adapts two AdvocacyHistoryFragment callbacks to the one-argument callback type: index 0 forwards
 * a Boolean to observeRefresh, and every other index forwards a Y_2 value to observePagingData,
 * each with the fragment as first argument.
 */
package digital.neobank.features.advocacy.history;

import CallbackTypes.ValueCallback;

import androidx.paging.Y_2;

public final class AdvocacyHistoryCallback implements ValueCallback {

    public final int caseIndex;
    public final AdvocacyHistoryFragment fragment;

    public AdvocacyHistoryCallback(AdvocacyHistoryFragment advocacyHistoryFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = advocacyHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AdvocacyHistoryFragment advocacyHistoryFragment = this.fragment;
        // The Boolean stays boxed, so a null passes the cast and reaches observeRefresh as is.
        switch (caseIndex) {
            case 0:
                return AdvocacyHistoryFragment.observeRefresh(advocacyHistoryFragment, (Boolean) obj);
            default:
                return AdvocacyHistoryFragment.observePagingData(advocacyHistoryFragment, (Y_2) obj);
        }
    }
}
