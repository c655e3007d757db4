/*
 * Routes a view click to one of thirty static handlers while keeping only a target object and an
 * index. The constructor stores both, and onClick casts the target to the class of the handler the
 * index names, then calls that handler with the target and the clicked view. Indices 0 to 28 have
 * their own cases, and every other value, negatives included, reaches the default handler on
 * HomeAccountHolder, so one listener class serves many unrelated screens.
 */
package androidx.navigation;

import android.view.View;

import digital.neobank.core.components.StateItemAdapter;
import digital.neobank.features.accountTransactionReportExport.AccountTransactionsFragment;
import digital.neobank.features.accountTransactions.AccountTransactionDescriptionFragment;
import digital.neobank.features.advanceMoney.AdvanceMoneyTransactionPinFragment;
import digital.neobank.features.advocacy.AdvocacyConfirmedInquiryFragment;
import digital.neobank.features.billPayment.BillPaymentAddBillFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutElectricityFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutGasFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutMobileFragment;
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutTelephoneFragment;
import digital.neobank.features.billPayment.autoPayment.BillAutoPaymentFragment;
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositAmountSelectionFragment;
import digital.neobank.features.carServices.inquiry.CarServicesInquiryItemsFragment;
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFragment;
import digital.neobank.features.carServices.payment.CarServicePaymentFailedFragment;
import digital.neobank.features.carServices.payment.CarServicePaymentSuccessFragment;
import digital.neobank.features.carServices.transactions.CarServicesTransactionsFragment;
import digital.neobank.features.carServices.transferDetails.CarServicesTransferDetailsFragment;
import digital.neobank.features.cardToCard.CardToCardFormStepCardNumberFragment;
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment;
import digital.neobank.features.collatral.brokersAsCollatral.otp.BrokerAsCollateralOtpFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountRenewStepFragment;
import digital.neobank.features.followAccounts.FollowOpenAccountSubmitFragment;
import digital.neobank.features.home.HomeAccountHolder;

public final class o0_2 implements View.OnClickListener {

    /**
     * Renumbering a case changes which handler every listener built with that number reaches.
     */
    public final int a_5;
    /**
     * Typed Object so that one field can hold targets of thirty unrelated classes; the only check
     * on its type is the cast in onClick, and a null target passes that cast.
     */
    public final Object b;

    /**
     * The object and the index must agree: a target whose class does not match the case's cast
     * throws ClassCastException at the first click rather than here, so mismatches surface late.
     */
    public o0_2(Object obj, int i) {
        this.a_5 = i;
        this.b = obj;
    }

    /**
     * Both fields are final and set only in the constructor, so one listener dispatches the same
     * way for its whole life.
     */
    @Override
    public final void onClick(View view) {
        // The index given at construction selects the click handler.
        switch (this.a_5) {
            // Index 0 is the only case that casts to an interface type, NavDirections. Any implementer of it
            // is accepted.
            case 0:
                r0_2.c((NavDirections) this.b, view);
                // Each case returns at once; without the return, execution would fall through into
                // the next case and cast the same target to an unrelated class.
                return;
            case 1:
                // Cases 1 to 4 target widget classes from the material datepicker and textfield
                // packages rather than app screens.
                com.google.android.material.datepicker.k_2.j3((com.google.android.material.datepicker.k_2) this.b, view);
                return;
            case 2:
                com.google.android.material.textfield.b_2.v((com.google.android.material.textfield.b_2) this.b, view);
                return;
            case 3:
                com.google.android.material.textfield.g_2.B((com.google.android.material.textfield.g_2) this.b, view);
                return;
            case 4:
                com.google.android.material.textfield.o_2.v((com.google.android.material.textfield.o_2) this.b, view);
                return;
            case 5:
                // The handler is declared on the nested holder class but takes the enclosing
                // adapter, so the target here is the adapter itself, not a holder.
                StateItemAdapter.StateViewHolder.invokeRefresh((StateItemAdapter) this.b, view);
                return;
            case 6:
                AccountTransactionsFragment.onReturnToTopClicked((AccountTransactionsFragment) this.b, view);
                return;
            case 7:
                AccountTransactionDescriptionFragment.onDescriptionViewClicked((AccountTransactionDescriptionFragment) this.b, view);
                return;
            case 8:
                AdvanceMoneyTransactionPinFragment.openTransactionPinBridge((AdvanceMoneyTransactionPinFragment) this.b, view);
                return;
            case 9:
                AdvocacyConfirmedInquiryFragment.onConfirmButtonClick((AdvocacyConfirmedInquiryFragment) this.b, view);
                return;
            case 10:
                BillPaymentAddBillFragment.onMobileErrorIconClicked((BillPaymentAddBillFragment) this.b, view);
                return;
            case 11:
                BillAddInformationAboutElectricityFragment.onClearClicked((BillAddInformationAboutElectricityFragment) this.b, view);
                return;
            case 12:
                BillAddInformationAboutGasFragment.onClearButtonClick((BillAddInformationAboutGasFragment) this.b, view);
                return;
            case 13:
                BillAddInformationAboutMobileFragment.onContactButtonClickStatic((BillAddInformationAboutMobileFragment) this.b, view);
                return;
            case 14:
                BillAddInformationAboutTelephoneFragment.invokePickContactClicked((BillAddInformationAboutTelephoneFragment) this.b, view);
                return;
            case 15:
                BillAutoPaymentFragment.onHelpClick((BillAutoPaymentFragment) this.b, view);
                return;
            case 16:
                BillPaymentTransactionPinFragment.onOpenProfileSettings((BillPaymentTransactionPinFragment) this.b, view);
                return;
            case 17:
                TermDepositAmountSelectionFragment.onConfirmClick((TermDepositAmountSelectionFragment) this.b, view);
                return;
            case 18:
                CarServicesInquiryItemsFragment.onGroupPaymentClick((CarServicesInquiryItemsFragment) this.b, view);
                return;
            case 19:
                CarServicesPaidBillsFragment.onFilterButtonClickAction((CarServicesPaidBillsFragment) this.b, view);
                return;
            case 20:
                CarServicePaymentFailedFragment.onCloseClick((CarServicePaymentFailedFragment) this.b, view);
                return;
            case 21:
                // As in case 5, the handler lives on a nested class yet receives the enclosing
                // fragment as its target.
                CarServicePaymentSuccessFragment.BindDetailsCoroutine.onViewClicked((CarServicePaymentSuccessFragment) this.b, view);
                return;
            case 22:
                CarServicesTransactionsFragment.handleReturnToTop((CarServicesTransactionsFragment) this.b, view);
                return;
            case 23:
                // Cases 23 and 27 call methods of the same name, onNavigateClick, on different
                // classes; the index alone decides which one runs.
                CarServicesTransferDetailsFragment.onNavigateClick((CarServicesTransferDetailsFragment) this.b, view);
                return;
            case 24:
                // Worked case: new o0_2(fragment, 24) calls onCardPasteClick(fragment, view) on
                // each click, and index 24 paired with any other class throws at that click.
                CardToCardFormStepCardNumberFragment.onCardPasteClick((CardToCardFormStepCardNumberFragment) this.b, view);
                return;
            case 25:
                ChargePackageMyPhonesFragment.forwardSelectAllChanged((ChargePackageMyPhonesFragment) this.b, view);
                return;
            case 26:
                BrokerAsCollateralOtpFragment.onResendClickHandler((BrokerAsCollateralOtpFragment) this.b, view);
                return;
            case 27:
                FollowOpenAccountRenewStepFragment.onNavigateClick((FollowOpenAccountRenewStepFragment) this.b, view);
                return;
            case 28:
                FollowOpenAccountSubmitFragment.onSubmitClicked((FollowOpenAccountSubmitFragment) this.b, view);
                return;
            default:
                // Reached for 29 and for any index outside 0 to 28, so an index meant for a new
                // handler silently lands here until a case is added above default.
                HomeAccountHolder.onVisibilityToggle((HomeAccountHolder) this.b, view);
                return;
        }
    }
}
