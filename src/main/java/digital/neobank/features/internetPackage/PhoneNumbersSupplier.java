/*
 * Sends a no-argument invoke to one of five static forwarders on
 * InternetPackageMyPhoneNumbersFragment, each receiving only the stored fragment, and returns what
 * that forwarder returns.
 */
package digital.neobank.features.internetPackage;

public final class PhoneNumbersSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final InternetPackageMyPhoneNumbersFragment fragment;

    public PhoneNumbersSupplier(InternetPackageMyPhoneNumbersFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object invoke() {
        // Mapping: 0 forwardOnAddPhoneClicked, 1 forwardToggleDeleteMode, 2
        // forwardOnAddPhoneClickedAlt, 3 forwardNavigateToAddNumber, any other value
        // forwardOnDeleteClicked.
        switch (caseIndex) {
            default: {
                return InternetPackageMyPhoneNumbersFragment.forwardOnDeleteClicked(this.fragment);
            }
            case 3:
                return InternetPackageMyPhoneNumbersFragment.forwardNavigateToAddNumber(this.fragment);
            case 2:
                return InternetPackageMyPhoneNumbersFragment.forwardOnAddPhoneClickedAlt(this.fragment);
            case 1:
                return InternetPackageMyPhoneNumbersFragment.forwardToggleDeleteMode(this.fragment);
            case 0:
        }
        return InternetPackageMyPhoneNumbersFragment.forwardOnAddPhoneClicked(this.fragment);
    }
}
