/*
 * Declares the bank-card payment data operations as suspend functions that deliver an Either, with
 * a Failure on the left for errors and the payload on the right, so callers branch on one value
 * for both outcomes.
 */
package digital.neobank.features.bankCardPayment;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.PaymentHandShakeResult;
import digital.neobank.features.openAccount.PaymentType;

import kotlin.coroutines.Continuation;

public interface BankCardPaymentRepository {
    Object confirmPayment(String paymentId, String otpCode, Continuation<? super Either<Failure, PaymentHandShakeResult>> completion);

    Object loadPaymentCards(Continuation<? super Either<Failure, UserDeviceDto>> completion);

    Object loadPaymentDetails(long billId, Continuation<? super Either<Failure, RequestWalletChargeResultDto>> completion);

    /**
     * Takes startDate as a long and billId as a String, while loadPaymentDetails takes its billId
     * as a long, so callers convert to each declared type.
     */
    Object submitPayment(long startDate, String billId, PaymentType paymentType, String expireDate, Continuation<? super Either<Failure, RequestWalletChargeWithIPGResultDto>> completion);

    Object submitPaymentWithOtp(long billId, String paymentId, PaymentType paymentType, String otpCode, Continuation<? super Either<Failure, RequestWalletChargeWithIPGResultDto>> completion);
}
