/*
 * Declares a single-method callback that hands one standing-order transaction response to whoever
 * implements it.
 */
package digital.neobank.features.standingOrder.autoTransferList.doneList;

import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;

public interface AutoTransferDoneCallback {
    void onResponse(StandingOrderTransactionClientResponse standingOrderTransactionClientResponse);
}
