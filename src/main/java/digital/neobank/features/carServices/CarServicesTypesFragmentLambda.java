/*
 * Binds a CarServicesTypesFragment and a ListCarServicesResponse, both captured at construction,
 * into a no-argument callback. invoke passes both to onServicesLoaded$lambda$7 when caseIndex is
 * 0, and to ServicesCallbacks.onServicesResponse for every other index.
 */
package digital.neobank.features.carServices;

public final class CarServicesTypesFragmentLambda implements Z3.a_2 {
    public final int caseIndex;
    public final CarServicesTypesFragment fragment;
    public final ListCarServicesResponse response;

    public CarServicesTypesFragmentLambda(CarServicesTypesFragment carServicesTypesFragment, ListCarServicesResponse listCarServicesResponse, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = carServicesTypesFragment;
        this.response = listCarServicesResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CarServicesTypesFragment.onServicesLoaded$lambda$7(this.fragment, this.response);
            default:
                return CarServicesTypesFragment.ServicesCallbacks.onServicesResponse(this.fragment, this.response);
        }
    }
}
