/*
 * Adapts a CarServicePartialPaymentFragment action to the no-argument callback interface. The
 * fragment and an integer id are fixed at construction, and each invoke() runs the matching static
 * handler and returns its result.
 */
package digital.neobank.features.carServices.partial;

import callbacks.NoArgCallback;

public final class CarServicePartialPaymentFragmentInvoker implements NoArgCallback {
    public final int id;
    public final CarServicePartialPaymentFragment fragment;

    public CarServicePartialPaymentFragmentInvoker(CarServicePartialPaymentFragment carServicePartialPaymentFragment, int i) {
        this.id = i;
        this.fragment = carServicePartialPaymentFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        CarServicePartialPaymentFragment carServicePartialPaymentFragment = this.fragment;
        // The id selects which fragment action this callback runs.
        switch (i) {
            case 0:
                return CarServicePartialPaymentFragment.onCloseClicked(carServicePartialPaymentFragment);
            case 1:
                return CarServicePartialPaymentFragment.onBackClicked(carServicePartialPaymentFragment);
            case 2:
                return CarServicePartialPaymentFragment.Companion.navigateToTransferDetails(carServicePartialPaymentFragment);
            // Any id other than 0, 1 or 2, negatives included, falls through to
            // navigateToPaymentPrimary, so an unexpected id navigates instead of failing.
            default:
                return CarServicePartialPaymentFragment.Companion.navigateToPaymentPrimary(carServicePartialPaymentFragment);
        }
    }
}
