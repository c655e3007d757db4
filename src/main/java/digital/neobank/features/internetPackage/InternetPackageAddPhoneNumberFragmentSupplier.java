/*
 * Wraps three click handlers of InternetPackageAddPhoneNumberFragment behind NoArgCallback; each
 * is called with the stored fragment and chosen by classId.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackageAddPhoneNumberFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InternetPackageAddPhoneNumberFragment fragment;

    public InternetPackageAddPhoneNumberFragmentSupplier(InternetPackageAddPhoneNumberFragment internetPackageAddPhoneNumberFragment, int i) {
        this.classId = i;
        this.fragment = internetPackageAddPhoneNumberFragment;
    }

    @Override
    public final Object invoke() {
        // 0 runs the prepaid handler and 1 the postpaid one; any other value, negative ones
        // included, runs the submit handler.
        return switch (this.classId) {
            case 0 -> InternetPackageAddPhoneNumberFragment.onPrePaidClicked(this.fragment);
            case 1 -> InternetPackageAddPhoneNumberFragment.onPostPaidClicked(this.fragment);
            default -> InternetPackageAddPhoneNumberFragment.onSubmitClicked(this.fragment);
        };
    }
}
