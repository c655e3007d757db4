/*
 * Declares the callback through which a chosen car service item is handed to a listener, one item
 * per call.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;

public interface CarServiceItemSelectListener {
    void onItemSelected(ListCarServicesDtoCarServiceItem item);
}
