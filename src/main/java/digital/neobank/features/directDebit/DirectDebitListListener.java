/*
 * Forwards two widget events from the list screen to static handlers on its fragment. These are
 * chip selection changes in a ChipGroup and swipe-to-refresh pulls from a SwipeRefreshLayout.
 */
package digital.neobank.features.directDebit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

public final class DirectDebitListListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {
    public final /* synthetic */ DirectDebitListFragment fragment;

    public /* synthetic */ DirectDebitListListener(DirectDebitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, int chipId) {
        // Passes the group and the checked chip ID through unchanged.
        DirectDebitListFragment.onContractChipChanged(this.fragment, chipGroup, chipId);
    }

    @Override
    public void onRefresh() {
        DirectDebitListFragment.refreshAfterDelay(this.fragment);
    }
}
