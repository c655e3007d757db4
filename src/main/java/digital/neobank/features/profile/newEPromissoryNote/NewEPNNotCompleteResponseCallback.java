package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

/**
 * Like the plain incomplete note callback, but it also keeps the last note response and passes it
 * to the chosen handler.
 */
public final class NewEPNNotCompleteResponseCallback implements Function0 {
    public final int callType;
    public final NewEPNNotCompleteFragment fragment;
    public final GetLastEpnResponse response;

    public NewEPNNotCompleteResponseCallback(NewEPNNotCompleteFragment newEPNNotCompleteFragment, GetLastEpnResponse getLastEpnResponse, int i) {
        this.callType = i;
        this.fragment = newEPNNotCompleteFragment;
        this.response = getLastEpnResponse;
    }

    @Override
    public final Object invoke() {
        // Type 0 requests the signature status, and any other value requests the payment note,
        // both using the same stored response.
        switch (callType) {
            case 0:
                return NewEPNNotCompleteFragment.onSignatureStatusRequested(this.fragment, this.response);
            default:
                return NewEPNNotCompleteFragment.onPaymentNoteRequested(this.fragment, this.response);
        }
    }
}
