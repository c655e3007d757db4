/*
 * Declares a single-method callback that hands one standing-order transaction response to its
 * implementer.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;

public interface NotDoneResponseCallback {
    void onResponse(StandingOrderTransactionClientResponse response);
}
