/*
 * Routes clicks on the reports screen's close controls for its date and chip filters to the
 * matching BrokerReportsFragment handler, picked by a caseIndex fixed at construction. Each
 * instance passes only its fragment and the clicked view.
 */
package digital.neobank.features.broker;

import android.view.View;

public final class BrokerReportsItemListener implements View.OnClickListener {
    public final int caseIndex;
    public final BrokerReportsFragment fragment;

    public BrokerReportsItemListener(BrokerReportsFragment brokerReportsFragment, int i) {
        this.caseIndex = i;
        this.fragment = brokerReportsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Unlike BrokerReportsButtonListener, index 6 here means rejected and the default, index 7
        // or any unlisted value, means verified, so the two classes' indexes do not line up.
        switch (this.caseIndex) {
            case 0:
                BrokerReportsFragment.onFromDateCloseClick(this.fragment, view);
                return;
            case 1:
                BrokerReportsFragment.onToDateCloseClick(this.fragment, view);
                return;
            case 2:
                BrokerReportsFragment.onProfitCloseClick(this.fragment, view);
                return;
            case 3:
                BrokerReportsFragment.onIssueCloseClick(this.fragment, view);
                return;
            case 4:
                BrokerReportsFragment.onCancelCloseClick(this.fragment, view);
                return;
            case 5:
                BrokerReportsFragment.onWaitCloseClick(this.fragment, view);
                return;
            case 6:
                BrokerReportsFragment.onRejectedCloseClick(this.fragment, view);
                return;
            default:
                BrokerReportsFragment.onVerifiedCloseClick(this.fragment, view);
                return;
        }
    }
}
