/*
 * Defines the digital signature data operations as suspend functions whose results come back as an
 * Either with a Failure on the left, so callers branch on success or failure instead of on raw
 * HTTP responses. Each operation except observeSignatureStatus returns a result type that the
 * service interface also returns. observeSignatureStatus instead yields a Flow of paged sign
 * request items for a request id.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.core.util.Either;
import kotlin.coroutines.Continuation;
import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import kotlinx.coroutines.flow.Flow;

public interface DigitalSignatureRepository {

    Object requestDigitalSignatureType(
            UserDigitalSignatureRequestType requestType,
            Continuation<? super Either<Failure, DigitalSignatureWageDto>> continuation
    );

    Object submitDigitalSignature(String requestId, Continuation<? super Either<Failure, SubmitDigitalSignatureResult>> continuation);

    Object fetchSignDocumentsPage(Integer pageIndex, Continuation<? super Either<Failure, NewRequestUserDigitalSignatureResponse>> continuation);

    Object revokeCertificate(Continuation<? super Either<Failure, GetLastRequestUserDigitalSignatureResponse>> continuation);

    Object getSignRequestTypes(Continuation<? super Either<Failure, SignRequestTypeListResponse>> continuation);

    Object uploadDigitalSignatureVideo(DigitalSignatureUploadVideoRequestDto request, String requestId, Continuation<? super Either<Failure, DigitalSignatureUploadVideoResponse>> continuation);

    Object getLastDigitalSignature(Continuation<? super Either<Failure, GetLastRequestUserDigitalSignatureResponse>> continuation);

    /**
     * The only member whose result is not wrapped in Either, so its errors are not reported as a
     * Failure by this signature.
     */
    Object observeSignatureStatus(String requestId, Continuation<? super Flow<PagingData<SignRequestItem>>> continuation);

    Object uploadUserCsr(
            UploadUserCSRDataDigitalSignatureRequest request,
            String requestId,
            Continuation<? super Either<Failure, UploadUserCSRDataDigitalSignatureResponse>> continuation
    );
}
