/*
 * Binds the additional information fragment to a user profile so that a parameterless trigger can
 * later run one of five profile-based fragment actions. The selector chosen at construction
 * decides which one runs. Selector 0 and the default branch lead to the two job title dialog
 * handlers, one starting from input and one from the profile. Selectors 1 and 2 open the education
 * dialog without or with dismiss handling, and 3 submits the additional information.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.openAccount.UserProfileDto;

public final class AdditionalInformationProfileThunk implements NoArgCallback {
    public final OpenAccountAdditionalInformationPageFragment fragment;
    public final UserProfileDto profile;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AdditionalInformationProfileThunk(OpenAccountAdditionalInformationPageFragment fragment, UserProfileDto dto, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.profile = dto;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountAdditionalInformationPageFragment.callShowJobTitleDialogFromInput(this.fragment, this.profile);
            case 1:
                return OpenAccountAdditionalInformationPageFragment.callShowEducationDialog(this.fragment, this.profile);
            case 2:
                return OpenAccountAdditionalInformationPageFragment.callShowEducationDialogWithDismiss(this.fragment, this.profile);
            case 3:
                return OpenAccountAdditionalInformationPageFragment.callSubmitAdditionalInfo(this.fragment, this.profile);
            default:
                return OpenAccountAdditionalInformationPageFragment.callShowJobTitleDialogFromProfile(this.fragment, this.profile);
        }
    }
}
