/*
 * Declares a callback with one method that receives a single standing-order list item.
 */
package digital.neobank.features.standingOrder.orderList;

import digital.neobank.features.standingOrder.StandingOrderListItem;

public interface StandingOrderItemCallback {
    void onItem(StandingOrderListItem item);
}
