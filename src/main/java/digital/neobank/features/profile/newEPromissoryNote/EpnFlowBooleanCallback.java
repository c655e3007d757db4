package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

/**
 * Routes one EpnFlow result, together with a boolean captured at construction, to a handler chosen
 * by id: 0 the digital-signature response, 1 the submit error, 2 the inquiry response, and any
 * other id the create response.
 */
public final class EpnFlowBooleanCallback implements CallbackTypes.ValueCallback {
    public final int id;
    public final boolean flag;
    public final EpnPromissoryNoteViewModel.EpnFlow flow;

    /**
     * Fixes id 1, so this form always builds the submit-error callback.
     */
    public EpnFlowBooleanCallback(EpnPromissoryNoteViewModel.EpnFlow epnFlow, boolean flag) {
        this.id = 1;
        this.flag = flag;
        this.flow = epnFlow;
    }

    public EpnFlowBooleanCallback(EpnPromissoryNoteViewModel.EpnFlow epnFlow, boolean flag, int id) {
        this.id = id;
        this.flow = epnFlow;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchDigitalSignatureAction.handleSignatureResponse(this.flow, this.flag, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 1:
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnCoroutine.onSubmitError(this.flag, this.flow, (Failure) obj);
            case 2:
                return EpnPromissoryNoteViewModel.EpnFlow.InquiryEpnLauncher.handleInquiryResponse(this.flow, this.flag, (InquiryEpnResponse) obj);
            default:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnLauncher.handleCreateResponse(this.flow, this.flag, (CreateEpnResponse) obj);
        }
    }
}
