/*
 * Turns a fragment and a case number into a two-argument callback taking a String and a Boolean.
 * Case 0 sends the pair to onSelectionChanged, and any other case sends it to onCheckedChanged.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function2;

public final class NewEPNCompanyTypeFragmentStringBoolHandler implements Function2 {
    public final int caseId;
    public final NewEPNCompanyTypeFragment fragment;

    public NewEPNCompanyTypeFragmentStringBoolHandler(NewEPNCompanyTypeFragment newEPNCompanyTypeFragment, int i) {
        this.caseId = i;
        this.fragment = newEPNCompanyTypeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.caseId;
        // Both casts and the unboxing happen before the switch. A non-String first argument, or a
        // null or non-Boolean second argument, throws whichever case is set.
        String p02 = (String) p0;
        boolean booleanValue = ((Boolean) p1).booleanValue();
        switch (i) {
            case 0:
                return NewEPNCompanyTypeFragment.onSelectionChanged(this.fragment, p02, booleanValue);
            default:
                return NewEPNCompanyTypeFragment.onCheckedChanged(this.fragment, p02, booleanValue);
        }
    }
}
