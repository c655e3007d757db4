/*
 * Lets one callback interface stand for many behaviours. Each instance keeps a view model and a
 * numeric selector fixed at construction. invoke casts the incoming value to the type the chosen
 * handler expects and passes it, with the view model, to the one handler that selector picks.
 */
package digital.neobank.features.carServices;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;

public final class FailureDispatcher implements ValueCallback {
    /**
     * Chosen once per instance; values 0 to 17 pick a named handler, and any other value,
     * including negatives, falls through to the default handler.
     */
    public final int switchId;
    /**
     * Passed unchanged as the first argument to whichever handler runs.
     */
    public final CarServicesViewModel viewModel;

    public FailureDispatcher(CarServicesViewModel carServicesViewModel, int switchId) {
        this.switchId = switchId;
        this.viewModel = carServicesViewModel;
    }

    // Routes the callback value to the handler selected by switchId.
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            // Only this case treats the value as a Boolean result; a value of any other type
            // throws ClassCastException here.
            case 0:
                return OnResultHandler.onResult(this.viewModel, (Boolean) obj);
            case 1:
                return FailureHandlerB.onFailure(this.viewModel, (Failure) obj);
            case 2:
                return FailureHandlerC.onFailure(this.viewModel, (Failure) obj);
            case 3:
                return FailureHandlerE.handleFailure(this.viewModel, (Failure) obj);
            case 4:
                return FailureHandlerG.handleFailure(this.viewModel, (Failure) obj);
            case 5:
                return FailureHandlerI.handleFailure(this.viewModel, (Failure) obj);
            case 6:
                return FailureHandlerK.onFailure(this.viewModel, (Failure) obj);
            case 7:
                return FailureHandlerL.onBillsFailure(this.viewModel, (Failure) obj);
            case 8:
                return FailureHandlerM.onFailure(this.viewModel, (Failure) obj);
            case 9:
                return FailureHandlerN.onFailure(this.viewModel, (Failure) obj);
            case 10:
                return FailureHandlerO.onFailure(this.viewModel, (Failure) obj);
            case 11:
                return FailureHandlerR.onFailure(this.viewModel, (Failure) obj);
            case 12:
                return FailureHandlerS.onFailure(this.viewModel, (Failure) obj);
            case 13:
                return FailureHandlerT.onFailure(this.viewModel, (Failure) obj);
            case 14:
                return FailureHandlerV.onFailure(this.viewModel, (Failure) obj);
            case 15:
                return FailureHandlerW.onFailure(this.viewModel, (Failure) obj);
            case 16:
                return FailureHandlerZ.onFailure(this.viewModel, (Failure) obj);
            case 17:
                return FailureHandlerB2.onFailure(this.viewModel, (Failure) obj);
            // Like cases 1 to 17, this casts the value to Failure, so a non-Failure value throws
            // ClassCastException before any handler runs.
            default:
                return FailureHandlerDefault.onFailure(this.viewModel, (Failure) obj);
        }
    }
}
