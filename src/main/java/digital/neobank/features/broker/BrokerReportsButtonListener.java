/*
 * Routes clicks on the reports screen's chips to the matching BrokerReportsFragment handler,
 * chosen by a caseIndex fixed at construction, and passes the captured binding and fragment plus
 * the clicked view. One class serves the profit, issue, cancel, wait, verified and rejected chips,
 * so each chip needs its own instance with the right index.
 */
package digital.neobank.features.broker;

import android.view.View;

import app.ui.binding.ScreenMainBinding;

public final class BrokerReportsButtonListener implements View.OnClickListener {
    public final int caseIndex;
    public final ScreenMainBinding state;
    public final BrokerReportsFragment fragment;

    public BrokerReportsButtonListener(int i, BrokerReportsFragment brokerReportsFragment, ScreenMainBinding screenMainBinding) {
        this.caseIndex = i;
        this.state = screenMainBinding;
        this.fragment = brokerReportsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                BrokerReportsFragment.onProfitChipClick(this.state, this.fragment, view);
                return;
            case 1:
                BrokerReportsFragment.onIssueChipClick(this.state, this.fragment, view);
                return;
            case 2:
                BrokerReportsFragment.onCancelChipClick(this.state, this.fragment, view);
                return;
            case 3:
                BrokerReportsFragment.onWaitChipClick(this.state, this.fragment, view);
                return;
            case 4:
                BrokerReportsFragment.onVerifiedChipClick(this.state, this.fragment, view);
                return;
            // Index 5 and any index outside 0 to 4 reach the rejected-chip handler.
            default:
                BrokerReportsFragment.onRejectedChipClick(this.state, this.fragment, view);
                return;
        }
    }
}
