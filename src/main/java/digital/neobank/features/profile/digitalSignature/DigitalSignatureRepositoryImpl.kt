/*
 * Maps the digital-signature repository calls onto DigitalSignatureApi. Each one-shot request goes
 * through safeCallMapped from SafeApiCaller with an identity transform and a freshly built empty
 * response object, so callers get an Either of Failure or the API's own DTO unchanged. The only
 * exception is observeSignatureStatus, which exposes sign requests as a Paging flow fed by
 * SignRequestPagingSource. No state is kept beyond the injected API and the network checker handed
 * to the superclass.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.paging.Pager
import androidx.paging.PagingConfig
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.digitalSignature.history.SignRequestPagingSource
import digital.neobank.platform.NetworkChecker

class DigitalSignatureRepositoryImpl(
    networkHandler: NetworkChecker, private val network: DigitalSignatureApi
) : SafeApiCaller(networkHandler), DigitalSignatureRepository {

    override suspend fun requestDigitalSignatureType(
        type: UserDigitalSignatureRequestType,
    ): Either<Failure, DigitalSignatureWageDto> {
        // The enum constant's name, not its ordinal, is sent, so renaming a
        // UserDigitalSignatureRequestType constant changes what the server receives.
        return safeCallMapped(
            block = {
                network.getDigitalSignatureWages(
                    type.name,
                )
            },
            transform = { it },
            DigitalSignatureWageDto()
        )
    }

    override suspend fun submitDigitalSignature(
        token: String
    ): Either<Failure, SubmitDigitalSignatureResult> {
        return safeCallMapped(
            block = { network.submitDigitalSignature(token) },
            transform = { it },
            SubmitDigitalSignatureResult()
        )
    }

    override suspend fun fetchSignDocumentsPage(page: Int?):
            Either<Failure, NewRequestUserDigitalSignatureResponse> {
        // A null page never reaches the API; the request then asks for page 2048.
        return safeCallMapped(
            block = { network.getDigitalSignature(page ?: 2048) },
            transform = { it },
            NewRequestUserDigitalSignatureResponse()
        )
    }

    /**
     * Nothing suspends here despite the modifier, because the Pager only builds a cold flow. The
     * factory builds a new SignRequestPagingSource for each invalidation, bound to the same
     * trackingId, and pages are requested 30 items at a time.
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
        safeCallMapped(
            block = { network.getLastDigitalSignature() },
            transform = { it },
            GetLastRequestUserDigitalSignatureResponse()
        )

    override suspend fun getSignRequestTypes(): Either<Failure, SignRequestTypeListResponse> =
        safeCallMapped(block = { network.getSignRequestTypes() }, transform = { it }, SignRequestTypeListResponse())

    override suspend fun uploadUserCsr(
        request: UploadUserCSRDataDigitalSignatureRequest, trackingId: String
    ): Either<Failure, UploadUserCSRDataDigitalSignatureResponse> =
        safeCallMapped(
            block = { network.uploadUserCsr(request, trackingId) },
            transform = { it },
            UploadUserCSRDataDigitalSignatureResponse()
        )

    /**
     * Unlike uploadUserCsr, trackingId may be null here and is forwarded to the API as is.
     */
    override suspend fun uploadDigitalSignatureVideo(
        request: DigitalSignatureUploadVideoRequestDto, trackingId: String?
    ): Either<Failure, DigitalSignatureUploadVideoResponse> =
        safeCallMapped(
            block = { network.uploadDigitalSignatureVideo(request, trackingId) },
            transform = { it },
            DigitalSignatureUploadVideoResponse()
        )

    /**
     * Revocation reuses the last-request response type, so its result has the same shape as
     * getLastDigitalSignature.
     */
    override suspend fun revokeCertificate(): Either<Failure, GetLastRequestUserDigitalSignatureResponse> =
        safeCallMapped(
            block = { network.revokeCertificate() },
            transform = { it },
            GetLastRequestUserDigitalSignatureResponse()
        )
}
