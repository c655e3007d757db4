/*
 * Routes asynchronous results of the installment-loan view model's operations to static result
 * handlers in the operation classes, calling each with the view model and the cast value. The
 * router holds one view model and one index, both final. invoke switches on the index, casts the
 * value to the type that handler expects, and returns whatever the handler returns. An index only
 * has meaning for this class, since the B and C routers use the same numbers for other handlers on
 * the same view model.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.advanceMoney.CalculateAdvanceMoneyDto;
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyResponse;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.advanceMoney.GenerateContractResponse;
import digital.neobank.features.advanceMoney.GetAdvanceMoneyRequestDetailsResponse;
import digital.neobank.features.advanceMoney.GetGuaranteeRequestInfoResponse;
import digital.neobank.features.collatral.ProviderCollateralProductsResponse;
import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

// Forwards a callback result to the view model handler selected by routeIndex.
public final class InstallmentLoanResultRouterA implements Z3.l_2 {

    /**
     * The view model passed as the first argument to every handler.
     */
    public final InstallmentLoanViewModel handler;
    /**
     * Selects the handler. Values 0 to 28 have their own cases; any other value falls to the
     * default.
     */
    public final int routeIndex;

    public InstallmentLoanResultRouterA(InstallmentLoanViewModel handler, int index) {
        this.routeIndex = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        switch (routeIndex) {
            case 0:
                // Index 0 stands alone with a Boolean result. From index 1 on, most operations
                // take two adjacent indices, with the failure handler first and the success
                // handler next.
                return CheckEligibilityCoroutine.onEligibilityChecked(handler, (Boolean) value);
            case 1:
                return LoadCollateralProductsCoroutine.onCollateralFailure(handler, (Failure) value);
            case 2:
                return LoadCollateralProductsCoroutine.onCollateralLoaded(handler, (ProviderCollateralProductsResponse) value);
            case 3:
                return CalculateAdvanceMoneyCoroutine.onCalculateFailure(handler, (Failure) value);
            case 4:
                return CalculateAdvanceMoneyCoroutine.onCalculateSuccess(handler, (CalculateAdvanceMoneyDto) value);
            case 5:
                return ConfirmAdvanceCoroutine.onConfirmFailure(handler, (Failure) value);
            case 6:
                // The confirm and completion successes at indices 6 and 8 share the R3.z_2 result
                // type, so only the index tells them apart.
                return ConfirmAdvanceCoroutine.onConfirmed(handler, (R3.z_2) value);
            case 7:
                return AdvanceMoneyCompletionCoroutine.onCompleteFailure(handler, (Failure) value);
            case 8:
                return AdvanceMoneyCompletionCoroutine.onComplete(handler, (R3.z_2) value);
            case 9:
                return PinCheckCoroutine.onFailure(handler, (Failure) value);
            case 10:
                return PinCheckCoroutine.onPinCheckResult(handler, (TransactionPinCheckResultDto) value);
            case 11:
                return CreateAdvanceMoneyCoroutine.onFailure(handler, (Failure) value);
            case 12:
                return CreateAdvanceMoneyCoroutine.onAdvanceMoneyCreated(handler, (CreateAdvanceMoneyResponse) value);
            case 13:
                return GenerateContractCoroutine.onFailure(handler, (Failure) value);
            case 14:
                return GenerateContractCoroutine.onContractGenerated(handler, (GenerateContractResponse) value);
            case 15:
                return RequestDetailsCoroutine.onFailure(handler, (Failure) value);
            case 16:
                return RequestDetailsCoroutine.onRequestDetailsLoaded(handler, (GetAdvanceMoneyRequestDetailsResponse) value);
            case 17:
                return InstallmentDetailsCoroutine.onFailure(handler, (Failure) value);
            case 18:
                return InstallmentDetailsCoroutine.onInstallmentDetailsLoaded(handler, (GetAdvanceMoneyRequestDetailsResponse) value);
            case 19:
                // Index 19 has only a failure handler, which shifts the pairing so the next pair
                // starts at 20.
                return BankListCoroutine.onFailure(handler, (Failure) value);
            case 20:
                return LoadCategoryRequestsContinuation.onFailure(handler, (Failure) value);
            case 21:
                // Casting to a raw List checks only the container; the element type is left to the
                // handler.
                return LoadCategoryRequestsContinuation.onSuccess(handler, (List) value);
            case 22:
                return LoanListLoader.onFailure(handler, (Failure) value);
            case 23:
                return LoanListLoader.onSuccess(handler, (List) value);
            case 24:
                return DigitalSignatureLoader.onFailure(handler, (Failure) value);
            case 25:
                return DigitalSignatureLoader.onSuccess(handler, (GetLastRequestUserDigitalSignatureResponse) value);
            case 26:
                return LoanTypesLoader.onFailure(handler, (Failure) value);
            case 27:
                return LoanTypesLoader.onSuccess(handler, (GeneralLoanTypesResponseDto) value);
            case 28:
                return GuaranteeRequestInfoLoader.onFailure(handler, (Failure) value);
            // Every index outside 0 to 28, including 29 and negative values, reaches the
            // guarantee-request success handler. An out-of-range index is therefore not rejected
            // here.
            default:
                return GuaranteeRequestInfoLoader.onSuccess(handler, (GetGuaranteeRequestInfoResponse) value);
        }
    }
}
