/*
 * Zero-argument callback that returns one of twenty-three values produced by static
 * ProfileSettingsOwner.LoanTypesProvider methods, each given the stored owner. The index fixed at
 * construction picks the method: 0 maps to firstOwnerValue, 1 to secondOwnerValue, and so on up to
 * 21. Every other index, including 22, negatives and larger numbers, falls to
 * twentyThirdOwnerValue. Nothing is cached, so each invoke calls the chosen method again.
 */
package digital.neobank.features.profile;

public final class ProfileSupplierRouter implements kotlin.jvm.functions.Function0 {
    /**
     * Set once, so an instance serves a single provider method for its whole life.
     */
    public final int index;
    /**
     * The only argument handed to whichever provider method the index selects.
     */
    public final ProfileSettingsOwner owner;

    public ProfileSupplierRouter(ProfileSettingsOwner profileSettingsOwner, int i) {
        this.index = i;
        this.owner = profileSettingsOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProfileSettingsOwner.LoanTypesProvider.firstOwnerValue(this.owner);
            case 1:
                return ProfileSettingsOwner.LoanTypesProvider.secondOwnerValue(this.owner);
            case 2:
                return ProfileSettingsOwner.LoanTypesProvider.thirdOwnerValue(this.owner);
            case 3:
                return ProfileSettingsOwner.LoanTypesProvider.fourthOwnerValue(this.owner);
            case 4:
                return ProfileSettingsOwner.LoanTypesProvider.fifthOwnerValue(this.owner);
            case 5:
                return ProfileSettingsOwner.LoanTypesProvider.sixthOwnerValue(this.owner);
            case 6:
                return ProfileSettingsOwner.LoanTypesProvider.seventhOwnerValue(this.owner);
            case 7:
                return ProfileSettingsOwner.LoanTypesProvider.eighthOwnerValue(this.owner);
            case 8:
                return ProfileSettingsOwner.LoanTypesProvider.ninthOwnerValue(this.owner);
            case 9:
                return ProfileSettingsOwner.LoanTypesProvider.tenthOwnerValue(this.owner);
            case 10:
                return ProfileSettingsOwner.LoanTypesProvider.eleventhOwnerValue(this.owner);
            case 11:
                return ProfileSettingsOwner.LoanTypesProvider.twelfthOwnerValue(this.owner);
            case 12:
                return ProfileSettingsOwner.LoanTypesProvider.thirteenthOwnerValue(this.owner);
            case 13:
                return ProfileSettingsOwner.LoanTypesProvider.fourteenthOwnerValue(this.owner);
            case 14:
                return ProfileSettingsOwner.LoanTypesProvider.fifteenthOwnerValue(this.owner);
            case 15:
                return ProfileSettingsOwner.LoanTypesProvider.sixteenthOwnerValue(this.owner);
            case 16:
                return ProfileSettingsOwner.LoanTypesProvider.seventeenthOwnerValue(this.owner);
            case 17:
                return ProfileSettingsOwner.LoanTypesProvider.eighteenthOwnerValue(this.owner);
            case 18:
                return ProfileSettingsOwner.LoanTypesProvider.nineteenthOwnerValue(this.owner);
            case 19:
                return ProfileSettingsOwner.LoanTypesProvider.twentiethOwnerValue(this.owner);
            case 20:
                return ProfileSettingsOwner.LoanTypesProvider.twentyFirstOwnerValue(this.owner);
            case 21:
                return ProfileSettingsOwner.LoanTypesProvider.twentySecondOwnerValue(this.owner);
            // Index 22 and, for example, index 99 both end here, so an index past 21 returns the
            // twenty-third value rather than throwing.
            default:
                return ProfileSettingsOwner.LoanTypesProvider.twentyThirdOwnerValue(this.owner);
        }
    }
}
