/*
 * One-argument callback that hands a CollateralViewModel result, together with a captured boolean,
 * to a success handler. Size 0 treats the argument as a List for the collateral-list load. Any
 * other value treats it as a SignFoundCollateralResponse.
 */
package digital.neobank.features.collatral;

import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse;

import java.util.List;

public final class CollateralListCallback implements Z3.l_2 {
    // Selects the view model handler that invoke() forwards to.
    public final int size;

    public final CollateralViewModel presenter;

    /**
     * Captured when the callback is built and passed unchanged as the second argument to either
     * handler.
     */
    public final boolean unmappedList;

    public CollateralListCallback(CollateralViewModel presenter, boolean unmappedList, int size) {
        this.size = size;
        this.presenter = presenter;
        this.unmappedList = unmappedList;
    }

    @Override
    public final Object invoke(Object p02) {
        Object objSignFoundCollateralSuccess;
        Object objHandleCollectionSuccess;
        switch (this.size) {
            case 0:
                List list = (List) p02;
                objHandleCollectionSuccess = CollateralViewModel.LoadCollateralListContinuation.successCallback(this.presenter, this.unmappedList, list);
                return objHandleCollectionSuccess;
            // The failure sides of these two flows go through CollateralPresenterCallback size 18
            // and CollateralResponseCallback size 15.
            default:
                SignFoundCollateralResponse response = (SignFoundCollateralResponse) p02;
                objSignFoundCollateralSuccess = CollateralViewModel.SignFoundCollateralCoroutine.onSuccess(this.presenter, this.unmappedList, response);
                return objSignFoundCollateralSuccess;
        }
    }
}
