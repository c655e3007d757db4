/*
 * No-arg callback that, depending on caseIndex, opens the transaction PIN, requests biometrics or
 * submits the PIN on the settlement PIN fragment, and returns the handler's result.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

public final class NewEpnSettlementTransactionPinSupplier implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final NewEpnSettlementTransactionPinFragment fragment;

    public NewEpnSettlementTransactionPinSupplier(NewEpnSettlementTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Index 0 opens the PIN and 1 requests biometrics. Every other value, including negatives,
        // submits the PIN, so an unexpected index leads to a submit.
        switch (caseIndex) {
            case 0:
                return NewEpnSettlementTransactionPinFragment.invokeOnOpenTransactionPin(fragment);
            case 1:
                return NewEpnSettlementTransactionPinFragment.invokeOnBiometricRequested(fragment);
            default:
                return NewEpnSettlementTransactionPinFragment.invokeSubmitTransactionPin(fragment);
        }
    }
}
