/*
 * Serves as a single one-argument invoke that dispatches, by a case number set at construction, to
 * one of thirty static methods spread over advance-money, advocacy, wallet-charge and bill-payment
 * classes. invoke casts its argument to the type that method expects and returns the method's
 * result unchanged. Nothing links the case number to the target except this switch, so each
 * instance's behaviour depends entirely on the number its creator passed.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.util.PaymentHandShakeResult;
import digital.neobank.features.advocacy.PlanAdapter;
import digital.neobank.features.advocacy.PlanItems;
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem;
import digital.neobank.features.advocacy.history.HistoryAdapter;
import digital.neobank.features.bankCardPayment.UserDeviceDto;
import digital.neobank.features.bankCardPayment.WalletChargeRepositoryImpl;
import digital.neobank.features.billPayment.AutoPaymentResponse;
import digital.neobank.features.billPayment.BalanceCheckResponse;
import digital.neobank.features.billPayment.BillAmountLimitResponse;
import digital.neobank.features.billPayment.BillInquiryTypeResponse;
import digital.neobank.features.billPayment.BillMyBillsAdapter;
import digital.neobank.features.billPayment.BillPaymentAdapter;
import digital.neobank.features.billPayment.BillPaymentRepositoryImpl;
import digital.neobank.features.billPayment.BillType;
import digital.neobank.features.billPayment.BillTypeImageAdapter;
import digital.neobank.features.billPayment.BillTypeSelectAdapter;
import digital.neobank.features.billPayment.ExternalPaymentResponse;
import digital.neobank.features.billPayment.InquiryBillResponse;
import digital.neobank.features.billPayment.MyBillingResponse;
import digital.neobank.features.billPayment.OperatorPrefixesResponse;
import digital.neobank.features.billPayment.OperatorSubmitResponse;
import digital.neobank.features.billPayment.PhoneNumberOperatorResponse;
import digital.neobank.features.billPayment.RecentBillResponse;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse;

import java.util.ArrayList;
import java.util.List;

public final class MappingInvoker implements Z3.l_2 {
    /**
     * The only state of an instance. It never changes after construction, so an instance always
     * calls the same target.
     */
    public final int caseId;

    public MappingInvoker(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 28 each have a target. Every other value, negative ones included, falls to
        // default and passBankAccounts. For example, new MappingInvoker(20).invoke(response) casts
        // response to MyBillingResponse and returns passMyBilling(response).
        switch (this.caseId) {
            case 0:
                // Cases 0 and 1 go to AdvanceMoneyRepositoryImpl, taking a guarantee response and
                // a loan info response respectively.
                return AdvanceMoneyRepositoryImpl.passThroughGuaranteeRespond((RespondToGuaranteeRequestResponse) obj);
            case 1:
                return AdvanceMoneyRepositoryImpl.passThroughLoanInfo((LoanInfoResponse) obj);
            case 2:
                // Cases 2 to 5 go to the advocacy plan and history adapters and their view
                // holders. Each takes the clicked item's data object.
                return PlanAdapter.ignoreClick((PlanItems) obj);
            case 3:
                return PlanAdapter.PlanViewHolder.ignoreItemClick((PlanItems) obj);
            case 4:
                return HistoryAdapter.ignoreItemClick((ProxyAccountMandateHistoryItem) obj);
            case 5:
                return HistoryAdapter.HistoryViewHolder.ignoreItem((ProxyAccountMandateHistoryItem) obj);
            case 6:
                // Cases 6 and 7 go to WalletChargeRepositoryImpl, one with a handshake result and
                // one with a device DTO.
                return WalletChargeRepositoryImpl.passHandShakeResult((PaymentHandShakeResult) obj);
            case 7:
                return WalletChargeRepositoryImpl.toUserDevice((UserDeviceDto) obj);
            case 8:
                // Cases 8 to 10 all take a BillType but reach three different methods in the bill
                // type adapters and a nested view holder.
                return BillTypeSelectAdapter.ignoreBillType((BillType) obj);
            case 9:
                return BillTypeImageAdapter.ignoreClick((BillType) obj);
            case 10:
                return BillTypeImageAdapter.BillTypeImageViewHolder.ignoreBillType((BillType) obj);
            case 11:
                // Cases 11 to 13 and case 20 all take a MyBillingResponse. The same input gives
                // different results depending only on the case number.
                return BillMyBillsAdapter.mapBill((MyBillingResponse) obj);
            case 12:
                return BillMyBillsAdapter.MyBillingItemMapper.mapItem((MyBillingResponse) obj);
            case 13:
                return BillMyBillsAdapter.MyBillingDetailMapper.mapDetail((MyBillingResponse) obj);
            case 14:
                return BillPaymentAdapter.ignoreClick((RecentBillResponse) obj);
            case 15:
                return BillPaymentAdapter.BillViewHolder.ignoreItemClick((RecentBillResponse) obj);
            case 16:
                // The raw ArrayList cast checks only the list class, not its elements, so an
                // element of the wrong type surfaces later inside the callee.
                return BillPaymentRepositoryImpl.passArrayList((ArrayList) obj);
            case 17:
                return BillPaymentRepositoryImpl.passAutoPayment((AutoPaymentResponse) obj);
            case 18:
                return BillPaymentRepositoryImpl.passBillInquiryType((BillInquiryTypeResponse) obj);
            case 19:
                return BillPaymentRepositoryImpl.passBalanceCheck((BalanceCheckResponse) obj);
            case 20:
                return BillPaymentRepositoryImpl.passMyBilling((MyBillingResponse) obj);
            case 21:
                return BillPaymentRepositoryImpl.passInquiryBillResponse((InquiryBillResponse) obj);
            case 22:
                return BillPaymentRepositoryImpl.passPhoneNumberOperator((PhoneNumberOperatorResponse) obj);
            case 23:
                return BillPaymentRepositoryImpl.passOperatorSubmit((OperatorSubmitResponse) obj);
            case 24:
                return BillPaymentRepositoryImpl.passBillAmountLimit((BillAmountLimitResponse) obj);
            case 25:
                return BillPaymentRepositoryImpl.passOperatorPrefixes((OperatorPrefixesResponse) obj);
            case 26:
                // Cases 26 and 27 both take an ExternalPaymentResponse and reach two different
                // methods.
                return BillPaymentRepositoryImpl.passExternalPaymentResult((ExternalPaymentResponse) obj);
            case 27:
                return BillPaymentRepositoryImpl.passExternalPayment((ExternalPaymentResponse) obj);
            case 28:
                return BillPaymentRepositoryImpl.passGeneralStatus((GeneralStatus) obj);
            default:
                // The raw List cast accepts any List implementation, with no check on its element
                // types.
                return BillPaymentRepositoryImpl.passBankAccounts((List) obj);
        }
    }
}
