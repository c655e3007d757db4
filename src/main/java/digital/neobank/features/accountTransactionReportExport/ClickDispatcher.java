/*
 * Routes View clicks from many screens through one OnClickListener class. Each instance stores two
 * opaque objects and an integer case number, and onClick casts the objects and forwards them, with
 * the clicked View, to a static handler chosen by that number. The constructor does no checking,
 * so a wrong pairing of case number and object types only surfaces as a ClassCastException when
 * the view is clicked. Argument order differs by case: most take the fragment or adapter first,
 * but some take a value or widget first and the fragment, adapter or view holder second. Any
 * number outside 0 to 28 falls through to the payment option handler.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpStatesFragment;
import digital.neobank.features.accountTransactions.AccountTransactionDescriptionFragment;
import digital.neobank.features.accountTransactions.AccountTransactionDto;
import digital.neobank.features.accountTransactions.TransactionTagDto;
import digital.neobank.features.advanceMoney.LoanResponseInfo;
import digital.neobank.features.advanceMoney.SettlementPeriodOption;
import digital.neobank.features.billPayment.inquiry.BillElectricityInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillGasInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillTelephoneInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillWaterInquiryFragment;
import digital.neobank.features.broker.termDeposit.create.TermDepositTermsAndRulesFragment;
import digital.neobank.features.campaign.LotteryDetails;
import digital.neobank.features.campaign.ReferAndReWardDetails;
import digital.neobank.features.campaign.inviteFriends.InviteFriendCampaignExpireFragment;
import digital.neobank.features.carServices.addPlate.AddCarPlateFragment;
import digital.neobank.features.carServices.billDetails.unpaid.UnpaidBillsFragment;
import digital.neobank.features.chargePackage.ChargePackageAddToMyPhoneFragment;
import digital.neobank.features.chargePackage.ChargePackageFragment;
import digital.neobank.features.chargePackage.Operator;
import digital.neobank.features.chargePackage.adapter.OperatorAdapter2;
import digital.neobank.features.collatral.CollateralTypesAdapter;
import digital.neobank.features.collatral.ProviderItems;
import digital.neobank.features.followAccounts.FollowOpenAccountVerifyOtpPin1Fragment;
import digital.neobank.features.home.CardSelectionAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.FavoriteDestinationAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.ShebaMatchDestinationAdapter;
import digital.neobank.features.loans.LoanDetailsFragment;
import digital.neobank.features.loans.installmentLoan.SettlementPeriodAdapter;
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanRepaymentInstallmentDetailsFragment;
import digital.neobank.features.myCards.RenewCardVerifyOtpPin1Fragment;
import digital.neobank.features.newPointingSystem.PointingSystemDetailsAdapter;
import digital.neobank.features.newPointingSystem.PointingSystemDetailsItemDto;
import digital.neobank.features.profile.SettingAdapter;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureFragment;
import digital.neobank.features.profile.document.drugStore.PaymentOptions;
import digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter;
import digital.neobank.features.profile.SettingItem;

import java.util.Map;

import app.ui.binding.FormBinding12;

/**
 * Shared click listener; {@code i} selects which handler receives {@code o} and {@code o2}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Case number selecting the handler; it is fixed at construction, so one listener always calls
     * the same handler.
     */
    public final int i;
    /**
     * First argument for the handler. Its required type depends on i: for example,
     * AccountTransactionsFragment for case 0 but Long for case 8.
     */
    public final Object o;
    /**
     * Second argument for the handler, typed per case like o. It may be an item DTO, a widget, a
     * binding, or the owning fragment, adapter or view holder.
     */
    public final Object o2;

    /**
     * Parameters come as (o, o2, i), with the case number last; callers must pass the objects in
     * exactly the order the chosen case casts them.
     */
    public ClickDispatcher(Object o, Object o2, int i) {
        this.i = i;
        this.o = o;
        this.o2 = o2;
    }

    @Override
    public final void onClick(View view)
    {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (i)
        {
            case 0:
                // o2 is cast to a raw Map.Entry, so the entry's key and value types are not
                // checked here at all.
                AccountTransactionsFragment.onAccountEntryClick((AccountTransactionsFragment) this.o, (Map.Entry) this.o2, view);
                return;
            case 1:
                AccountTransactionPrintReportsFollowUpStatesFragment.access$onDeliveryTrackingClick((AccountTransactionPrintReportsFollowUpStatesFragment) this.o, (GetTransactionReportResponse) this.o2, view);
                return;
            case 2:
                AccountTransactionDescriptionFragment.onTransactionClick((AccountTransactionDescriptionFragment) this.o, (AccountTransactionDto) this.o2, view);
                return;
            case 3:
                digital.neobank.features.accountTransactions.TransactionTagAdapter.TransactionTagViewHolder.onTagClick((digital.neobank.features.accountTransactions.TransactionTagAdapter) this.o, (TransactionTagDto) this.o2, view);
                return;
            case 4:
                // Cases 4 to 7 share one shape: a bill inquiry fragment plus a SwitchMaterial,
                // each passed to that fragment class's own handler.
                BillElectricityInquiryFragment.onAutoPaymentSwitchClick((BillElectricityInquiryFragment) this.o, (SwitchMaterial) this.o2, view);
                return;
            case 5:
                BillGasInquiryFragment.onAutoPaymentSwitchClick((BillGasInquiryFragment) this.o, (SwitchMaterial) this.o2, view);
                return;
            case 6:
                BillTelephoneInquiryFragment.onAutoPaymentSwitch((BillTelephoneInquiryFragment) this.o, (SwitchMaterial) this.o2, view);
                return;
            case 7:
                BillWaterInquiryFragment.onAutoPaymentSwitchClick((BillWaterInquiryFragment) this.o, (SwitchMaterial) this.o2, view);
                return;
            case 8:
                // Case 8 reverses the usual order: o must be a Long and o2 the terms fragment. A
                // long boxed at construction passes this cast, but an Integer would throw.
                TermDepositTermsAndRulesFragment.onContractClicked((Long) this.o, (TermDepositTermsAndRulesFragment) this.o2, view);
                return;
            case 9:
                InviteFriendCampaignExpireFragment.access$onCampaignResultClick((InviteFriendCampaignExpireFragment) this.o, (ReferAndReWardDetails) this.o2, view);
                return;
            case 10:
                digital.neobank.features.campaign.pointLottery.LotteryDetailsAdapter.LotteryDetailsViewHolder.onLotteryClick((digital.neobank.features.campaign.pointLottery.LotteryDetailsAdapter) this.o, (LotteryDetails) this.o2, view);
                return;
            case 11:
                AddCarPlateFragment.Dispatcher((AddCarPlateFragment) this.o, (FormBinding12) this.o2, view);
                return;
            case 12:
                UnpaidBillsFragment.onSelectAllClick((UnpaidBillsFragment) this.o, (IndeterminateCheckBox) this.o2, view);
                return;
            case 13:
                digital.neobank.features.cardToCard.BankCardAdapter.ViewHolder.onCardClick((digital.neobank.features.cardToCard.BankCardAdapter) this.o, (BankCardDto) this.o2, view);
                return;
            case 14:
                // Cases 14 and 15 also put the widget first, with a TextInputLayout in o and the
                // charge package fragment in o2.
                ChargePackageAddToMyPhoneFragment.onClearIconClick((TextInputLayout) this.o, (ChargePackageAddToMyPhoneFragment) this.o2, view);
                return;
            case 15:
                ChargePackageFragment.onClearIconClick((TextInputLayout) this.o, (ChargePackageFragment) this.o2, view);
                return;
            case 16:
                digital.neobank.features.chargePackage.adapter.OperatorAdapter2.OperatorViewHolder.onOperatorClick((OperatorAdapter2) this.o, (Operator) this.o2, view);
                return;
            case 17:
                // Here o is the ProviderItems item and o2 the view holder itself, unlike the
                // adapter-first cases around it.
                digital.neobank.features.collatral.CollateralTypesAdapter.ProviderViewHolder.onProviderClick((ProviderItems) this.o, (CollateralTypesAdapter.ProviderViewHolder) this.o2, view);
                return;
            case 18:
                // Cases 18 and 25 both pair a fragment with a BankCardDto, the same item type that
                // cases 13 and 19 pair with adapters.
                FollowOpenAccountVerifyOtpPin1Fragment.access$confirmPinAction((FollowOpenAccountVerifyOtpPin1Fragment) this.o, (BankCardDto) this.o2, view);
                return;
            case 19:
                digital.neobank.features.home.CardSelectionAdapter.CardItemHolder.handleCardClick((CardSelectionAdapter) this.o, (BankCardDto) this.o2, view);
                return;
            case 20:
                digital.neobank.features.intraBanksMoneyTransfer.FavoriteDestinationAdapter.FavoriteItemViewHolder.onFavoriteClick((FavoriteDestinationAdapter) this.o, (FavoriteDestiantionDto) this.o2, view);
                return;
            case 21:
                digital.neobank.features.intraBanksMoneyTransfer.ShebaMatchDestinationAdapter.ShebaItemViewHolder.onDestinationClick((ShebaMatchDestinationAdapter) this.o, (FavoriteDestiantionDto) this.o2, view);
                return;
            case 22:
                // Cases 22 and 24 both expect a LoanResponseInfo in o and a fragment in o2, each
                // with a different fragment type.
                LoanDetailsFragment.access$onGuaranteeDetailsClick((LoanResponseInfo) this.o, (LoanDetailsFragment) this.o2, view);
                return;
            case 23:
                // Case 23 puts the SettlementPeriodOption first and the adapter second.
                digital.neobank.features.loans.installmentLoan.SettlementPeriodAdapter.SettlementPeriodViewHolder.handleClick((SettlementPeriodOption) this.o, (SettlementPeriodAdapter) this.o2, view);
                return;
            case 24:
                InstallmentLoanRepaymentInstallmentDetailsFragment.onDetailsClick((LoanResponseInfo) this.o, (InstallmentLoanRepaymentInstallmentDetailsFragment) this.o2, view);
                return;
            case 25:
                RenewCardVerifyOtpPin1Fragment.access$onResendClicked((RenewCardVerifyOtpPin1Fragment) this.o, (BankCardDto) this.o2, view);
                return;
            case 26:
                digital.neobank.features.newPointingSystem.PointingSystemDetailsAdapter.PointingSystemDetailsViewHolder.onItemClick((PointingSystemDetailsAdapter) this.o, (PointingSystemDetailsItemDto) this.o2, view);
                return;
            case 27:
                digital.neobank.features.profile.SettingAdapter.SettingViewHolder.onSettingClick((SettingAdapter) this.o, (SettingItem) this.o2, view);
                return;
            case 28:
                // o is cast to common.Pair with no type arguments, so nothing here checks what the
                // pair holds.
                DigitalSignatureFragment.onStatusClicked((common.Pair) this.o, (DigitalSignatureFragment) this.o2, view);
                return;
            default:
                // Reached by case 29 and by any other number not matched above, including
                // negatives. Here o is the view holder and o2 the PaymentOptions item.
                digital.neobank.features.profile.document.drugStore.PaymentOptionsAdapter.PaymentOptionViewHolder.onPaymentOptionClick((PaymentOptionsAdapter.PaymentOptionViewHolder) this.o, (PaymentOptions) this.o2, view);
        }
    }
}
