/*
 * Supplies a value on demand by calling one of two static factory methods of
 * CarServiceTransactionPinFragment for the fragment captured at construction, chosen by the number
 * passed with it.
 */
package digital.neobank.features.carServices.payment;

import callbacks.NoArgCallback;

public final class CarServiceTransactionPinFragmentSupplier implements NoArgCallback {
    public final int switching_field;
    public final CarServiceTransactionPinFragment fragment;

    @Override
    public final Object invoke() {
        // 0 selects createPrimaryValue and every other number createSecondaryValue; the method
        // runs again on each invoke, so nothing is cached here.
        switch (this.switching_field) {
            case 0:
                return CarServiceTransactionPinFragment.createPrimaryValue(this.fragment);
            default:
                return CarServiceTransactionPinFragment.createSecondaryValue(this.fragment);
        }
    }

    public CarServiceTransactionPinFragmentSupplier(CarServiceTransactionPinFragment carServiceTransactionPinFragment, int i) {
        this.switching_field = i;
        this.fragment = carServiceTransactionPinFragment;
    }
}
