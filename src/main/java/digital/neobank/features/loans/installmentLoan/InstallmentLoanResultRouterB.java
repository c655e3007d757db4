/*
 * Sends results of the installment-loan view model's loaders and fetch operations to their static
 * failure or response handlers, giving each the view model and the value cast to the handler's
 * parameter type. Each instance is bound to one view model and one index through final fields, and
 * invoke returns the handler's result unchanged. Index numbers are local to this router; the same
 * numbers in the A and C routers reach different handlers.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto;
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse;
import digital.neobank.features.advanceMoney.GetLoanRequestHistoryAvailabilityResponse;
import digital.neobank.features.advanceMoney.GetPendingRequestsCountResponse;
import digital.neobank.features.advanceMoney.GetRequestedProductWageResponse;
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.advanceMoney.GetUserInstallmentLoanRequestHistoryResponse;
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse;
import digital.neobank.features.advanceMoney.InstallmentLoanOverviewResponse;
import digital.neobank.features.advanceMoney.RequestReceiptResponse;

import java.util.List;

// Forwards a callback result to the view model handler selected by routeIndex.
public final class InstallmentLoanResultRouterB implements Z3.l_2 {

    public final InstallmentLoanViewModel handler;
    /**
     * Values 0 to 28 select explicit cases; every other value, including negatives, takes the
     * default.
     */
    public final int routeIndex;

    public InstallmentLoanResultRouterB(InstallmentLoanViewModel handler, int index) {
        this.routeIndex = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        switch (routeIndex) {
            case 0:
                // The failure handler sits at the even index and the success handler at the odd
                // one, a pattern that holds through index 7.
                return PendingRequestsLoader.onFailure(handler, (Failure) value);
            case 1:
                // Cases 1 and 27 cast only to a raw List, leaving the element type to the handler.
                return PendingRequestsLoader.onSuccess(handler, (List) value);
            case 2:
                return GuarantorRequestInfoLoader.onFailure(handler, (Failure) value);
            case 3:
                return GuarantorRequestInfoLoader.onSuccess(handler, (GetGuarantorRequestInfoResponse) value);
            case 4:
                return RequestHistoryAvailabilityLoader.onFailure(handler, (Failure) value);
            case 5:
                return RequestHistoryAvailabilityLoader.onSuccess(handler, (GetLoanRequestHistoryAvailabilityResponse) value);
            case 6:
                return FetchRequestHistory.handleFailure(handler, (Failure) value);
            case 7:
                return FetchRequestHistory.handleResponse(handler, (GetUserInstallmentLoanRequestHistoryResponse) value);
            case 8:
                // Index 8 is a failure-only entry, so from index 9 on, the failure handler of each
                // pair sits at the odd index.
                return FetchReceiptInfo.handleFailure(handler, (Failure) value);
            case 9:
                return FetchLoanOverview.handleFailure(handler, (Failure) value);
            case 10:
                return FetchLoanOverview.handleResponse(handler, (InstallmentLoanOverviewResponse) value);
            case 11:
                return FetchAssessment.handleFailure(handler, (Failure) value);
            case 12:
                return FetchAssessment.handleResponse(handler, (AssessmentOnProductResponseDto) value);
            case 13:
                return FetchLoanInfo.handleFailure(handler, (Failure) value);
            case 14:
                return FetchLoanInfo.handleResponse(handler, (LoanInfoResponse) value);
            case 15:
                return ReceiptRequester.onFailure(handler, (Failure) value);
            case 16:
                return ReceiptRequester.onSuccess(handler, (RequestReceiptResponse) value);
            case 17:
                return PendingRequestsCountLoader.onFailure(handler, (Failure) value);
            case 18:
                return PendingRequestsCountLoader.onSuccess(handler, (GetPendingRequestsCountResponse) value);
            case 19:
                // Index 19 is also failure-only, which moves the failure handlers back to even
                // indices from 20.
                return PaymentInvoiceLoader.onFailure(handler, (Failure) value);
            case 20:
                return RequestedProductWageLoader.onFailure(handler, (Failure) value);
            case 21:
                return RequestedProductWageLoader.onSuccess(handler, (GetRequestedProductWageResponse) value);
            case 22:
                return SyncedStepStatusLoader.onFailure(handler, (Failure) value);
            case 23:
                return SyncedStepStatusLoader.onSuccess(handler, (GetSyncedAdvanceMoneyStepStatusListResponse) value);
            case 24:
                return SyncedGuaranteeFlowLoader.onFailure(handler, (Failure) value);
            case 25:
                return SyncedGuaranteeFlowLoader.onSuccess(handler, (GetSyncedGuaranteeFlowStepsResponse) value);
            case 26:
                return LoanStatusListLoader.onFailure(handler, (Failure) value);
            case 27:
                return LoanStatusListLoader.onSuccess(handler, (List) value);
            case 28:
                return UserProductsLoader.onFailure(handler, (Failure) value);
            default:
                // Index 29 and any unmatched value land on the user-products success handler.
                return UserProductsLoader.onSuccess(handler, (GetUserProductsGeneralInfoByLoanTypeResponse) value);
        }
    }
}
