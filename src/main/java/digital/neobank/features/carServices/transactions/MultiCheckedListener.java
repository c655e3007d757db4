/*
 * Packs several CompoundButton checked-change handlers from different features into one listener
 * class. The listener holds two context objects plus a selector, and on each change it casts the
 * two objects to the types the chosen handler expects and passes them along with the button and
 * its new checked state. The order of the two objects is not the same for every handler: for some,
 * first is the list item and second the adapter or holder, and for others it is the other way
 * round.
 */
package digital.neobank.features.carServices.transactions;

import android.widget.CompoundButton;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.features.carServices.VehicleTypeResponse;
import digital.neobank.features.home.CardSelectionAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksTransactionSummeryFragment;
import digital.neobank.features.newPointingSystem.GroupSubItem;
import digital.neobank.features.newPointingSystem.history.NewPointingSystemFilterFragment;
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse;
import digital.neobank.features.profile.document.drugStore.ReceiptRejectReasonMapper;
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter;
import digital.neobank.platform.custom_views.ProvinceCityFormatter;

import app.ui.binding.FormDetailBinding;

public final class MultiCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    // Chooses which checked-change handler this instance forwards to.
    public final int selector;
    /**
     * Cast according to the selector, to an item, adapter, binding, fragment or formatter, as
     * onCheckedChanged shows for each case.
     */
    public final Object first;
    /**
     * The partner of first; which of the two holds the item depends on the selector.
     */
    public final Object second;
    
    /**
     * The caller must put first and second in the order the chosen case casts them, or the first
     * checked change throws ClassCastException.
     */
    public MultiCheckedListener(final Object first, final Object second, final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.selector) {
            case 0: {
                // Here the item comes first and the adapter second, which is the reverse of case
                // 1.
                VehicleTypeAdapter.onItemCheckedChanged((VehicleTypeResponse)this.first, (VehicleTypeAdapter)this.second, compoundButton, isChecked);
                return;
            }
            case 1: {
                CardSelectionAdapter.CardItemHolder.handleCardChecked((CardSelectionAdapter)this.first, (BankCardDto)this.second, compoundButton, isChecked);
                return;
            }
            case 2: {
                IntraBanksTransactionSummeryFragment.updateConfirmButtonStateCallback((FormDetailBinding)this.first, (IntraBanksTransactionSummeryFragment)this.second, compoundButton, isChecked);
                return;
            }
            case 3: {
                NewPointingSystemFilterFragment.onSubCategoryChecked((NewPointingSystemFilterFragment)this.first, (GroupSubItem)this.second, compoundButton, isChecked);
                return;
            }
            case 4: {
                ReceiptRejectReasonMapper.RejectReasonItemHolder.onReasonChecked((GetReceiptRejectReasonItemResponse)this.first, (ReceiptRejectReasonMapper.RejectReasonItemHolder)this.second, compoundButton, isChecked);
                return;
            }
            case 5: {
                FavoriteDestinationAdapter.FavoriteDestinationViewHolder.onItemChecked((FavoriteDestiantionDto)this.first, (FavoriteDestinationAdapter)this.second, compoundButton, isChecked);
                return;
            }
            // Selector 6 and every value not matched above land here, with the formatter first and
            // the province or city second.
            default: {
                ProvinceCityFormatter.onProvinceCityChecked((ProvinceCityFormatter)this.first, (ProvinceCityDto)this.second, compoundButton, isChecked);
                return;
            }
        }
    }
}
