/*
 * Completes the set of installment-loan view model routers, covering guarantor, settlement,
 * contract-signing, transaction-PIN and phone-change results. Each result is routed by a fixed
 * index to a static handler that receives the view model and the cast value, and invoke returns
 * the handler's result unchanged.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.advanceMoney.IntroduceGuarantorResponse;
import digital.neobank.features.advanceMoney.RequestSettleAdvanceMoneyResultDto;
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse;
import digital.neobank.features.advanceMoney.SettleLoanResponse;
import digital.neobank.features.advanceMoney.SignSubmitContractResponse;
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse;
import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;

// Forwards a callback result to the view model handler selected by routeIndex.
public final class InstallmentLoanResultRouterC implements Z3.l_2 {

    public final InstallmentLoanViewModel handler;
    /**
     * Indices 0 to 17 have explicit cases; any other value reaches the default handler.
     */
    public final int routeIndex;

    public InstallmentLoanResultRouterC(InstallmentLoanViewModel handler, int index) {
        this.routeIndex = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        switch (routeIndex) {
            case 0:
                // Failure handlers sit on even indices and success handlers on odd ones, up to
                // index 15.
                return LoadRequestHistoryJob.onFailure(handler, (Failure) value);
            case 1:
                return LoadRequestHistoryJob.onSuccess(handler, (UserRequestHistoryResponse) value);
            case 2:
                return LoadUserRequestHistoryJob.onFailure(handler, (Failure) value);
            case 3:
                return LoadUserRequestHistoryJob.onSuccess(handler, (UserRequestHistoryResponse) value);
            case 4:
                return IntroduceGuarantorJob.onFailure(handler, (Failure) value);
            case 5:
                return IntroduceGuarantorJob.onSuccess(handler, (IntroduceGuarantorResponse) value);
            case 6:
                return SettleAdvanceMoneyJob.onFailure(handler, (Failure) value);
            case 7:
                return SettleAdvanceMoneyJob.onSuccess(handler, (RequestSettleAdvanceMoneyResultDto) value);
            case 8:
                return SettleLoanJob.onFailure(handler, (Failure) value);
            case 9:
                return SettleLoanJob.onSuccess(handler, (SettleLoanResponse) value);
            case 10:
                return RespondGuaranteeRequestJob.onFailure(handler, (Failure) value);
            case 11:
                return RespondGuaranteeRequestJob.onSuccess(handler, (RespondToGuaranteeRequestResponse) value);
            case 12:
                return GeneralStatusLoader.onFailure(handler, (Failure) value);
            case 13:
                return GeneralStatusLoader.onSuccess(handler, (GeneralStatus) value);
            case 14:
                return SignContractCoroutine.onFailure(handler, (Failure) value);
            case 15:
                return SignContractCoroutine.onSuccess(handler, (SignSubmitContractResponse) value);
            case 16:
                // Index 16 has only a failure handler, so index 17 is the phone-change failure and
                // the default carries its success.
                return SetTransactionPinCoroutine.onPinSetFailure(handler, (Failure) value);
            case 17:
                return ChangePhoneNumberCoroutine.onVerifyFailure(handler, (Failure) value);
            default:
                // The default serves as index 18, the success half of the pair begun at 17, and
                // also catches every unlisted index.
                return ChangePhoneNumberCoroutine.onPhoneVerified(handler, (VerifyChangePhoneNumberOTPResponse) value);
        }
    }
}
