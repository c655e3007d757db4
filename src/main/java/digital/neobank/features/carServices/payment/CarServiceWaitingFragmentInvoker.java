/*
 * Wraps a CarServiceWaitingFragment and an index as a NoArgCallback, so that invoke() runs one of
 * two static fragment methods and returns that method's result.
 */
package digital.neobank.features.carServices.payment;

import callbacks.NoArgCallback;

public final class CarServiceWaitingFragmentInvoker implements NoArgCallback {

    // Selects which fragment callback invoke() runs.
    public final int actionIndex;

    public final CarServiceWaitingFragment fragment;

    public CarServiceWaitingFragmentInvoker(CarServiceWaitingFragment carServiceWaitingFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = carServiceWaitingFragment;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects popBackAndReturn; every other value, including negatives, falls to
        // popBackStackAction.
        switch (this.actionIndex) {
            case 0:
                return CarServiceWaitingFragment.popBackAndReturn(this.fragment);
            default:
                return CarServiceWaitingFragment.popBackStackAction(this.fragment);
        }
    }
}
