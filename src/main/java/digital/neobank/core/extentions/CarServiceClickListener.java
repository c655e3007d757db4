/*
 * Routes a view click to one of nine static handlers, chosen by the integer fixed at construction.
 * The stored callback and the clicked view are passed on to that handler. One class serves many
 * buttons, so whoever creates an instance must pass the id that matches the intended handler.
 */
package digital.neobank.core.extentions;

import android.view.View;

import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment;
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFragment;
import digital.neobank.features.carServices.partial.CarServicePartialPaymentFragment;
import digital.neobank.features.profile.aboutUs.AboutUsAdapter;

// Dispatches a click to the handler selected by actionId.
public final class CarServiceClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Values 0 to 7 select specific handlers; anything else,
     * including negatives, takes the default branch.
     */
    public final int actionId;
    public final Z3.a_2 callback;

    public CarServiceClickListener(int i, Z3.a_2 callback) {
        this.actionId = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (actionId) {
            case 0:
                EmptyViewExtentionsKt.onEmptyViewClick(callback, view);
                return;
            case 1:
                CarServicesInquiryDetailsFragment.onFirstClick(callback, view);
                return;
            case 2:
                CarServicesInquiryDetailsFragment.onFourthClick(callback, view);
                return;
            case 3:
                CarServicesInquiryDetailsFragment.onInquirySetupClick(callback, view);
                return;
            case 4:
                CarServicesInquiryDetailsFragment.onInquiryActionClick(callback, view);
                return;
            case 5:
                CarServicesPaidBillsFragment.onChipCloseClicked(callback, view);
                return;
            case 6:
                CarServicePartialPaymentFragment.onDialogFirstClick(callback, view);
                return;
            case 7:
                CarServicePartialPaymentFragment.onDialogSecondClick(callback, view);
                return;
            // Catches every unlisted id. A mistyped id therefore runs the AboutUsAdapter handler
            // instead of failing.
            default:
                AboutUsAdapter.ImageViewHolder.onBindClick(callback, view);
                return;
        }
    }
}
