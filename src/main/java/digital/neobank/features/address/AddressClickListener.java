/*
 * Reused by several RecyclerView adapters as their row click listener. It holds an adapter, a row
 * position and a row item, and on click casts them back and calls the static handler for its type,
 * passing the clicked view along.
 */
package digital.neobank.features.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryAdapter;
import digital.neobank.features.collatral.CollateralProductsActions;
import digital.neobank.features.collatral.GetProductsItemResponse;
import digital.neobank.features.profile.document.drugStore.PaymentOptions;
import digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter;
import digital.neobank.features.profile.newEPromissoryNote.EpnTypeAdapter;
import digital.neobank.features.profile.newEPromissoryNote.EpnTypesResponse;

public final class AddressClickListener implements View.OnClickListener {

    /**
     * 0 is the address list, 1 car services, 2 collateral products, 3 payment options; 4 and any
     * other value go to the EPN type handler.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    @Override
    public final void onClick(View view) {
        int i = type;
        RecyclerView.Adapter owner = adapter;
        int pos = position;
        Object obj = item;
        // Each branch casts adapter and item to the types its handler expects, so if the
        // constructor got a different pairing, the click throws ClassCastException.
        switch (i) {
            case 0: {
                AddressInfoDto item = (AddressInfoDto) obj;
                AddressAdapter.AddressViewHolder.onItemClick((AddressAdapter) owner, pos, item, view);
                return;
            }
            case 1: {
                ListCarServicesDtoCarServiceItem item = (ListCarServicesDtoCarServiceItem) obj;
                CarServicesInquiryAdapter.CarServicesViewHolder.handleClick((CarServicesInquiryAdapter) owner, pos, item, view);
                return;
            }
            case 2: {
                CollateralProductsActions.onProductClick((CollateralProductsActions) owner, pos, (GetProductsItemResponse) obj, view);
                return;
            }
            case 3:
                PaymentOptionsAdapter.onPaymentOptionClick((PaymentOptionsAdapter) owner, pos, (PaymentOptions) obj, view);
                return;
            default: {
                EpnTypesResponse response = (EpnTypesResponse) obj;
                int index = pos;
                // This handler takes the item before the index, the reverse of the other branches.
                EpnTypeAdapter.EpnTypesClickHandler.onEpnTypeClick((EpnTypeAdapter) owner, response, index, view);
                return;
            }
        }
    }

    public AddressClickListener(RecyclerView.Adapter adapter, int i, Object obj, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = i;
        this.item = obj;
    }

    /**
     * Fixes type to 4, which lands in the default branch, and takes the item before the index to
     * match that handler's order.
     */
    public AddressClickListener(EpnTypeAdapter epnTypeAdapter, EpnTypesResponse response, int i) {
        this.type = 4;
        this.adapter = epnTypeAdapter;
        this.item = response;
        this.position = i;
    }

}
