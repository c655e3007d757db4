/*
 * Forwards each repository call to SatnaPlusApi through safeCallMapped. The response body passes
 * through unchanged by an identity mapper, and the third argument is an empty or default instance
 * of the call's result type. The network checker goes to the SafeApiCaller base class, and the
 * repository keeps no state between calls beyond the API instance. The history list is the one
 * call not wrapped this way: it returns a paging flow whose pages SatnaPlusHistoryPagingSource
 * fetches.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.features.internetPackage.GeneralStatus
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusHistoryPagingSource
import digital.neobank.platform.NetworkChecker

/**
 * SatnaPlusRepository over SatnaPlusApi: each call goes through safeCallMapped, so the caller gets
 * Either<Failure, body> instead of a raw response.
 */
class SatnaPlusRepositoryImpl(
    private val network: SatnaPlusApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), SatnaPlusRepository {

    /**
     * The arguments reach the API in the same order. The default response holds an empty type
     * list, two nulls, an empty string and false.
     */
    override suspend fun calculateIntraTransferType(amount: Double, sourceAccountNo: String, destinationIban: String) =
        safeCallMapped({ network.calculateIntraTransferType(amount, sourceAccountNo, destinationIban) }, { it },
            IntraTransferTypeResponseDto(emptyList(), null, null, "", false))

    override suspend fun cancelSatnaPlus(satnaPlusId: String) =
        safeCallMapped({ network.cancelSatnaPlus(satnaPlusId) }, { it }, CancelSatnaPlusResponse.empty())

    /**
     * The API takes the transaction id before the save flag, the reverse of this method's order. A
     * change to either signature must keep this reordering.
     */
    override suspend fun confirmIntraTransfer(request: IntraTransferConfirmRequestDto, saveDestinationSheba: Boolean, transactionId: String) =
        safeCallMapped({ network.confirmIntraTransfer(request, transactionId, saveDestinationSheba) }, { it },
            IntraTransferConfirmResponseDto.createEmpty())

    override suspend fun createSatnaPlus(request: CreateSatnaPlusRequestDto) =
        safeCallMapped({ network.createSatnaPlus(request) }, { it }, CreateSatnaPlusResponseDto())

    /**
     * Deleting answers with GeneralStatus, a type from another feature, and its default instance
     * is the third argument.
     */
    override suspend fun deleteDocument(satnaPlusId: String, satnaPlusDocumentId: String) =
        safeCallMapped({ network.deleteDocument(satnaPlusId, satnaPlusDocumentId) }, { it }, GeneralStatus())

    override suspend fun generateRequestForm(satnaPlusId: String) =
        safeCallMapped({ network.generateRequestForm(satnaPlusId) }, { it }, GetDigestAndHashAlgorithmResponse())

    /**
     * The default passed is an empty list rather than a DTO, since this call's body is a list.
     */
    override suspend fun getDocumentTypes() =
        safeCallMapped({ network.getDocumentTypes() }, { it }, emptyList())

    override suspend fun getSatnaPlusDetails(satnaPlusId: String) =
        safeCallMapped({ network.getSatnaPlusDetails(satnaPlusId) }, { it }, GetSatnaPlusDetailsResponseDto())

    /**
     * No request runs here. The Pager's flow loads pages of 30 only when collected, and calls the
     * factory anew after each invalidation. Every new paging source gets the same status, with
     * null passed through as is.
     */
    override suspend fun getSatnaPlusRequestsByStatus(status: SatnaPlusRequestStatus?) =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = { SatnaPlusHistoryPagingSource(network, status) }).flow

    /**
     * Submits the request with its signed request form (the API's submit endpoint).
     */
    override suspend fun reportSatnaPlusStatus(satnaPlusId: String, signedRequestFormDigest: String) =
        safeCallMapped({ network.submitSatnaPlus(satnaPlusId, SubmitSatnaPlusRequest(signedRequestFormDigest)) }, { it },
            SubmitSatnaPlusResponseDto())

    /**
     * The submit response's createEmpty instance is the default here, as confirm uses its own
     * createEmpty.
     */
    override suspend fun submitIntraTransfer(request: IntraTransferSubmitRequestDto) =
        safeCallMapped({ network.submitIntraTransfer(request) }, { it }, IntraTransferSubmitResponseDto.createEmpty())

    override suspend fun uploadDocument(request: UploadSatnaPlusDocumentRequestDto, satnaPlusId: String) =
        safeCallMapped({ network.uploadDocument(request, satnaPlusId) }, { it }, SatnaPlusUploadDocumentResponseDto())

    override suspend fun uploadOrganizationForm(request: UploadSatnaPlusOrganizationFormRequest, satnaPlusId: String) =
        safeCallMapped({ network.uploadOrganizationForm(request, satnaPlusId) }, { it }, UploadSatnaPlusOrganizationFormResponse())

    override suspend fun uploadPersonForm(request: UploadSatnaPlusPersonFormRequest, satnaPlusId: String) =
        safeCallMapped({ network.uploadPersonForm(request, satnaPlusId) }, { it }, UploadSatnaPlusPersonFormResponse())

    override suspend fun uploadVideo(request: UploadSatnaPlusVideoRequestDto, satnaPlusId: String) =
        safeCallMapped({ network.uploadVideo(request, satnaPlusId) }, { it }, UploadSatnaPlusVideoResponseDto())
}
