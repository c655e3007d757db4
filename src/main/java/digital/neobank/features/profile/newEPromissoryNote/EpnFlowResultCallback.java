/*
 * Sends an EpnFlow step's value to its handler by id: 0 and 1 are the get failure and response, 2
 * the create-launcher failure, 3 the generic launcher failure, and any other id the generic
 * result.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;

public final class EpnFlowResultCallback implements CallbackTypes.ValueCallback {
    public final int id;
    public final EpnPromissoryNoteViewModel.EpnFlow flow;

    public EpnFlowResultCallback(EpnPromissoryNoteViewModel.EpnFlow epnFlow, int id) {
        this.id = id;
        this.flow = epnFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EpnPromissoryNoteViewModel.EpnFlow.GetEpnLauncher.handleFailure(this.flow, (Failure) obj);
            case 1:
                return EpnPromissoryNoteViewModel.EpnFlow.GetEpnLauncher.handleGetResponse(this.flow, (GetEpnResponse) obj);
            case 2:
                // The matching create response is handled by the default case of
                // EpnFlowBooleanCallback.
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnLauncher.handleFailure(this.flow, (Failure) obj);
            case 3:
                return EpnPromissoryNoteViewModel.EpnFlow.EpnLauncher.handleFailure(this.flow, (Failure) obj);
            default:
                // The value is passed uncast, so this path accepts any type, null included.
                return EpnPromissoryNoteViewModel.EpnFlow.EpnLauncher.handleResult(this.flow, obj);
        }
    }
}
