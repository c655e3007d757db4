/*
 * One-argument callback that passes a result into CollateralViewModel. size picks a static
 * handler, the argument is cast to that handler's type, and the view model goes in first. Most
 * loaders use two adjacent slots, with failure on the lower number and success on the next. For
 * example, slots 1 and 2 serve the collateral products. Some flows have only their failure side
 * here, with the success side in another callback class.
 */
package digital.neobank.features.collatral;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse;
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

public final class CollateralPresenterCallback implements Z3.l_2 {
    // Selects the view model handler that invoke() forwards to.
    public final int size;

    public final CollateralViewModel presenter;

    public CollateralPresenterCallback(CollateralViewModel presenter, int size) {
        this.size = size;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p02) {
        // For example, size 9 with a CreateCollateralContractResponse calls
        // CollateralContractCreator.onSuccess(presenter, response).
        switch (this.size) {
            case 0:
                // A null argument throws NullPointerException here, because the Boolean is unboxed
                // into a primitive.
                boolean value = (Boolean) p02;
                return CollateralViewModel.FlagResultContinuation.onResult(this.presenter, value);
            case 1:
                // Each failure slot expects a Failure; passing a success object to one throws
                // ClassCastException.
                return CollateralViewModel.CollateralProductsLoader.onProductsFailure(this.presenter, (Failure) p02);
            case 2:
                return CollateralViewModel.CollateralProductsLoader.onProductsSuccess(this.presenter, (ProviderCollateralProductsResponse) p02);
            case 3:
                return CollateralViewModel.UserCollateralLoader.onFailure(this.presenter, (Failure) p02);
            case 4:
                return CollateralViewModel.UserCollateralLoader.onSuccess(this.presenter, (R3.z_2) p02);
            case 5:
                // This fetcher has only a failure slot in this class.
                return CollateralViewModel.UserCollateralsFetcher.onFailure(this.presenter, (Failure) p02);
            case 6:
                return CollateralViewModel.ChequeInquiryLoader.onFailure(this.presenter, (Failure) p02);
            case 7:
                return CollateralViewModel.ChequeInquiryLoader.onSuccess(this.presenter, (InquiryChequeResponse) p02);
            case 8:
                return CollateralViewModel.CollateralContractCreator.onFailure(this.presenter, (Failure) p02);
            case 9:
                return CollateralViewModel.CollateralContractCreator.onSuccess(this.presenter, (CreateCollateralContractResponse) p02);
            case 10:
                return CollateralViewModel.CollateralOptionsLoader.onFailure(this.presenter, (Failure) p02);
            case 11:
                return CollateralViewModel.CollateralOptionsLoader.onSuccess(this.presenter, (GetFundCollateralOptionsResponse) p02);
            case 12:
                return CollateralViewModel.FetchCollateralContinuation.failureCallback(this.presenter, (Failure) p02);
            case 13:
                return CollateralViewModel.FetchCollateralContinuation.successCallback(this.presenter, (GetFundCollateralWageResponse) p02);
            case 14:
                return CollateralViewModel.LoadChequeContinuation.failureCallback(this.presenter, (Failure) p02);
            case 15:
                return CollateralViewModel.LoadChequeContinuation.successCallback(this.presenter, (ChequeRequest) p02);
            case 16:
                return CollateralViewModel.LoadCollateralsReportContinuation.failureCallback(this.presenter, (Failure) p02);
            case 17:
                return CollateralViewModel.LoadCollateralsReportContinuation.successCallback(this.presenter, (GetUserCollateralsReportResponse) p02);
            case 18:
                // Only the failure side of the collateral-list load is here; its success goes
                // through CollateralListCallback size 0, which also carries the captured boolean.
                return CollateralViewModel.LoadCollateralListContinuation.failureCallback(this.presenter, (Failure) p02);
            case 19:
                return CollateralViewModel.LoadFirstItemContinuation.failureCallback(this.presenter, (Failure) p02);
            case 20:
                // Raw List cast: element types are not checked here, so a wrong element type fails
                // only inside the handler.
                return CollateralViewModel.LoadFirstItemContinuation.successCallback(this.presenter, (List) p02);
            case 21:
                return CollateralViewModel.LoadDigitalSignatureContinuation.failureCallback(this.presenter, (Failure) p02);
            case 22:
                return CollateralViewModel.LoadDigitalSignatureContinuation.successCallback(this.presenter, (GetLastRequestUserDigitalSignatureResponse) p02);
            case 23:
                return CollateralViewModel.LoadCollateralContractContinuation.failureCallback(this.presenter, (Failure) p02);
            case 24:
                return CollateralViewModel.LoadCollateralContractContinuation.successCallback(this.presenter, (GetFoundCollateralContractResponse) p02);
            case 25:
                return CollateralViewModel.LoadBrokerItemsContinuation.failureCallback(this.presenter, (Failure) p02);
            case 26:
                return CollateralViewModel.LoadBrokerItemsContinuation.successCallback(this.presenter, (BrokerCollateralItemsListResponse) p02);
            case 27:
                return CollateralViewModel.SubmitFundCollateralContinuation.failureCallback(this.presenter, (Failure) p02);
            case 28:
                return CollateralViewModel.SubmitFundCollateralContinuation.successCallback(this.presenter, (FundCollateralSubmitResponse) p02);
            // Any size of 29 or more, and any negative size, lands here as an item-load failure;
            // the matching success handler is CollateralResponseCallback size 0.
            default:
                return CollateralViewModel.ItemLoadContinuation.onItemFailure(this.presenter, (Failure) p02);
        }
    }
}
