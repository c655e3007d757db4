/*
 * One-argument callback bound to a LifeStyleListFragment. The kind fixed at construction picks
 * which of five handlers gets the value and how the value is cast.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.directDebit.MandateSummary;

// Dispatches to the list fragment handler selected by kind.
public final class LifeStyleListCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    public final LifeStyleListFragment fragment;

    public LifeStyleListCallback(LifeStyleListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 each have their own case, and any other value goes to onDetailsClicked.
        // Kind 3 and every higher kind both expect a MandateSummary, so the kind alone decides
        // between summary and details handling.
        switch (kind) {
            case 0:
                return LifeStyleListFragment.handleMandatesResult(fragment, (states.PriceState) obj);
            case 1:
                return LifeStyleListFragment.onFilterChanged(fragment, (Boolean) obj);
            case 2:
                return LifeStyleListFragment.onMandateDetailsLoaded(fragment, (MandateDetailsResponse) obj);
            case 3:
                return LifeStyleListFragment.onSummaryClicked(fragment, (MandateSummary) obj);
            default:
                return LifeStyleListFragment.onDetailsClicked(fragment, (MandateSummary) obj);
        }
    }
}
