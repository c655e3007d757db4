/*
 * Dispatches a single value from an EpnFlow step to its handler, using the id fixed at
 * construction to pick among thirty cases. Most steps use a pair of ids, the lower for a Failure
 * and the next for the success response, so one instance is made per outcome. Each handler's
 * return value goes back unchanged to the caller of invoke.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;

import java.util.List;

public final class EpnFlowCallback implements CallbackTypes.ValueCallback {
    public final int id;
    public final EpnPromissoryNoteViewModel.EpnFlow flow;

    public EpnFlowCallback(EpnPromissoryNoteViewModel.EpnFlow epnFlow, int id) {
        this.id = id;
        this.flow = epnFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Unboxes the value, so a null throws NullPointerException instead of reaching
                // postBoolean.
                return EpnPromissoryNoteViewModel.EpnFlow.CheckEpnStatusAction.postBoolean(this.flow, ((Boolean) obj).booleanValue());
            case 1:
                // Ids 1 to 10 form five failure/success pairs: wage, create id, submit action,
                // create with details, and document fetch.
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnWageAction.handleFailure(this.flow, (Failure) obj);
            case 2:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnWageAction.handleWageResponse(this.flow, (CalculateEpnWageResponse) obj);
            case 3:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnIdAction.handleFailure(this.flow, (Failure) obj);
            case 4:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnIdAction.handleCreateResponse(this.flow, (CreateEpnResponse) obj);
            case 5:
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnActionAction.handleFailure(this.flow, (Failure) obj);
            case 6:
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnActionAction.handleActionResponse(this.flow, (CreateEpnActionResponse) obj);
            case 7:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnWithDetailsAction.handleFailure(this.flow, (Failure) obj);
            case 8:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnWithDetailsAction.handleCreateResponse(this.flow, (CreateEpnResponse) obj);
            case 9:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnDocumentAction.handleFailure(this.flow, (Failure) obj);
            case 10:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnDocumentAction.handleFetchResponse(this.flow, (FetchEpnDocumentResponse) obj);
            case 11:
                // Only the failure side of the digital-signature fetch is here; its response goes
                // through EpnFlowBooleanCallback id 0, which also carries a flag.
                return EpnPromissoryNoteViewModel.EpnFlow.FetchDigitalSignatureAction.handleFailure(this.flow, (Failure) obj);
            case 12:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnListCoroutine.onListError(this.flow, (Failure) obj);
            case 13:
                // Raw List cast: element types are not checked here, so a mistyped element fails
                // later, inside the handler.
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnListCoroutine.onListSuccess(this.flow, (List) obj);
            case 14:
                // As with the signature fetch, only the error is handled here; the create
                // coroutine's success goes through EpnFlowActionCallback.
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnCoroutine.onCreateError(this.flow, (Failure) obj);
            case 15:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnDetailsCoroutine.onDetailsError(this.flow, (Failure) obj);
            case 16:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnDetailsCoroutine.onDetailsSuccess(this.flow, (GetEpnDetailsResponse) obj);
            case 17:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnTypesCoroutine.onTypesError(this.flow, (Failure) obj);
            case 18:
                // Ids 17/18 and 19/20 pair the type-list and last-note fetches in the same
                // failure-then-success order.
                return EpnPromissoryNoteViewModel.EpnFlow.FetchEpnTypesCoroutine.onTypesSuccess(this.flow, (List) obj);
            case 19:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchLastEpnCoroutine.onLastEpnError(this.flow, (Failure) obj);
            case 20:
                return EpnPromissoryNoteViewModel.EpnFlow.FetchLastEpnCoroutine.onLastEpnSuccess(this.flow, (GetLastEpnResponse) obj);
            case 21:
                // Inquiry failure only; the inquiry response is routed through
                // EpnFlowBooleanCallback id 2.
                return EpnPromissoryNoteViewModel.EpnFlow.InquiryEpnLauncher.handleFailure(this.flow, (Failure) obj);
            case 22:
                return EpnPromissoryNoteViewModel.EpnFlow.SettleEpnLauncher.handleFailure(this.flow, (Failure) obj);
            case 23:
                return EpnPromissoryNoteViewModel.EpnFlow.SettleEpnLauncher.handleSettleResponse(this.flow, (SettleEpnRequestResponse) obj);
            case 24:
                return EpnPromissoryNoteViewModel.EpnFlow.SignEpnLauncher.handleFailure(this.flow, (Failure) obj);
            case 25:
                return EpnPromissoryNoteViewModel.EpnFlow.SignEpnLauncher.handleSignResponse(this.flow, (SignEpnResponse) obj);
            case 26:
                return EpnPromissoryNoteViewModel.EpnFlow.SignSubmitEpnActionLauncher.handleFailure(this.flow, (Failure) obj);
            case 27:
                return EpnPromissoryNoteViewModel.EpnFlow.SignSubmitEpnActionLauncher.handleSignSubmitResponse(this.flow, (SignSubmitEpnActionResponse) obj);
            case 28:
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnLauncher.handleFailure(this.flow, (Failure) obj);
            default:
                // Reached by id 29 and by any id outside 0 to 28, each of which then casts the
                // value to SubmitEpnResponse.
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnLauncher.handleSubmitResponse(this.flow, (SubmitEpnResponse) obj);
        }
    }
}
