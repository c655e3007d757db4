/*
 * Forwards one result value to BankCardPaymentViewModel's static handlers for three coroutines:
 * the payment handshake, the wallet charge and the IPG charge. Indices 0, 2 and 4 take a Failure
 * and indices 1 and 3 take the matching success payload; any other index, above 4 or below 0,
 * lands on the IPG success handler.
 */
package digital.neobank.features.bankCardPayment;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.PaymentHandShakeResult;

public final class PaymentResultDispatcher implements ValueCallback {

    public final int caseIndex;
    public final BankCardPaymentViewModel owner;

    public PaymentResultDispatcher(BankCardPaymentViewModel bankCardPaymentViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = bankCardPaymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BankCardPaymentViewModel owner2 = this.owner;
        // Each success case sits one index after its failure case, so index 4 given a
        // RequestWalletChargeWithIPGResultDto throws ClassCastException instead of reaching
        // success.
        switch (caseIndex) {
            case 0:
                return BankCardPaymentViewModel.PaymentHandShakeCoroutine.onHandShakeFailure(owner2, (Failure) obj);
            case 1:
                return BankCardPaymentViewModel.PaymentHandShakeCoroutine.onHandShakeSuccess(owner2, (PaymentHandShakeResult) obj);
            case 2:
                return BankCardPaymentViewModel.WalletChargeCoroutine.onWalletChargeFailure(owner2, (Failure) obj);
            case 3:
                return BankCardPaymentViewModel.WalletChargeCoroutine.onWalletChargeSuccess(owner2, (RequestWalletChargeResultDto) obj);
            case 4:
                return BankCardPaymentViewModel.IpgChargeCoroutine.onIpgChargeFailure(owner2, (Failure) obj);
            default:
                return BankCardPaymentViewModel.IpgChargeCoroutine.onIpgChargeSuccess(owner2, (RequestWalletChargeWithIPGResultDto) obj);
        }
    }
}
