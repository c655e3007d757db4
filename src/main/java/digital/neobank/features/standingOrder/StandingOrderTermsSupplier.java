/*
 * Opens either the rules link or the guide link through StandingOrderTermsAndRulesFragment, using
 * the link string and action code stored at construction, behind a NoArgCallback.
 */
package digital.neobank.features.standingOrder;

import functions.NoArgCallback;

public final class StandingOrderTermsSupplier implements NoArgCallback {
    public final int action;
    public final StandingOrderTermsAndRulesFragment fragment;
    public final String link;

    public StandingOrderTermsSupplier(StandingOrderTermsAndRulesFragment standingOrderTermsAndRulesFragment, String str, int i) {
        this.action = i;
        this.fragment = standingOrderTermsAndRulesFragment;
        this.link = str;
    }

    @Override // functions.NoArgCallback
    public final Object invoke() {
        // Only 0 opens the rules link; any other value opens the guide link with the same string.
        switch (this.action) {
            case 0:
                return StandingOrderTermsAndRulesFragment.openRulesLink(this.fragment, this.link);
            default:
                return StandingOrderTermsAndRulesFragment.openGuideLink(this.fragment, this.link);
        }
    }
}
