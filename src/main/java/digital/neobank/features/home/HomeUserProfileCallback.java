/*
 * Carries a long value and a HomeFragment into a one-argument callback. The constructor used fixes
 * caseId, which decides whether the callback expects a String or a UserProfileDto.
 */
package digital.neobank.features.home;

import digital.neobank.features.profile.UserProfileDto;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeUserProfileCallback implements Function1 {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ long value;
    public final /* synthetic */ HomeFragment fragment;

    /**
     * Long-first order sets caseId 0, so invoke casts the argument to String and calls
     * inv$lambda$103.
     */
    public /* synthetic */ HomeUserProfileCallback(long value, HomeFragment homeFragment) {
        this.caseId = 0;
        this.value = value;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$103(this.value, this.fragment, (String) obj);
            default:
                return HomeFragment.inv$lambda$153(this.fragment, this.value, (UserProfileDto) obj);
        }
    }

    /**
     * Fragment-first order sets caseId 1, which expects a UserProfileDto for inv$lambda$153.
     */
    public /* synthetic */ HomeUserProfileCallback(HomeFragment homeFragment, long value) {
        this.caseId = 1;
        this.fragment = homeFragment;
        this.value = value;
    }
}
