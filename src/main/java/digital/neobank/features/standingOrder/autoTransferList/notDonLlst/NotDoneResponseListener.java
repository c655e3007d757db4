/*
 * Declares a listener with one method that receives a standing-order transaction response.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;

public interface NotDoneResponseListener {
    void onResponse(StandingOrderTransactionClientResponse response);
}
