/*
 * Wraps one CarServicesTypesFragment and a case index as a no-argument callback, so one class can
 * serve several fragment callbacks. invoke switches on caseIndex: 0 goes to
 * onBackRequested$lambda$8, 1 goes to onPaymentClick$lambda$11, and any other value goes to
 * ServicesCallbacks.runAction.
 */
package digital.neobank.features.carServices;

public final class CarServicesTypesFragmentAction implements Z3.a_2 {
    public final int caseIndex;
    public final CarServicesTypesFragment fragment;

    public CarServicesTypesFragmentAction(CarServicesTypesFragment carServicesTypesFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = carServicesTypesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CarServicesTypesFragment.onBackRequested$lambda$8(this.fragment);
            case 1:
                return CarServicesTypesFragment.onPaymentClick$lambda$11(this.fragment);
            default:
                return CarServicesTypesFragment.ServicesCallbacks.runAction(this.fragment);
        }
    }
}
