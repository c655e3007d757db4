/*
 * Routes one value to one of two static handlers on ChargePackageAddToMyPhoneFragment, chosen by
 * the selector fixed at construction. Selector 0 passes the value to onContactPermissionResult,
 * and any other number passes it to onPhoneValidated.
 */
package digital.neobank.features.chargePackage;

public final class ChargePackageAddToMyPhoneCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final ChargePackageAddToMyPhoneFragment fragment;

    public ChargePackageAddToMyPhoneCallback(ChargePackageAddToMyPhoneFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                // Unboxing throws a NullPointerException on a null value before the fragment is
                // reached.
                boolean granted = (Boolean) value;
                return ChargePackageAddToMyPhoneFragment.onContactPermissionResult(fragment, granted);
            }
            default: {
                // A value of any other type throws a ClassCastException here.
                PhoneNumberValidationDto request = (PhoneNumberValidationDto) value;
                return ChargePackageAddToMyPhoneFragment.onPhoneValidated(fragment, request);
            }
        }
    }
}
