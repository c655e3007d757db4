/*
 * Forwards a checked-state change to a static handler chosen by type: the address list handler or
 * the car-services inquiry handler. The adapter, row position, row item and binding or view holder
 * are captured at construction, and the handler receives them along with the button and its new
 * state.
 */
package digital.neobank.features.address;

import android.os.Parcelable;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RadioItemBinding2;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryAdapter;

public final class AddressCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the address handler; any other value selects the car-services handler.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Parcelable item;
    public final Object holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = type;
        RecyclerView.Adapter owner = adapter;
        int pos = position;
        Parcelable item = this.item;
        Object obj = holder;
        // The casts rely on the constructor having received objects that match the type; a
        // mismatch throws ClassCastException only when the button is toggled, not when the
        // listener is built.
        switch (i) {
            case 0: {
                AddressInfoDto addressInfoDto = (AddressInfoDto) item;
                AddressAdapter.AddressViewHolder.onSelectionChanged((AddressAdapter) owner, pos, addressInfoDto, (RadioItemBinding2) obj, compoundButton, isChecked);
                return;
            }
            default: {
                CarServicesInquiryAdapter.CarServicesViewHolder viewHolder = (CarServicesInquiryAdapter.CarServicesViewHolder) obj;
                CarServicesInquiryAdapter.CarServicesViewHolder.onServiceCheckedChanged((CarServicesInquiryAdapter) owner, pos, (ListCarServicesDtoCarServiceItem) item, viewHolder, compoundButton, isChecked);
                return;
            }
        }
    }

    /**
     * Argument order differs from field order: the position comes second and the type last.
     */
    public AddressCheckedChangeListener(RecyclerView.Adapter adapter, int i, Parcelable parcelable, Object obj, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = i;
        this.item = parcelable;
        this.holder = obj;
    }
}
