/*
 * Declares the electronic promissory note operations in Kotlin's compiled suspend form: each
 * method takes a Continuation as its last parameter and returns Object, which is either the result
 * or the coroutine-suspended marker. Single-call operations deliver an Either holding a Failure or
 * the typed response; the two list queries instead deliver a Flow of PagingData for page-by-page
 * loading. Many operations address an existing note by its epnId string.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface EpnService2 {
    Object createEpnAction(CreateEpnActionRequest createEpnActionRequest, Continuation<? super Either<Failure, CreateEpnActionResponse>> continuation);

    Object inquiryEpn(InquiryEpnRequest inquiryEpnRequest, Continuation<? super Either<Failure, InquiryEpnResponse>> continuation);

    /**
     * The note is named by epnId while the request body carries the signing data.
     */
    Object signEpn(String epnId, SignEpnRequest signEpnRequest, Continuation<? super Either<Failure, SignEpnResponse>> continuation);

    Object settleEpnRequest(String epnId, Continuation<? super Either<Failure, SettleEpnRequestResponse>> continuation);

    Object createEpn(CreateEpnRequest createEpnRequest, Continuation<? super Either<Failure, CreateEpnResponse>> continuation);

    Object submitEpn(String epnId, Continuation<? super Either<Failure, SubmitEpnResponse>> continuation);

    /**
     * rejectEpn and updateEpnOwner deliver the same CreateEpnResponse type as createEpn.
     */
    Object rejectEpn(String epnId, Continuation<? super Either<Failure, CreateEpnResponse>> continuation);

    Object updateEpnOwner(String epnId, EpnOwnerRequest epnOwnerRequest, Continuation<? super Either<Failure, CreateEpnResponse>> continuation);

    Object updateEpnDraft(String epnId, EpnDraftRequest epnDraftRequest, Continuation<? super Either<Failure, GetEpnResponse>> continuation);

    Object getEpnList(Continuation<? super Either<Failure, List<EpnReasonItem>>> continuation);

    Object getLastEpn(Continuation<? super Either<Failure, GetLastEpnResponse>> continuation);

    Object deleteEpnDraft(String epnId, Continuation<? super Either<Failure, GetEpnActionResponse>> continuation);

    /**
     * Takes a lastActionId in addition to the note id.
     */
    Object getEpnDetails(String epnId, String lastActionId, Continuation<? super Either<Failure, GetEpnDetailsResponse>> continuation);

    Object getEpn(String epnId, Continuation<? super Either<Failure, GetEpnResponse>> continuation);

    Object getEpnAction(String actionId, Continuation<? super Either<Failure, CalculateEpnWageResponse>> continuation);

    /**
     * The result is not wrapped in Either; the returned Flow yields PagingData pages for the given
     * status and role type.
     */
    Object getEpnsByStatus(EPNStatusType statusType, RoleType roleType, Continuation<? super Flow<PagingData<GetBankinoEpnListItemResponse>>> continuation);

    Object getEpnTypes(Continuation<? super Either<Failure, List<EpnTypesResponse>>> continuation);

    Object getHovitaEpns(HovitaRoleType hovitaRoleType, Continuation<? super Flow<PagingData<AllEpnHistoryItems>>> continuation);

    /**
     * Addressed by actionId rather than epnId.
     */
    Object signSubmitEpnAction(String actionId, SignSubmitEpnActionRequest signSubmitEpnActionRequest, Continuation<? super Either<Failure, SignSubmitEpnActionResponse>> continuation);

    Object fetchEpnDocument(FetchEpnDocumentRequest fetchEpnDocumentRequest, Continuation<? super Either<Failure, FetchEpnDocumentResponse>> continuation);
}
