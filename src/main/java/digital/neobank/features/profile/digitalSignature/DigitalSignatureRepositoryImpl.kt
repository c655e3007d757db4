package digital.neobank.features.profile.digitalSignature

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.core.util.Failure
import digital.neobank.features.profile.digitalSignature.history.SignRequestPagingSource
import digital.neobank.platform.NetworkChecker

class DigitalSignatureRepositoryImpl(
    networkHandler: NetworkChecker, private val network: DigitalSignatureApi
) : SafeApiCaller(networkHandler), DigitalSignatureRepository {

    /**
     * The enum constant name, not its ordinal, is sent as requestType, so renaming a constant
     * changes what the server receives.
     */
    override suspend fun requestDigitalSignatureType(
        type: UserDigitalSignatureRequestType,
    ): Either<Failure, DigitalSignatureWageDto> {
        // The default DTO is passed positionally after named arguments, so it must stay the third
        // parameter of safeApiCall.
        return safeApiCall(
            call = {
                network.getDigitalSignatureWages(
                    requestType = type.name,
                )
            },
            onSuccess = { it },
            DigitalSignatureWageDto()
        )
    }

    override suspend fun submitDigitalSignature(
        token: String
    ): Either<Failure, SubmitDigitalSignatureResult> {
        return safeApiCall(
            call = { network.submitDigitalSignature(token = token) },
            onSuccess = { it },
            SubmitDigitalSignatureResult()
        )
    }

    override suspend fun fetchSignDocumentsPage(page: Int?):
            Either<Failure, NewRequestUserDigitalSignatureResponse> {
        return safeApiCall(
            call = { network.getDigitalSignature(page = page ?: 2048) },
            onSuccess = { it },
            NewRequestUserDigitalSignatureResponse()
        )
    }

    /**
     * Each collection of this flow builds a fresh SignRequestPagingSource from the factory, so a
     * refresh or invalidation starts over for the same trackingId. Pages are requested 30 items at
     * a time.
     */
    override suspend fun observeSignatureStatus(
        trackingId: String
    ) = Pager(
        config = PagingConfig(pageSize = 30),
        pagingSourceFactory = {
            SignRequestPagingSource(
                network, trackingId
            )
        }
    ).flow

    override suspend fun getLastDigitalSignature(): Either<Failure, GetLastRequestUserDigitalSignatureResponse> =
        safeApiCall(
            call = { network.getLastDigitalSignature() },
            onSuccess = { it },
            GetLastRequestUserDigitalSignatureResponse()
        )

    override suspend fun getSignRequestTypes(): Either<Failure, SignRequestTypeListResponse> =
        safeApiCall(call = { network.getSignRequestTypes() }, onSuccess = { it }, SignRequestTypeListResponse())

    override suspend fun uploadUserCsr(
        request: UploadUserCSRDataDigitalSignatureRequest, trackingId: String
    ): Either<Failure, UploadUserCSRDataDigitalSignatureResponse> =
        safeApiCall(
            call = { network.uploadUserCsr(jsonContent = request, trackingId = trackingId) },
            onSuccess = { it },
            UploadUserCSRDataDigitalSignatureResponse()
        )

    /**
     * Unlike uploadUserCsr, trackingId may be null here and is passed through unchanged.
     */
    override suspend fun uploadDigitalSignatureVideo(
        request: DigitalSignatureUploadVideoRequestDto, trackingId: String?
    ): Either<Failure, DigitalSignatureUploadVideoResponse> =
        safeApiCall(
            call = { network.uploadDigitalSignatureVideo(request, trackingId) },
            onSuccess = { it },
            DigitalSignatureUploadVideoResponse()
        )

    /**
     * Revocation yields the same response type as getLastDigitalSignature, so callers can handle
     * both results the same way.
     */
    override suspend fun revokeCertificate(): Either<Failure, GetLastRequestUserDigitalSignatureResponse> =
        safeApiCall(
            call = { network.revokeCertificate() },
            onSuccess = { it },
            GetLastRequestUserDigitalSignatureResponse()
        )
}
