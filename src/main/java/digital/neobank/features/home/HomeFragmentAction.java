/*
 * Packs nineteen no-argument HomeFragment actions into one Function0 type keyed by an int, so each
 * use site creates an instance with its own caseId. invoke forwards to the matching static
 * HomeFragment method and returns that method's result to the Kotlin caller.
 */
package digital.neobank.features.home;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeFragmentAction implements Function0 {
    /**
     * Ids 0 to 17 select the explicit branches. 18 and any other value, including negative or
     * out-of-range ones, all run inv$lambda$27, so an unexpected id does not throw.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeFragmentAction(HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers do not follow the numeric suffixes of the targets, so check the mapping
        // here before relying on an id.
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$122(this.fragment);
            case 1:
                return HomeFragment.inv$lambda$162(this.fragment);
            case 2:
                return HomeFragment.inv$lambda$20(this.fragment);
            case 3:
                return HomeFragment.inv$lambda$60(this.fragment);
            case 4:
                return HomeFragment.inv$lambda$77(this.fragment);
            case 5:
                return HomeFragment.inv$lambda$145(this.fragment);
            case 6:
                return HomeFragment.inv$lambda$157(this.fragment);
            case 7:
                return HomeFragment.inv$lambda$114(this.fragment);
            case 8:
                return HomeFragment.inv$lambda$115(this.fragment);
            case 9:
                return HomeFragment.inv$lambda$22(this.fragment);
            case 10:
                return HomeFragment.inv$lambda$88(this.fragment);
            case 11:
                return HomeFragment.inv$lambda$159(this.fragment);
            case 12:
                return HomeFragment.inv$lambda$143(this.fragment);
            case 13:
                return HomeFragment.inv$lambda$25(this.fragment);
            case 14:
                return HomeFragment.inv$lambda$85(this.fragment);
            case 15:
                return HomeFragment.inv$lambda$146(this.fragment);
            case 16:
                return HomeFragment.inv$lambda$158(this.fragment);
            case 17:
                return HomeFragment.inv$lambda$50(this.fragment);
            default:
                return HomeFragment.inv$lambda$27(this.fragment);
        }
    }
}
