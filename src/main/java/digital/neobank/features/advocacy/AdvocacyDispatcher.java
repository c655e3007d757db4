/*
 * Routes one value to one of sixteen static handlers on AdvocacyViewModel's nested helper classes,
 * chosen by a case index fixed at construction. Each instance pairs the view model with one index,
 * so this one class can stand in for many distinct one-argument callbacks. invoke casts the
 * incoming value to the type its handler expects and returns that handler's result unchanged.
 */
package digital.neobank.features.advocacy;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.directDebit.RevokeContractResponse;

public final class AdvocacyDispatcher implements ValueCallback {

    /**
     * Indices 0 to 14 pick a listed case; any other value, such as 15 or -1, reaches the pin-set
     * failure handler.
     */
    public final int caseIndex;
    /**
     * Every handler receives it as its first argument, ahead of the cast value.
     */
    public final AdvocacyViewModel owner;

    public AdvocacyDispatcher(AdvocacyViewModel advocacyViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = advocacyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AdvocacyViewModel owner2 = this.owner;
        // The value must match the index: a Failure given with index 2 throws ClassCastException,
        // and index 0 also needs a non-null Boolean because it is unboxed.
        switch (caseIndex) {
            case 0:
                return AdvocacyViewModel.PinVerifier.handleVerifyResult(owner2, ((Boolean) obj).booleanValue());
            case 1:
                return AdvocacyViewModel.RevokeContractLoader.onRevokeFailure(owner2, (Failure) obj);
            case 2:
                return AdvocacyViewModel.RevokeContractLoader.onRevokeSuccess(owner2, (RevokeContractResponse) obj);
            case 3:
                return AdvocacyViewModel.ProxyMandateCreator.onProxyMandateFailure(owner2, (Failure) obj);
            case 4:
                return AdvocacyViewModel.ProxyMandateCreator.onProxyMandateSuccess(owner2, (CreateProxyMandateResponse) obj);
            case 5:
                return AdvocacyViewModel.AdvocacyInfoLoader.onAdvocacyInfoFailure(owner2, (Failure) obj);
            case 6:
                return AdvocacyViewModel.AdvocacyInfoLoader.onAdvocacyInfoSuccess(owner2, (AdvocacyInfoResponse) obj);
            case 7:
                return AdvocacyViewModel.PlanDetailsLoader.onPlanDetailsFailure(owner2, (Failure) obj);
            case 8:
                return AdvocacyViewModel.PlanDetailsLoader.onPlanDetailsSuccess(owner2, (AdvocacyPlanDetailsResponse) obj);
            case 9:
                return AdvocacyViewModel.PlansLoader.onPlansFailure(owner2, (Failure) obj);
            case 10:
                return AdvocacyViewModel.PlansLoader.onPlansSuccess(owner2, (AdvocacyPlansResponse) obj);
            case 11:
                return AdvocacyViewModel.RegisterRequirementLoader.onRegisterRequirementFailure(owner2, (Failure) obj);
            case 12:
                return AdvocacyViewModel.RegisterRequirementLoader.onRegisterRequirementSuccess(owner2, (AdvocacyRegisterRequirementResponse) obj);
            case 13:
                return AdvocacyViewModel.RevokeContractCanceller.onRevokeCancelFailure(owner2, (Failure) obj);
            case 14:
                return AdvocacyViewModel.RevokeContractCanceller.onRevokeCancelSuccess(owner2, (RevokeContractResponse) obj);
            default:
                return AdvocacyViewModel.TransactionPinSubmitter.onPinSetFailure(owner2, (Failure) obj);
        }
    }
}
