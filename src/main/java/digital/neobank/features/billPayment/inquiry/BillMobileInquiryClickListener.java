/*
 * Click listener that sends a tap to one of three static handlers, chosen by the id given at
 * construction. Ids 0 and 1 call the cancel and edit auto-payment handlers of
 * BillMobileInquiryFragment, with f$0 cast to that fragment and f$2 and f$3 cast to strings. Any
 * other id treats f$0 as a TransactionFilterRequest and f$3 as a CarServicesTransactionsFragment
 * and calls that fragment's remove-filter handler. The string is the constructor's second
 * parameter but is stored in f$1, while f$0 receives the third parameter.
 */
package digital.neobank.features.billPayment.inquiry;

import android.view.View;

import digital.neobank.features.carServices.TransactionFilterRequest;
import digital.neobank.features.carServices.transactions.CarServicesTransactionsFragment;

public final /* synthetic */ class BillMobileInquiryClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    public /* synthetic */ BillMobileInquiryClickListener(int i, String str, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = str;
        this.f$2 = obj2;
        this.f$3 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.$r8$classId) {
            case 0:
                // The clicked view is passed through as the last argument to each handler.
                BillMobileInquiryFragment.onCancelAutoPaymentClicked((BillMobileInquiryFragment) this.f$0, this.f$1, (String) this.f$2, (String) this.f$3, view);
                return;
            case 1:
                BillMobileInquiryFragment.onEditAutoPaymentClicked((BillMobileInquiryFragment) this.f$0, this.f$1, (String) this.f$2, (String) this.f$3, view);
                return;
            default:
                TransactionFilterRequest filterRequest = (TransactionFilterRequest) this.f$0;
                str = this.f$1;
                CarServicesTransactionsFragment carServicesTransactionsFragment = (CarServicesTransactionsFragment) this.f$3;
                // f$2 is passed uncast as the handler's third argument, so its type is decided by
                // handleRemoveFilter.
                CarServicesTransactionsFragment.handleRemoveFilter(filterRequest, str, this.f$2, carServicesTransactionsFragment, view);
                return;
        }
    }
}
