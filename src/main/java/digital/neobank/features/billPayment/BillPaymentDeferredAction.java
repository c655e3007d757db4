/*
 * Holds two untyped arguments and a case index, then on invoke with no argument casts both and
 * calls one of thirty static helpers across bill payment, broker, term deposit and campaign code.
 * A caller binds the values now and runs the call later with nothing to pass. The argument order
 * is not fixed: some helpers expect the owner first and the data second, others the reverse, so
 * each case casts first and second to whatever its helper declares.
 */
package digital.neobank.features.billPayment;

import CallbackTypes.NoArgCallback;
import CallbackTypes.ValueCallback;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import digital.neobank.features.billPayment.addInformation.BillItemAdapter;
import digital.neobank.features.billPayment.inquiry.BillElectricityInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillGasInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillMobileInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillOtherInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillTelephoneInquiryFragment;
import digital.neobank.features.billPayment.inquiry.BillWaterInquiryFragment;
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment;
import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment;
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment;
import digital.neobank.features.billPayment.transactions.TransactionAdapter;
import digital.neobank.features.broker.BrokerContractFragment;
import digital.neobank.features.broker.BrokerFundListAdapter;
import digital.neobank.features.broker.BrokerIntroAdapter;
import digital.neobank.features.broker.BrokerMainAdapter;
import digital.neobank.features.broker.BrokerMainItemDto;
import digital.neobank.features.broker.BrokerReportRequestDto;
import digital.neobank.features.broker.BrokerRepositoryImpl;
import digital.neobank.features.broker.BrokerUnitReleaseInvoiceFragment;
import digital.neobank.features.broker.CustomerFundActionsItem;
import digital.neobank.features.broker.FundActionsAdapter;
import digital.neobank.features.broker.FundContractAdapter;
import digital.neobank.features.broker.FundContractItems;
import digital.neobank.features.broker.GetFundListResponseDto;
import digital.neobank.features.broker.IntroItemResponse;
import digital.neobank.features.broker.termDeposit.AccountItem;
import digital.neobank.features.broker.termDeposit.InterestRate;
import digital.neobank.features.broker.termDeposit.create.InterestRateAdapter;
import digital.neobank.features.broker.termDeposit.create.TermDepositAdapter;
import digital.neobank.features.broker.termDeposit.create.TermDepositTransactionPinFragment;
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositWithdrawalTransactionPinFragment;
import digital.neobank.features.campaign.CampaignDetailsFragment;
import digital.neobank.features.campaign.CampaignSummerExpiredFragment;
import digital.neobank.features.campaign.CompletedTaskDetails;
import digital.neobank.features.campaign.GeTSummerCampaignDetailsResponse;
import digital.neobank.features.campaign.GetTopUpWinCampaignDetailsResponse;
import digital.neobank.features.campaign.ReferAndReWardDetails;
import digital.neobank.features.campaign.inviteFriends.InviteFriendCampaignExpireFragment;
import digital.neobank.features.campaign.inviteFriends.InviteFriendsCampaignFragment;
import digital.neobank.features.campaign.minBalance.MinBalanceExpireFragment;

public final class BillPaymentDeferredAction implements NoArgCallback {

    /**
     * Indices 0 to 28 are listed; every other value runs
     * MinBalanceExpireFragment.openExpiredMoreInfo.
     */
    public final int caseIndex;
    /**
     * Typed as Object so one class serves helpers of unrelated types; the cast in invoke enforces
     * the type and throws ClassCastException on a mismatch.
     */
    public final Object firstArg;
    /**
     * Holds the owner in some cases and the data in others, depending on the index.
     */
    public final Object secondArg;

    /**
     * For all but case 10, the first and second values go to the helper in the order bound here.
     */
    public BillPaymentDeferredAction(Object firstArg, Object secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (caseIndex) {
            case 0:
                // Binds a ValueCallback with a RecentBillResponse, so a callback rather than an
                // owner object arrives as firstArg.
                return BillPaymentAdapter.BillViewHolder.clickItem((ValueCallback) first, (RecentBillResponse) second);
            case 1:
                return BillPaymentRepositoryImpl.newTransactionSource((BillPaymentRepositoryImpl) first, (String) second);
            case 2:
                return BillItemAdapter.BillViewHolder.handleMyBilling((BillItemAdapter) first, (MyBillingResponse) second);
            case 3:
                return BillElectricityInquiryFragment.onInquirySuccess((BillElectricityInquiryFragment) first, (InquiryBillResponse) second);
            case 4:
                // Cases 4 and 8 put the InquiryBillResponse first and the fragment second, the
                // reverse of cases 3, 6 and 7.
                return BillGasInquiryFragment.onInquiryConfirmedWrapper((InquiryBillResponse) first, (BillGasInquiryFragment) second);
            case 5:
                return BillMobileInquiryFragment.onAutoPaymentSwitchToggled((BillMobileInquiryFragment) first, (SwitchMaterial) second);
            case 6:
                return BillOtherInquiryFragment.onSubmitResponse((BillOtherInquiryFragment) first, (InquiryBillResponse) second);
            case 7:
                return BillTelephoneInquiryFragment.onBillResponse((BillTelephoneInquiryFragment) first, (InquiryBillResponse) second);
            case 8:
                return BillWaterInquiryFragment.onInquiryResponseSuccess((InquiryBillResponse) first, (BillWaterInquiryFragment) second);
            case 9:
                return BillPaymentConfirmFragment.onBalanceCheckResponse((BalanceCheckResponse) first, (BillPaymentConfirmFragment) second);
            case 10:
                // The only case whose casts run opposite to the helper's parameters: secondArg
                // must be the BillPaymentInvoiceFragment and firstArg the String message.
                return BillPaymentInvoiceFragment.onErrorMessage((BillPaymentInvoiceFragment) second, (String) first);
            case 11:
                // Cases 11, 23 and 24 bind a View as the second value, beside the pin fragment
                // that handles it.
                return BillPaymentTransactionPinFragment.submitPinClick((BillPaymentTransactionPinFragment) first, (View) second);
            case 12:
                // Data first and view holder second here, while cases 14 to 17, 21 and 22 take the
                // view holder first.
                return TransactionAdapter.TransactionViewHolder.invokeSettledClick((ExternalPaymentResponse) first, (TransactionAdapter.TransactionViewHolder) second);
            case 13:
                return BrokerContractFragment.onContractSelected((BrokerContractFragment) first, (String) second);
            case 14:
                return FundContractAdapter.ContractViewHolder.invokeItemClick((FundContractAdapter.ContractViewHolder) first, (FundContractItems) second);
            case 15:
                return FundActionsAdapter.FundActionViewHolder.dispatchClick((FundActionsAdapter.FundActionViewHolder) first, (CustomerFundActionsItem) second);
            case 16:
                return BrokerIntroAdapter.IntroViewHolder.invokeBindClick((BrokerIntroAdapter.IntroViewHolder) first, (IntroItemResponse) second);
            case 17:
                return BrokerMainAdapter.BrokerMainViewHolder.dispatchTap((BrokerMainAdapter.BrokerMainViewHolder) first, (BrokerMainItemDto) second);
            case 18:
                // Binds a repository with a request DTO, as case 1 binds a repository with a
                // String, rather than a screen with an item.
                return BrokerRepositoryImpl.reportPagingSource((BrokerRepositoryImpl) first, (BrokerReportRequestDto) second);
            case 19:
                // Cases 13 and 19 both pair a fragment with a String, but the String is second in
                // case 13 and first here.
                return BrokerUnitReleaseInvoiceFragment.onShareClicked((String) first, (BrokerUnitReleaseInvoiceFragment) second);
            case 20:
                return BrokerFundListAdapter.FundViewHolder.enabledClickHandler((GetFundListResponseDto) first, (BrokerFundListAdapter.FundViewHolder) second);
            case 21:
                return InterestRateAdapter.InterestRateViewHolder.dispatchClick((InterestRateAdapter.InterestRateViewHolder) first, (InterestRate) second);
            case 22:
                return TermDepositAdapter.TermDepositViewHolder.dispatchClick((TermDepositAdapter.TermDepositViewHolder) first, (AccountItem) second);
            case 23:
                return TermDepositTransactionPinFragment.onSubmitPinCallback((TermDepositTransactionPinFragment) first, (View) second);
            case 24:
                return TermDepositWithdrawalTransactionPinFragment.onSubmitClick((TermDepositWithdrawalTransactionPinFragment) first, (View) second);
            case 25:
                // Cases 25 and the default place the response first and the fragment second; cases
                // 26 to 28 place the fragment first.
                return CampaignDetailsFragment.handleCampaignDetails((GetTopUpWinCampaignDetailsResponse) first, (CampaignDetailsFragment) second);
            case 26:
                return CampaignSummerExpiredFragment.openMoreInfo((CampaignSummerExpiredFragment) first, (GeTSummerCampaignDetailsResponse) second);
            case 27:
                return InviteFriendCampaignExpireFragment.openExpiredMoreInfo((InviteFriendCampaignExpireFragment) first, (ReferAndReWardDetails) second);
            case 28:
                return InviteFriendsCampaignFragment.openMoreInfo((InviteFriendsCampaignFragment) first, (ReferAndReWardDetails) second);
            default:
                // Reached by any index outside 0 to 28, negatives included; firstArg must then be
                // a CompletedTaskDetails and secondArg the fragment.
                return MinBalanceExpireFragment.openExpiredMoreInfo((CompletedTaskDetails) first, (MinBalanceExpireFragment) second);
        }
    }
}
