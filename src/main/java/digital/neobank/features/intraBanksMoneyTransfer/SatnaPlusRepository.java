/*
 * Defines the data-layer contract that mirrors SatnaPlusApi for callers that want results as
 * Either values rather than raw HTTP responses. Each operation is a suspend function, with a
 * Continuation last, that resumes with an Either, so success and failure travel through one value.
 * getSatnaPlusRequestsByStatus instead resumes with a Flow. reportSatnaPlusStatus takes a signed
 * request form digest and has no same-named endpoint in SatnaPlusApi.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SatnaPlusRepository {
    /**
     * amount is a primitive double, matching the API's required query parameter, so it cannot be
     * absent.
     */
    Object calculateIntraTransferType(double amount, String sourceAccountNo, String destinationIban, Continuation<? super Either> continuation);

    Object cancelSatnaPlus(String satnaPlusId, Continuation<? super Either> continuation);

    /**
     * Takes saveDestinationSheba before transactionId, the reverse of
     * SatnaPlusApi.confirmIntraTransfer, so an implementation must pass them in the API's order
     * when forwarding.
     */
    Object confirmIntraTransfer(IntraTransferConfirmRequestDto intraTransferConfirmRequestDto, boolean saveDestinationSheba, String transactionId, Continuation<? super Either> continuation);

    Object createSatnaPlus(CreateSatnaPlusRequestDto createSatnaPlusRequestDto, Continuation<? super Either> continuation);

    Object deleteDocument(String satnaPlusId, String satnaPlusDocumentId, Continuation<? super Either> continuation);

    Object generateRequestForm(String satnaPlusId, Continuation<? super Either> continuation);

    Object getDocumentTypes(Continuation<? super Either> continuation);

    Object getSatnaPlusDetails(String satnaPlusId, Continuation<? super Either> continuation);

    /**
     * Resumes with a Flow rather than an Either, so the requests for the given status can be
     * emitted over time.
     */
    Object getSatnaPlusRequestsByStatus(SatnaPlusRequestStatus satnaPlusRequestStatus, Continuation<? super Flow> continuation);

    Object reportSatnaPlusStatus(String satnaPlusId, String signedRequestFormDigest, Continuation<? super Either> continuation);

    Object submitIntraTransfer(IntraTransferSubmitRequestDto intraTransferSubmitRequestDto, Continuation<? super Either> continuation);

    Object uploadDocument(UploadSatnaPlusDocumentRequestDto uploadSatnaPlusDocumentRequestDto, String satnaPlusId, Continuation<? super Either> continuation);

    Object uploadOrganizationForm(UploadSatnaPlusOrganizationFormRequest uploadSatnaPlusOrganizationFormRequest, String satnaPlusId, Continuation<? super Either> continuation);

    Object uploadPersonForm(UploadSatnaPlusPersonFormRequest uploadSatnaPlusPersonFormRequest, String satnaPlusId, Continuation<? super Either> continuation);

    Object uploadVideo(UploadSatnaPlusVideoRequestDto uploadSatnaPlusVideoRequestDto, String satnaPlusId, Continuation<? super Either> continuation);
}
