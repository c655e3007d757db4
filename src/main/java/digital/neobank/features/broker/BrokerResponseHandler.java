/*
 * Maps one asynchronous result onto a broker view model handler. A selector fixed at construction
 * picks one of thirty static handlers, invoke() casts the result to the type that handler takes,
 * and the stored view model is passed as the handler's owner. Each operation has a failure handler
 * taking a Failure and a success handler taking that operation's response, so one instance serves
 * one outcome of one request.
 */
package digital.neobank.features.broker;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

public final class BrokerResponseHandler implements CallbackTypes.ValueCallback {
    /**
     * Even values from 0 to 28 pick a failure handler and the next odd value its success handler;
     * 29 and any unlisted value fall to the default branch.
     */
    public final int selector;
    public final BrokerViewModel owner;

    /**
     * Stores the view model without a null check, and it is passed on as the first argument of
     * whichever handler the selector picks.
     */
    public BrokerResponseHandler(BrokerViewModel brokerViewModel, int selector) {
        this.selector = selector;
        this.owner = brokerViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        // For example, selector 15 casts the result to CancellationEstimatedAmount for the
        // cancellation-amount success handler, while 14 expects a Failure; passing the other kind
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                return BrokerViewModel.RequestShebaOtpCoroutine.onShebaOtpFailure(this.owner, (Failure) result);
            case 1:
                return BrokerViewModel.RequestShebaOtpCoroutine.onShebaOtpSuccess(this.owner, (ChangeSejamShebaOtpResponse) result);
            case 2:
                return BrokerViewModel.CheckCustomerFundsCoroutine.onCheckCustomerFundsFailure(this.owner, (Failure) result);
            case 3:
                return BrokerViewModel.CheckCustomerFundsCoroutine.onCheckCustomerFundsSuccess(this.owner, (CheckCustomerFundsResponseDto) result);
            case 4:
                return BrokerViewModel.CheckSejamCoroutine.onCheckSejamFailure(this.owner, (Failure) result);
            case 5:
                return BrokerViewModel.CheckSejamCoroutine.onCheckSejamSuccess(this.owner, (CheckSejamResponseDto) result);
            case 6:
                return BrokerViewModel.CancelUnitRequestCoroutine.onCancelUnitRequestFailure(this.owner, (Failure) result);
            case 7:
                // Selectors 7 and 9 both cast to SaveUnitRequestResponse, so the cancel-request
                // and save-unit flows share one response type.
                return BrokerViewModel.CancelUnitRequestCoroutine.onCancelUnitRequestSuccess(this.owner, (SaveUnitRequestResponse) result);
            case 8:
                return BrokerViewModel.SaveUnitSuspend.onSaveUnitFailure(this.owner, (Failure) result);
            case 9:
                return BrokerViewModel.SaveUnitSuspend.onSaveUnitSuccess(this.owner, (SaveUnitRequestResponse) result);
            case 10:
                return BrokerViewModel.BrokerContractSuspend.onBrokerContractFailure(this.owner, (Failure) result);
            case 11:
                return BrokerViewModel.BrokerContractSuspend.onBrokerContractSuccess(this.owner, (GetBrokerContractResponseDto) result);
            case 12:
                return BrokerViewModel.BrokerIntroSuspend.onBrokerIntroFailure(this.owner, (Failure) result);
            case 13:
                return BrokerViewModel.BrokerIntroSuspend.onBrokerIntroSuccess(this.owner, (BrokerIntroResponseDto) result);
            case 14:
                return BrokerViewModel.CancellationAmountSuspend.onCancellationAmountFailure(this.owner, (Failure) result);
            case 15:
                return BrokerViewModel.CancellationAmountSuspend.onCancellationAmountSuccess(this.owner, (CancellationEstimatedAmount) result);
            case 16:
                return BrokerViewModel.CancellationUnitsSuspend.onCancellationUnitsFailure(this.owner, (Failure) result);
            case 17:
                return BrokerViewModel.CancellationUnitsSuspend.onCancellationUnitsSuccess(this.owner, (CancellationEstimatedNumberOfUnits) result);
            case 18:
                return BrokerViewModel.BrokerCustomerFundSuspend.onBrokerCustomerFundFailure(this.owner, (Failure) result);
            case 19:
                return BrokerViewModel.BrokerCustomerFundSuspend.onBrokerCustomerFundSuccess(this.owner, (BrokerCustomerFundDto) result);
            case 20:
                return BrokerViewModel.DownloadCertificateSuspend.onDownloadCertificateFailure(this.owner, (Failure) result);
            case 21:
                return BrokerViewModel.DownloadCertificateSuspend.onDownloadCertificateSuccess(this.owner, (DownloadCustomerFundCertificateResponseDto) result);
            case 22:
                return BrokerViewModel.DownloadContractSuspend.onDownloadContractFailure(this.owner, (Failure) result);
            case 23:
                return BrokerViewModel.DownloadContractSuspend.onDownloadContractSuccess(this.owner, (DownloadCustomerFundContractResponseDto) result);
            case 24:
                return BrokerViewModel.LoadTotalFundAmount.onTotalFundAmountFailure(this.owner, (Failure) result);
            case 25:
                // Selectors 25 and 27 pass a raw List on to the handler, and its element types are
                // not checked here.
                return BrokerViewModel.LoadTotalFundAmount.onTotalFundAmountSuccess(this.owner, (List) result);
            case 26:
                return BrokerViewModel.LoadFundsList.onFundsListFailure(this.owner, (Failure) result);
            case 27:
                return BrokerViewModel.LoadFundsList.onFundsListSuccess(this.owner, (List) result);
            case 28:
                return BrokerViewModel.LoadLastDigitalSignature.onLastDigitalSignatureFailure(this.owner, (Failure) result);
            // Covers selector 29, the last-signature success case, and also any selector outside 0
            // to 28, casting the result to the digital-signature response.
            default:
                return BrokerViewModel.LoadLastDigitalSignature.onLastDigitalSignatureSuccess(this.owner, (GetLastRequestUserDigitalSignatureResponse) result);
        }
    }
}
