/*
 * A LifeStyleListFragment can register this single listener object both for pull-to-refresh and
 * for contract chip selection. Each event is forwarded, together with the fragment, to a static
 * handler.
 */
package digital.neobank.features.lifeStyle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

public final class LifeStyleListListeners implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {
    public final LifeStyleListFragment fragment;

    public LifeStyleListListeners(LifeStyleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int n) {
        // n is the checked chip id, or View.NO_ID when the selection is cleared; it is passed on
        // unchanged.
        LifeStyleListFragment.onContractChipChecked(fragment, group, n);
    }

    @Override
    public void onRefresh() {
        LifeStyleListFragment.onRefreshRequested(fragment);
    }
}
