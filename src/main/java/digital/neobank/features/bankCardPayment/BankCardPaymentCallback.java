/*
 * Captures a user id, two strings and a payment type, and when later given a UserDeviceDto builds
 * a charge-with-IPG request through one of two WalletChargeRepositoryImpl factories. Index 0
 * selects newChargeWithIpgDtoFromDetail and any other index selects newChargeWithIpgDto; both
 * receive the captured values in the same order, followed by the DTO.
 */
package digital.neobank.features.bankCardPayment;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.PaymentType;

public final class BankCardPaymentCallback implements ValueCallback {

    public final int caseIndex;
    public final String firstValue;
    public final PaymentType paymentType;
    public final String secondValue;
    public final long userId;

    /**
     * Parameter order differs from field order: userId comes first here and caseIndex last.
     */
    public BankCardPaymentCallback(long userId, String firstValue, String secondValue, PaymentType paymentType, int caseIndex) {
        this.caseIndex = caseIndex;
        this.userId = userId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.paymentType = paymentType;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentType paymentType = this.paymentType;
        String secondValue = this.secondValue;
        String firstValue = this.firstValue;
        long userId = this.userId;
        switch (caseIndex) {
            case 0:
                return WalletChargeRepositoryImpl.newChargeWithIpgDtoFromDetail(userId, firstValue, secondValue, paymentType, (UserDeviceDto) obj);
            default:
                return WalletChargeRepositoryImpl.newChargeWithIpgDto(userId, firstValue, secondValue, paymentType, (UserDeviceDto) obj);
        }
    }
}
