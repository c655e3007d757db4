/*
 * Defers a click on a ServiceItem by holding the item and its Function1 callback until invoke,
 * then hands both to a static adapter helper.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.ServiceItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Passes the wrapped ServiceItem and click callback to the adapter handler selected by index.
 */
public final class ServiceItemSupplier implements Function0 {
    public final int index;

    /**
     * Callback passed on to the helper together with item.
     */
    public final Function1 function;

    public final ServiceItem item;
    public ServiceItemSupplier(Function1 function, ServiceItem item, int index) { this.index = index; this.function = function; this.item = item; }

    @Override
    public final Object invoke() {
        // Index 0 uses ServiceItemAdapter.ServiceItemHolder; every other index uses
        // ServiceAdapter.ServiceViewHolder.
        switch (index) {
            case 0:
                ServiceItem serviceItem = item;
                return ServiceItemAdapter.ServiceItemHolder.invokeServiceClick(function, serviceItem);
            default:
                return ServiceAdapter.ServiceViewHolder.invokeClick(function, item);
        }
    }
}
