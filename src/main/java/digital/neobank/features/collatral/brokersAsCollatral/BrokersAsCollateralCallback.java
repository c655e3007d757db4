/*
 * Adapts two static methods of BrokersAsCollateralFragment to Kotlin's one-argument function type
 * and passes the stored fragment into each call.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import androidx.paging.PagingData;

import kotlin.jvm.functions.Function1;

public final class BrokersAsCollateralCallback implements Function1 {
    public final BrokersAsCollateralFragment fragment;
    public final int index;

    public BrokersAsCollateralCallback(BrokersAsCollateralFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 casts the argument to PagingData for submitPagingData. Every other index casts
        // it to Boolean for onRetryEvent.
        switch (this.index) {
            case 0:
                return BrokersAsCollateralFragment.submitPagingData(this.fragment, (PagingData) obj);
            default:
                return BrokersAsCollateralFragment.onRetryEvent(this.fragment, (Boolean) obj);
        }
    }
}
