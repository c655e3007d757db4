/*
 * Presents three static handlers of InternetPackageAddPhoneNumberFragment as one ValueCallback
 * type. The classId fixed at construction picks the handler, which receives the stored fragment
 * and the value cast to the type it expects.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackageAddPhoneNumberFragmentCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InternetPackageAddPhoneNumberFragment fragment;

    public InternetPackageAddPhoneNumberFragmentCallback(InternetPackageAddPhoneNumberFragment internetPackageAddPhoneNumberFragment, int i) {
        this.classId = i;
        this.fragment = internetPackageAddPhoneNumberFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Ids other than 0 and 1 all reach the saved-number handler, so in that case the value
        // must be a SavedNumberResponse or the cast throws ClassCastException.
        return switch (this.classId) {
            case 0 -> InternetPackageAddPhoneNumberFragment.onEnabledOperators(this.fragment, (EnabledOperatorTypeResponse) value);
            case 1 -> InternetPackageAddPhoneNumberFragment.onOperatorSelected(this.fragment, (OperatorTypeAdapter.OperatorItem) value);
            default -> InternetPackageAddPhoneNumberFragment.onSavedNumber(this.fragment, (SavedNumberResponse) value);
        };
    }
}
