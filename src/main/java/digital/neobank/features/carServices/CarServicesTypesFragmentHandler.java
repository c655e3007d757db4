/*
 * Adapts one CarServicesTypesFragment and a case index to a one-argument callback. invoke switches
 * on caseIndex and casts value to the type each target expects: a Boolean for case 0 and for the
 * default, a ListCarServicesDtoCarService for case 1.
 */
package digital.neobank.features.carServices;

public final class CarServicesTypesFragmentHandler implements Z3.l_2 {
    public final int caseIndex;
    public final CarServicesTypesFragment fragment;

    public CarServicesTypesFragmentHandler(CarServicesTypesFragment carServicesTypesFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = carServicesTypesFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                return CarServicesTypesFragment.onVehicleChanged$lambda$3$lambda$1(this.fragment, (Boolean) value);
            case 1:
                return CarServicesTypesFragment.onServiceClick$lambda$5(this.fragment, (ListCarServicesDtoCarService) value);
            default:
                // Unboxing makes a null value throw NullPointerException here, whereas case 0
                // passes the Boolean object on unchanged.
                boolean booleanValue = ((Boolean) value).booleanValue();
                return CarServicesTypesFragment.StateCallbacks.onStateChanged(this.fragment, booleanValue);
        }
    }
}
