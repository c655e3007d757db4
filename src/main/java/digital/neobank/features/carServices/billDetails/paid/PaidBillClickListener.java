/*
 * Routes a click to one of four static handlers. The values each handler needs are kept in six
 * shared Object fields, and what each field holds depends on kind. The first constructor takes
 * kind from its last argument, the second sets it to 2 and the third sets it to 3. onClick casts
 * the fields back and forwards them with the clicked view: kind 0 to the paid bills adapter, 1 to
 * the unpaid bills adapter, 2 to the car service bill adapter, and any other value to the
 * collateral fragment's chip close handler.
 */
package digital.neobank.features.carServices.billDetails.paid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.binding.ListScreenBinding10;
import app.ui.binding.RecyclerPanelBinding3;

import digital.neobank.features.carServices.CarServiceRequestBillResponse;
import digital.neobank.features.carServices.billDetails.unpaid.UnpaidBillsAdapter;
import digital.neobank.features.carServices.transferDetails.CarServiceBillAdapter;
import digital.neobank.features.collatral.CollateralMyCollateralsFragment;
import digital.neobank.features.collatral.FilterResult;

import app.ui.binding.CheckItemBinding3;

public final class PaidBillClickListener implements View.OnClickListener {
    /**
     * Holds a bill response for kinds 0 to 2 and the ChipGroup for the chip case.
     */
    public final Object responseOrGroup;
    public final Object iconOrFragment;
    public final Object otherResponseOrChip;
    public final Object bindingOrText;
    public final Object adapterOrFilter;
    // Selects which handler the captured values are passed to
    public final int kind;
    public final Object holderOrExtra;

    /**
     * Used for kinds 0 and 1. onClick casts binding2 to RecyclerPanelBinding3 for kind 0 or to
     * CheckItemBinding3 for kind 1, so the object passed must match idx or the click throws
     * ClassCastException.
     */
    public PaidBillClickListener(CarServiceRequestBillResponse response, ImageView imageView, CarServiceRequestBillResponse response2, n0.a_2 binding2, RecyclerView.Adapter holder, RecyclerView.ViewHolder any, int idx) {
        this.kind = idx;
        this.responseOrGroup = response;
        this.iconOrFragment = imageView;
        this.otherResponseOrChip = response2;
        this.bindingOrText = binding2;
        this.adapterOrFilter = holder;
        this.holderOrExtra = any;
    }

    public PaidBillClickListener(CarServiceRequestBillResponse response, ImageView imageView, ListScreenBinding10 binding, CarServiceRequestBillResponse response2, CarServiceBillAdapter holder, CarServiceBillAdapter.BillViewHolder any) {
        this.kind = 2;
        this.responseOrGroup = response;
        this.iconOrFragment = imageView;
        this.bindingOrText = binding;
        this.otherResponseOrChip = response2;
        this.adapterOrFilter = holder;
        this.holderOrExtra = any;
    }

    /**
     * The chip goes into otherResponseOrChip and the fragment into iconOrFragment, which crosses
     * the parameter order; onClick reads them back from the same crossed slots. extra is passed
     * through without a cast.
     */
    public PaidBillClickListener(ChipGroup group, Chip chip, CollateralMyCollateralsFragment fragment, String text, FilterResult filter, Object extra) {
        this.kind = 3;
        this.responseOrGroup = group;
        this.otherResponseOrChip = chip;
        this.iconOrFragment = fragment;
        this.bindingOrText = text;
        this.adapterOrFilter = filter;
        this.holderOrExtra = extra;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            PaidBillsAdapter.BillViewHolder.onItemClick((CarServiceRequestBillResponse) this.responseOrGroup, (ImageView) this.iconOrFragment, (CarServiceRequestBillResponse) this.otherResponseOrChip, (RecyclerPanelBinding3) this.bindingOrText, (PaidBillsAdapter) this.adapterOrFilter, (PaidBillsAdapter.BillViewHolder) this.holderOrExtra, view);
        } else if (i == 1) {
            UnpaidBillsAdapter.ExpandableBillViewHolder.onItemClick((CarServiceRequestBillResponse) this.responseOrGroup, (ImageView) this.iconOrFragment, (CarServiceRequestBillResponse) this.otherResponseOrChip, (CheckItemBinding3) this.bindingOrText, (UnpaidBillsAdapter) this.adapterOrFilter, (UnpaidBillsAdapter.ExpandableBillViewHolder) this.holderOrExtra, view);
        } else if (i == 2) {
            // The binding goes before the second response here to match this handler's parameter
            // order, unlike kinds 0 and 1.
            CarServiceBillAdapter.BillViewHolder.onItemClick((CarServiceRequestBillResponse) this.responseOrGroup, (ImageView) this.iconOrFragment, (ListScreenBinding10) this.bindingOrText, (CarServiceRequestBillResponse) this.otherResponseOrChip, (CarServiceBillAdapter) this.adapterOrFilter, (CarServiceBillAdapter.BillViewHolder) this.holderOrExtra, view);
        } else {
            // Every kind other than 0, 1 or 2 arrives here. An unexpected idx from the first
            // constructor would therefore reach the ChipGroup cast with a bill response in that
            // field and throw unless the field is null.
            CollateralMyCollateralsFragment.chipCloseHandler((ChipGroup) this.responseOrGroup, (Chip) this.otherResponseOrChip, (CollateralMyCollateralsFragment) this.iconOrFragment, (String) this.bindingOrText, (FilterResult) this.adapterOrFilter, this.holderOrExtra, view);
        }
    }
}
