/*
 * Adapts a CarServicePaymentFailedFragment action to the no-argument callback interface. The id
 * fixed at construction picks the static handler that invoke() runs, and invoke() returns that
 * handler's result.
 */
package digital.neobank.features.carServices.payment;

import callbacks.NoArgCallback;

public final class CarServicePaymentFailedFragmentInvoker implements NoArgCallback {
    public final int id;
    public final CarServicePaymentFailedFragment fragment;

    public CarServicePaymentFailedFragmentInvoker(CarServicePaymentFailedFragment carServicePaymentFailedFragment, int i) {
        this.id = i;
        this.fragment = carServicePaymentFailedFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        CarServicePaymentFailedFragment carServicePaymentFailedFragment = this.fragment;
        // The id selects which fragment action this callback runs.
        switch (i) {
            case 0:
                return CarServicePaymentFailedFragment.onPaymentResultAction(carServicePaymentFailedFragment);
            default:
                // Every id other than 0, negatives included, leads to navigateBack, so only 0
                // reaches onPaymentResultAction.
                return CarServicePaymentFailedFragment.navigateBack(carServicePaymentFailedFragment);
        }
    }
}
