/*
 * Sends a one-argument invoke to one of three static forwarders on
 * InternetPackageMyPhoneNumbersFragment, each given the stored fragment and the argument cast to
 * the type it expects.
 */
package digital.neobank.features.internetPackage;

public final class PhoneNumbersFunction implements Z3.l_2 {
    public final int caseIndex;
    public final InternetPackageMyPhoneNumbersFragment fragment;

    public PhoneNumbersFunction(InternetPackageMyPhoneNumbersFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object) {
        // 0 takes an EnabledOperatorTypeResponse, 1 a SavedNumberResponse and any other index an
        // R3.j_2; an argument of another type throws ClassCastException before the forwarder runs.
        switch (caseIndex) {
            default: {
                return InternetPackageMyPhoneNumbersFragment.forwardHandleSavedNumbersResult(this.fragment, (R3.j_2)object);
            }
            case 1:
                return InternetPackageMyPhoneNumbersFragment.forwardOnNumberSelected(this.fragment, (SavedNumberResponse)(SavedNumberResponse)object);
            case 0:
        }
        return InternetPackageMyPhoneNumbersFragment.forwardShowOperatorDialog(this.fragment, (EnabledOperatorTypeResponse)(EnabledOperatorTypeResponse)object);
    }
}
