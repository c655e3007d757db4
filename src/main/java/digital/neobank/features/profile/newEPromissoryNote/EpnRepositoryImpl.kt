/*
 * Implements EpnService2 on top of SafeApiCaller, sending every request to the EpnService passed
 * in. Each non-paged method hands safeCallMapped three things: the service call, an identity
 * mapper `{ it }` that returns the response unchanged, and a default value of that method's
 * response type. The two list methods instead return Paging 3 flows of 20-item pages. Each of
 * these flows is built from a paging source that receives the same service and the caller's
 * filters.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.features.profile.newEPromissoryNote.myEpn.AllEpnPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

/**
 * networkHandler is used only by the SafeApiCaller superclass, while network is the one service
 * that every method here calls.
 */
class EpnRepositoryImpl constructor(
    networkHandler: NetworkChecker,
    private val network: EpnService,
) : SafeApiCaller(networkHandler),
    EpnService2 {

    /**
     * updateEpnDraft and getEpn both take their default from GetEpnResponse.createDefault, so they
     * produce the same fallback value.
     */
    override suspend fun updateEpnDraft(epnId: String, request: EpnDraftRequest) =
        safeCallMapped({ network.updateDraft(epnId, request) }, { it }, GetEpnResponse.createDefault())

    override suspend fun getHovitaEpns(
        roleType: HovitaRoleType?
    ): Flow<PagingData<AllEpnHistoryItems>> {
        // Paging calls the factory lambda again for each new generation, so every refresh gets a
        // fresh AllEpnPagingSource built with the same roleType. A null initialKey leaves the
        // first page key to the paging source.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { AllEpnPagingSource(network, roleType) },
            initialKey = null,
        ).flow
    }

    override suspend fun deleteEpnDraft(epnId: String) =
        safeCallMapped({ network.getEpnAction(epnId) }, { it }, GetEpnActionResponse())

    override suspend fun getEpnsByStatus(
        status: EPNStatusType?,
        roleType: RoleType?
    ): Flow<PagingData<GetBankinoEpnListItemResponse>> {
        // Built like getHovitaEpns but with a different source that filters by status and
        // roleType. Either filter may be null and is passed on unchanged.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { BankinoEpnPagingSource(network, status, roleType) },
            initialKey = null,
        ).flow

    }

    override suspend fun getEpnDetails(epnId: String, lastActionId: String) =
        safeCallMapped({ network.getEpnDetails(epnId, lastActionId) }, { it }, GetEpnDetailsResponse())

    override suspend fun getLastEpn() =
        safeCallMapped({ network.getLastEpn() }, { it }, GetLastEpnResponse.empty())

    override suspend fun submitEpn(epnId: String) =
        safeCallMapped({ network.submitEpn(epnId) }, { it }, SubmitEpnResponse.createEmpty())

    override suspend fun settleEpnRequest(epnId: String) =
        safeCallMapped({ network.requestSettleEpn(epnId) }, { it }, SettleEpnRequestResponse())

    /**
     * getEpnList and getEpnTypes are the only methods whose default is emptyList(). Its element
     * type is inferred from the service call's return type.
     */
    override suspend fun getEpnList() =
        safeCallMapped({ network.getEpnReasons() }, { it }, emptyList())

    override suspend fun rejectEpn(epnId: String) =
        safeCallMapped({ network.cancelEpn(epnId) }, { it }, CreateEpnResponse())

    override suspend fun getEpnTypes() =
        safeCallMapped({ network.getClientTypes() }, { it }, emptyList())

    override suspend fun createEpn(params: CreateEpnRequest) =
        safeCallMapped({ network.createEpn(params) }, { it }, CreateEpnResponse())

    override suspend fun createEpnAction(params: CreateEpnActionRequest) =
        safeCallMapped({ network.createEpnAction(params) }, { it }, CreateEpnActionResponse())

    override suspend fun updateEpnOwner(epnId: String, params: EpnOwnerRequest) =
        safeCallMapped({ network.updateEpnOwner(epnId, params) }, { it }, CreateEpnResponse())

    override suspend fun signEpn(epnId: String, params: SignEpnRequest) =
        safeCallMapped({ network.signEpn(epnId, params) }, { it }, SignEpnResponse.empty())

    override suspend fun signSubmitEpnAction(epnId: String, params: SignSubmitEpnActionRequest) =
        safeCallMapped(
            { network.signEpnAction(epnId, params) }, { it }, SignSubmitEpnActionResponse()
        )

    /**
     * Delegates to calculateEpnWage, so the value returned is a CalculateEpnWageResponse.
     */
    override suspend fun getEpnAction(epnId: String) =
        safeCallMapped({ network.calculateEpnWage(epnId) }, { it }, CalculateEpnWageResponse())

    override suspend fun fetchEpnDocument(params: FetchEpnDocumentRequest) =
        safeCallMapped({ network.fetchEpnDocument(params) }, { it }, FetchEpnDocumentResponse.createEmpty())

    override suspend fun inquiryEpn(params: InquiryEpnRequest) =
        safeCallMapped({ network.inquiryEpn(params) }, { it }, InquiryEpnResponse.createEmpty())

    override suspend fun getEpn(epnId: String) =
        safeCallMapped({ network.getEpn(epnId) }, { it }, GetEpnResponse.createDefault())


}
