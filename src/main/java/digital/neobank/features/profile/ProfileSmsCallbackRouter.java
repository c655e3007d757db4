/*
 * Delivers one value to one of three static ProfileSmsSettingFragment handlers, selected by index:
 * transaction SMS items, a loaded card list, or an OTP SMS status change.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.features.myCards.ActivateHarimResponseDto;

import java.util.List;

public final class ProfileSmsCallbackRouter implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileSmsSettingFragment fragment;

    public ProfileSmsCallbackRouter(ProfileSmsSettingFragment profileSmsSettingFragment, int i) {
        this.index = i;
        this.fragment = profileSmsSettingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Cases 0 and 2 pass the payload first and the fragment second, the reverse of
                // case 1, to match each handler's parameter order.
                return ProfileSmsSettingFragment.onTransactionSmsItems((AccountTransactionSmsResponse) obj, this.fragment);
            case 1:
                return ProfileSmsSettingFragment.onCardsLoaded(this.fragment, (List) obj);
            default:
                // Index 2 and any unmatched index treat obj as an ActivateHarimResponseDto.
                return ProfileSmsSettingFragment.onOtpSmsStatusChanged((ActivateHarimResponseDto) obj, this.fragment);
        }
    }
}
