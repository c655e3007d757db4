/*
 * Exposes three forwarders of NewEpnGuaranteeTransactionPinFragment as a Kotlin Function0:
 * submitting the PIN, opening the transaction PIN screen and retrying biometrics. The callbackId
 * given at construction selects the forwarder, and invoke returns its result.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import kotlin.jvm.functions.Function0;

public final class GuaranteeTransactionPinFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEpnGuaranteeTransactionPinFragment fragment;

    public GuaranteeTransactionPinFragmentCallback(NewEpnGuaranteeTransactionPinFragment newEpnGuaranteeTransactionPinFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 map to PIN submit and PIN screen; any other id runs the biometric retry
        // forwarder.
        switch (this.callbackId) {
            case 0:
                return NewEpnGuaranteeTransactionPinFragment.submitPinForwarder$lambda$40(this.fragment);
            case 1:
                return NewEpnGuaranteeTransactionPinFragment.openTransactionPinScreenForwarder$lambda$39(this.fragment);
            default:
                return NewEpnGuaranteeTransactionPinFragment.onBiometricRetryForwarder$lambda$38(this.fragment);
        }
    }
}
