package digital.neobank.features.profile.digitalSignature;

import digital.neobank.core.util.Either;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.i_2;

/**
 * Suspend-style data layer; apart from one method, every call resumes with an Either holding
 * either a failure or the success value.
 */
public interface DigitalSignatureRepository {

    Object requestDigitalSignatureType(
            UserDigitalSignatureRequestType requestType,
            Continuation<? super Either> continuation
    );

    Object submitDigitalSignature(String requestId, Continuation<? super Either> continuation);

    /**
     * Takes only a page index, unlike the API method, which also takes a page size and a request
     * type.
     */
    Object fetchSignDocumentsPage(Integer pageIndex, Continuation<? super Either> continuation);

    Object revokeCertificate(Continuation<? super Either> continuation);

    Object getSignRequestTypes(Continuation<? super Either> continuation);

    Object uploadDigitalSignatureVideo(DigitalSignatureUploadVideoRequestDto request, String requestId, Continuation<? super Either> continuation);

    Object getLastDigitalSignature(Continuation<? super Either> continuation);

    /**
     * The only method here that resumes with a flow type instead of an Either, so the caller
     * collects a stream of values for the request id.
     */
    Object observeSignatureStatus(String requestId, Continuation<? super i_2> continuation);

    Object uploadUserCsr(
            UploadUserCSRDataDigitalSignatureRequest request,
            String requestId,
            Continuation<? super Either> continuation
    );
}
