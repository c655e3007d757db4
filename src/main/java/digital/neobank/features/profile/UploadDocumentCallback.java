/*
 * Pairs an upload request with the view model, so the success handler knows which request a
 * response belongs to. Case 0 goes to DocumentUploader.onUploadResponse and any other value to
 * SubmitDocumentsAction.onSuccess. Both cast data to UploadDocumentChangeUserDocumentResponse, so
 * any other result type throws ClassCastException before the handler runs.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentRequest;
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;

/**
 * Forwards an upload response to the view model handler selected by caseIndex.
 */
public final class UploadDocumentCallback
        implements Function1 {

    public final int caseIndex;

    /**
     * Captured once at creation, so every invocation passes this same request.
     */
    public final UploadDocumentChangeUserDocumentRequest request;
    public final ProfileViewModel owner;
    public UploadDocumentCallback(
            UploadDocumentChangeUserDocumentRequest request,
            ProfileViewModel owner,

            int type
    ) {
        this.caseIndex = type;

        this.request = request;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object data) {

        switch (caseIndex) {

            case 0:
                // The request comes first and the view model second, unlike the other view-model
                // callbacks, which put owner first.
                return ProfileViewModel.DocumentUploader.onUploadResponse(
                        this.request,
                        owner,
                        (UploadDocumentChangeUserDocumentResponse) data
                );
            default:
                return ProfileViewModel.SubmitDocumentsAction.onSuccess(
                        this.request,
                        owner,
                        (UploadDocumentChangeUserDocumentResponse) data
                );
        }
    }
}
