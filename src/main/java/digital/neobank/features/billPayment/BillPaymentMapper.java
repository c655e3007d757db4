/*
 * Adapts thirty one-argument static helpers to the single ValueCallback type, selected by the case
 * index alone since no owner object is captured. Cases 0 to 4 and 9 to 10 hand a response or DTO
 * to BillPaymentRepositoryImpl or BiometricRepositoryImpl helpers, cases 19 to 28 and the default
 * do the same for BrokerRepositoryImpl, and the rest pass a list item to adapter or view holder
 * click helpers. invoke casts its argument to the type the chosen helper declares and returns that
 * helper's result unchanged.
 */
package digital.neobank.features.billPayment;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.biometric.BiometricRepositoryImpl;
import digital.neobank.features.biometric.CheckPasswordResultDto;
import digital.neobank.features.billPayment.transactions.TransactionAdapter;
import digital.neobank.features.broker.BrokerCustomerFundDto;
import digital.neobank.features.broker.BrokerIntroAdapter;
import digital.neobank.features.broker.BrokerMainAdapter;
import digital.neobank.features.broker.BrokerMainItemDto;
import digital.neobank.features.broker.BrokerRepositoryImpl;
import digital.neobank.features.broker.BrokerSejamOtpResponse;
import digital.neobank.features.broker.CancellationEstimatedAmount;
import digital.neobank.features.broker.CancellationEstimatedNumberOfUnits;
import digital.neobank.features.broker.ChangeSejamShebaSubmitResponse;
import digital.neobank.features.broker.CustomerFundActionsItem;
import digital.neobank.features.broker.EstimatedNumberOfUnits;
import digital.neobank.features.broker.FundActionsAdapter;
import digital.neobank.features.broker.FundContractAdapter;
import digital.neobank.features.broker.FundContractItems;
import digital.neobank.features.broker.FundDetailsResponseDto;
import digital.neobank.features.broker.GetBrokerContractResponseDto;
import digital.neobank.features.broker.IntroItemResponse;
import digital.neobank.features.broker.SaveUnitRequestResponse;

import java.util.List;

public final class BillPaymentMapper implements ValueCallback {

    /**
     * The only state; invoke reads nothing else, so instances built with the same index behave
     * identically and one per index can be shared.
     */
    public final int caseIndex;

    public BillPaymentMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 28 select listed cases; any other, such as 30 or -1, calls
        // applyCancellationEstimatedAmount, which then needs a CancellationEstimatedAmount.
        switch (caseIndex) {
            case 0:
                return BillPaymentRepositoryImpl.passInquiryBill((InquiryBillResponse) obj);
            case 1:
                return BillPaymentRepositoryImpl.passExternalPaymentSubmission((ExternalPaymentSubmissionResponse) obj);
            case 2:
                return BillPaymentRepositoryImpl.passBillInquiryTypeResponse((BillInquiryTypeResponse) obj);
            case 3:
                return BillPaymentRepositoryImpl.passRecentBills((RecentBillsResponse) obj);
            case 4:
                return BillPaymentRepositoryImpl.passBillReceipt((GenerateBillReceiptResponse) obj);
            case 5:
                // Cases 5 and 6 pair a helper on the adapter with one on its view holder for the
                // same item type; cases 7 and 8 and each pair from 11 to 18 follow that
                // adapter-then-view-holder pattern.
                return OperatorTypeAdapter.ignoreItemClick((OperatorTypeAdapter.OperatorItem) obj);
            case 6:
                return OperatorTypeAdapter.OperatorViewHolder.ignoreClick((OperatorTypeAdapter.OperatorItem) obj);
            case 7:
                return TransactionAdapter.invokeDefaultItemClick((ExternalPaymentResponse) obj);
            case 8:
                return TransactionAdapter.TransactionViewHolder.invokeIgnoreClick((ExternalPaymentResponse) obj);
            case 9:
                // Cases 9 and 10 are the only ones that target BiometricRepositoryImpl.
                return BiometricRepositoryImpl.wrapUserDetail((UserDetailDto) obj);
            case 10:
                return BiometricRepositoryImpl.wrapCheckPasswordResult((CheckPasswordResultDto) obj);
            case 11:
                return FundContractAdapter.defaultItemClick((FundContractItems) obj);
            case 12:
                return FundContractAdapter.ContractViewHolder.defaultItemClick((FundContractItems) obj);
            case 13:
                return FundActionsAdapter.ignoreClick((CustomerFundActionsItem) obj);
            case 14:
                return FundActionsAdapter.FundActionViewHolder.ignoreClick((CustomerFundActionsItem) obj);
            case 15:
                return BrokerIntroAdapter.ignoreItemClick((IntroItemResponse) obj);
            case 16:
                return BrokerIntroAdapter.IntroViewHolder.ignoreBindClick((IntroItemResponse) obj);
            case 17:
                return BrokerMainAdapter.onItemDefaultClick((BrokerMainItemDto) obj);
            case 18:
                return BrokerMainAdapter.BrokerMainViewHolder.ignoreTap((BrokerMainItemDto) obj);
            case 19:
                return BrokerRepositoryImpl.applyChangeSejamShebaSubmitResponse((ChangeSejamShebaSubmitResponse) obj);
            case 20:
                return BrokerRepositoryImpl.applySaveUnitRequestResponse((SaveUnitRequestResponse) obj);
            case 21:
                // Cases 21 and 23 cast to the raw List, so element types are not checked here; a
                // wrong element type shows up only where the helper reads an element.
                return BrokerRepositoryImpl.applyListResponse((List) obj);
            case 22:
                return BrokerRepositoryImpl.applyEstimatedNumberOfUnits((EstimatedNumberOfUnits) obj);
            case 23:
                return BrokerRepositoryImpl.applyListPayload((List) obj);
            case 24:
                return BrokerRepositoryImpl.applyBrokerSejamOtpResponse((BrokerSejamOtpResponse) obj);
            case 25:
                return BrokerRepositoryImpl.applyCancellationEstimatedNumberOfUnits((CancellationEstimatedNumberOfUnits) obj);
            case 26:
                return BrokerRepositoryImpl.applyFundDetailsResponseDto((FundDetailsResponseDto) obj);
            case 27:
                return BrokerRepositoryImpl.applyBrokerCustomerFundDto((BrokerCustomerFundDto) obj);
            case 28:
                return BrokerRepositoryImpl.applyGetBrokerContractResponseDto((GetBrokerContractResponseDto) obj);
            default:
                return BrokerRepositoryImpl.applyCancellationEstimatedAmount((CancellationEstimatedAmount) obj);
        }
    }
}
