/*
 * Adapts the car services main fragment and a kind code into a no-argument callback.
 */
package digital.neobank.features.carServices;

// Runs one of two fragment callbacks, chosen by kind.
public final class CarServicesMainThunk implements CallbackTypes.NoArgCallback {
  public final int kind;

  public final CarServicesMainFragment fragment;

  public CarServicesMainThunk(CarServicesMainFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Kind 0 calls onVehicleTypesRequested; every other value, not only 1, falls to
    // onTransactionsClicked.
    switch (kind) {
    case 0:

    {
      return CarServicesMainFragment.onVehicleTypesRequested(fragment);
    }
    default:

    {
      return CarServicesMainFragment.onTransactionsClicked(fragment);
    }
    }
  }
}
