/*
 * Binds a DirectDebitViewModel f$0 and a case number $id and forwards each incoming value, with
 * that view model, to a static success or failure handler of one of the view model's nested action
 * types. Most actions have a failure id followed by a success id, so a caller wiring an Either
 * result picks two adjacent numbers. FetchMandateAction and SetTransactionPinAction appear here
 * only with failure handlers and FetchSigningStatusAction only with a success handler, while case
 * 0 takes a Boolean for PIN verification.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

import functions.ValueCallback;

public final /* synthetic */ class DirectDebitSigningCallbacks implements ValueCallback {
    public final /* synthetic */ int $id;
    /**
     * Shared by all cases; every handler receives it as its first argument.
     */
    public final /* synthetic */ DirectDebitViewModel f$0;

    public /* synthetic */ DirectDebitSigningCallbacks(DirectDebitViewModel directDebitViewModel, int i) {
        this.$id = i;
        this.f$0 = directDebitViewModel;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // The Boolean is unboxed, so a null result throws NullPointerException before
                // onResult runs.
                return DirectDebitViewModel.VerifyPinAction.onResult(this.f$0, ((Boolean) obj).booleanValue());
            case 1:
                return DirectDebitViewModel.CreateMandateAction.onFailure(this.f$0, (Failure) obj);
            case 2:
                return DirectDebitViewModel.CreateMandateAction.onSuccess(this.f$0, (CreateMandateDigest) obj);
            case 3:
                return DirectDebitViewModel.FetchMandatesAction.onFailure(this.f$0, (Failure) obj);
            case 4:
                return DirectDebitViewModel.FetchMandatesAction.onSuccess(this.f$0, (List) obj);
            case 5:
                return DirectDebitViewModel.FetchLastSignatureAction.onFailure(this.f$0, (Failure) obj);
            case 6:
                return DirectDebitViewModel.FetchLastSignatureAction.onSuccess(this.f$0, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 7:
                return DirectDebitViewModel.FetchMandateDetailsAction.onFailure(this.f$0, (Failure) obj);
            case 8:
                return DirectDebitViewModel.FetchMandateDetailsAction.onSuccess(this.f$0, (MandateDetailsResponse) obj);
            case 9:
                return DirectDebitViewModel.FetchMandateAction.onFailure(this.f$0, (Failure) obj);
            case 10:
                return DirectDebitViewModel.FetchSigningStatusAction.onSuccess(this.f$0, (SigningStatus) obj);
            case 11:
                return DirectDebitViewModel.FetchReceiptAction.onFailure(this.f$0, (Failure) obj);
            case 12:
                return DirectDebitViewModel.FetchReceiptAction.onSuccess(this.f$0, (ReceiptDto) obj);
            case 13:
                return DirectDebitViewModel.FetchSigningInfoAction.onFailure(this.f$0, (Failure) obj);
            case 14:
                // The success value is passed as plain Object, so this handler sees whatever type
                // the caller produced.
                return DirectDebitViewModel.FetchSigningInfoAction.onSuccess(this.f$0, obj);
            case 15:
                return DirectDebitViewModel.RevokeContractAction.onFailure(this.f$0, (Failure) obj);
            case 16:
                return DirectDebitViewModel.RevokeContractAction.onSuccess(this.f$0, (RevokeContractResponse) obj);
            case 17:
                return DirectDebitViewModel.SignMandateAction.onFailure(this.f$0, (Failure) obj);
            case 18:
                return DirectDebitViewModel.SignMandateAction.onSuccess(this.f$0, (SignMandateResponse) obj);
            default:
                // Every id outside 0 to 18 ends here, casting the value to Failure.
                return DirectDebitViewModel.SetTransactionPinAction.onFailure(this.f$0, (Failure) obj);
        }
    }
}
