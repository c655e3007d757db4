/*
 * Adapts several screens' item-selection callbacks to one Kotlin Function1 type, so a single class
 * can be handed to list adapters. The constructor captures the binding, the adapter and a
 * selector. invoke then casts its argument to ItemModel, passes all three to the static handler
 * the selector picks, and returns that handler's result unchanged. The instance keeps no state
 * beyond its three final fields.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.features.internetPackage.InternetPackageMyPhoneNumbersFragment;
import digital.neobank.features.internetPackage.InternetPackageTransactionsFragment;
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.InstallmentLoanGuarantorRequestsFragment;
import digital.neobank.features.profile.digitalSignature.history.DigitalSignatureDocumentHistoryFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreMyReportsFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyAllBankEpnFragment;
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoEpnFragment;
import digital.neobank.platform.custom_views.ItemModel;
import digital.neobank.platform.custom_views.ItemSelectAdapter;

import app.ui.binding.ListItemBinding2;

import kotlin.jvm.functions.Function1;

// Forwards a selected list item to the screen handler picked by selector.
public final class ChargePackageHistoryItemListener implements Function1 {

    /**
     * Fixed at construction. Values 0 to 7 each pick one handler, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int selector;
    public final ListItemBinding2 host;

    public final ItemSelectAdapter itemListener;

    public ChargePackageHistoryItemListener(ListItemBinding2 host, ItemSelectAdapter itemListener, int selector) {
        this.selector = selector;
        this.host = host;
        this.itemListener = itemListener;
    }


    @Override
    public final Object invoke(final Object p) {

        // Each case casts p to ItemModel, so a non-ItemModel argument throws ClassCastException
        // before any handler runs, while a null argument passes the cast as null.
        switch (selector) {
            case 0:
                return ChargePackageTransactionHistoryFragment.handleStatusItemSelected(host,itemListener, (ItemModel) p);
            case 1:
                return InternetPackageMyPhoneNumbersFragment.forwardOnOperatorBound(host,itemListener, (ItemModel) p);
            case 2:
                return InternetPackageTransactionsFragment.onDialogItemChosen(host,itemListener, (ItemModel) p);
            case 3:
                return SatnaPlusTransactionRequestsHistoryFragment.handleStatusOption(host,itemListener, (ItemModel) p);
            case 4:
                return InstallmentLoanGuarantorRequestsFragment.onStatusOptionSelectedCallback(host,itemListener, (ItemModel) p);
            case 5:
                return DigitalSignatureDocumentHistoryFragment.handleSignTypeSelected(host,itemListener, (ItemModel) p);
            case 6:
                return IranianCreditScoreMyReportsFragment.onCardItemSelected(host,itemListener, (ItemModel) p);

            case 7:
                return NewMyAllBankEpnFragment.handleRoleItemSelected(host,itemListener, (ItemModel) p);
            // Catch-all: selector 8, 100 or -1 all reach this handler.
            default:
                return NewMyBankinoEpnFragment.handleItemSelected(host,itemListener, (ItemModel) p);
        }
    }

}
