package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style API: each call takes a Continuation and returns Object, either the result or a
 * suspension marker.
 */
public interface EpnService2 {
    /**
     * Most calls resume with an Either holding a failure or a response.
     */
    Object createEpnAction(CreateEpnActionRequest createEpnActionRequest, Continuation<? super Either> continuation);

    Object inquiryEpn(InquiryEpnRequest inquiryEpnRequest, Continuation<? super Either> continuation);

    Object signEpn(String epnId, SignEpnRequest signEpnRequest, Continuation<? super Either> continuation);

    /**
     * Takes both the note id and a request id.
     */
    Object settleEpn(String epnId, String requestId, Continuation<? super Either> continuation);

    Object cancelEpn(String epnId, Continuation<? super Either> continuation);

    Object createEpn(CreateEpnRequest createEpnRequest, Continuation<? super Either> continuation);

    Object submitEpn(String epnId, Continuation<? super Either> continuation);

    Object rejectEpn(String epnId, Continuation<? super Either> continuation);

    Object updateEpnOwner(String epnId, EpnOwnerRequest epnOwnerRequest, Continuation<? super Either> continuation);

    Object updateEpnDraft(String epnId, EpnDraftRequest epnDraftRequest, Continuation<? super Either> continuation);

    Object getEpnList(Continuation<? super Either> continuation);

    Object getLastEpn(Continuation<? super Either> continuation);

    Object deleteEpnDraft(String epnId, Continuation<? super Either> continuation);

    Object getEpnDetails(String epnId, Continuation<? super Either> continuation);

    Object getEpnAction(String actionId, Continuation<? super Either> continuation);

    /**
     * Resumes with a Flow instead of an Either, filtered by status and role.
     */
    Object getEpnsByStatus(EPNStatusType statusType, RoleType roleType, Continuation<? super Flow> continuation);

    Object getEpnTypes(Continuation<? super Either> continuation);

    /**
     * Also resumes with a Flow, filtered by the given role type.
     */
    Object getHovitaEpns(HovitaRoleType hovitaRoleType, Continuation<? super Flow> continuation);

    Object signSubmitEpnAction(String actionId, SignSubmitEpnActionRequest signSubmitEpnActionRequest, Continuation<? super Either> continuation);

    Object fetchEpnDocument(FetchEpnDocumentRequest fetchEpnDocumentRequest, Continuation<? super Either> continuation);
}
