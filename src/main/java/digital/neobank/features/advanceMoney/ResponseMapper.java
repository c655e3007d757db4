/*
 * Packs thirty AdvanceMoneyRepositoryImpl static methods into one Kotlin Function1 class chosen by
 * an int selector. The same type can therefore be passed wherever a one-argument mapping function
 * is expected. invoke casts its argument to the type the chosen method accepts and returns that
 * method's result unchanged. The selector is fixed at construction, so an instance applies the
 * same method on every call.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.internetPackage.GeneralStatus;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResponseMapper implements Function1 {
    /**
     * Read on every invoke to pick the method. Values 0 to 28 have explicit cases, and every other
     * value, negative ones included, falls to the default.
     */
    public final int selector;

    public ResponseMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object it) {
        // A mismatched input type throws ClassCastException at the cast, before the target method
        // runs. A null input passes every cast, because casting null never fails in Java.
        switch (selector) {
            case 0: return AdvanceMoneyRepositoryImpl.passThroughGeneralStatus((GeneralStatus) it);
            case 1: return AdvanceMoneyRepositoryImpl.passThroughVaminoHistoryList((VaminoHistoryListDto) it);
            case 2: return AdvanceMoneyRepositoryImpl.passThroughUserProductsGeneralInfo((GetUserProductsGeneralInfoByLoanTypeResponse) it);
            case 3: return AdvanceMoneyRepositoryImpl.passThroughRequestedProductWage((GetRequestedProductWageResponse) it);
            case 4: return AdvanceMoneyRepositoryImpl.passThroughUserInstallmentLoanHistory((GetUserInstallmentLoanRequestHistoryResponse) it);
            case 5: return AdvanceMoneyRepositoryImpl.passThroughCreateAdvanceMoney((CreateAdvanceMoneyResponse) it);
            case 6: return AdvanceMoneyRepositoryImpl.passThroughInstallmentLoanOverview((InstallmentLoanOverviewResponse) it);
            // Cases 7, 20 and 25 cast to a raw List, so element types are not checked at this
            // point.
            case 7: return AdvanceMoneyRepositoryImpl.passThroughInstallmentOverviewList((List) it);
            case 8: return AdvanceMoneyRepositoryImpl.passThroughReceipt((ReceiptDto) it);
            case 9: return AdvanceMoneyRepositoryImpl.passThroughSyncedStepStatusList((GetSyncedAdvanceMoneyStepStatusListResponse) it);
            case 10: return AdvanceMoneyRepositoryImpl.passThroughAssessmentOnProduct((AssessmentOnProductResponseDto) it);
            case 11: return AdvanceMoneyRepositoryImpl.passThroughLoanInquiryDto((LoanInquiryResponseDto) it);
            case 12: return AdvanceMoneyRepositoryImpl.passThroughSettleLoan((SettleLoanResponse) it);
            case 13: return AdvanceMoneyRepositoryImpl.passThroughAdvanceMoneyHistoryDto((AdvanceMoneyHitsoryListDto) it);
            // Cases 14 and 21 take the argument without any cast, so any object, or null, is
            // accepted.
            case 14: return AdvanceMoneyRepositoryImpl.passThroughAnything(it);
            case 15: return AdvanceMoneyRepositoryImpl.passThroughAdvanceMoneySettled((AdvanceMoneySettledDto) it);
            case 16: return AdvanceMoneyRepositoryImpl.passThroughGuarantorRequestInfo((GetGuarantorRequestInfoResponse) it);
            case 17: return AdvanceMoneyRepositoryImpl.passThroughPendingRequestsCount((GetPendingRequestsCountResponse) it);
            case 18: return AdvanceMoneyRepositoryImpl.passThroughGenerateContract((GenerateContractResponse) it);
            case 19: return AdvanceMoneyRepositoryImpl.passThroughCalculateAdvanceMoney((CalculateAdvanceMoneyDto) it);
            case 20: return AdvanceMoneyRepositoryImpl.passThroughBankList((List) it);
            case 21: return AdvanceMoneyRepositoryImpl.passThroughObject(it);
            case 22: return AdvanceMoneyRepositoryImpl.passThroughRequestReceipt((RequestReceiptResponse) it);
            case 23: return AdvanceMoneyRepositoryImpl.passThroughGuaranteeRequestInfo((GetGuaranteeRequestInfoResponse) it);
            case 24: return AdvanceMoneyRepositoryImpl.passThroughAdvanceMoneyHistoryList((AdvanceMoneyHitsoryListDto) it);
            case 25: return AdvanceMoneyRepositoryImpl.passThroughDigitalAccountList((List) it);
            case 26: return AdvanceMoneyRepositoryImpl.passThroughInstallmentLoanInitialReceiptInfo((GetInstallmentLoanInitialReceiptInfoResponse) it);
            case 27: return AdvanceMoneyRepositoryImpl.passThroughAvailability((CheckForAvailableAdvanceMoneyResultDto) it);
            case 28: return AdvanceMoneyRepositoryImpl.passThroughAdvanceMoneyRequestDetails((GetAdvanceMoneyRequestDetailsResponse) it);
            // Every selector above 28 or below 0 ends here. Selector 29 and selector -1 both apply
            // the SignSubmitContractResponse method and cast to that type.
            default: return AdvanceMoneyRepositoryImpl.passThroughSignSubmitContract((SignSubmitContractResponse) it);
        }
    }
}
