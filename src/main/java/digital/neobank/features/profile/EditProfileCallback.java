/*
 * Lets one class stand in for several one-argument callbacks of EditProfileFragment. The
 * constructor fixes which handler is used, and invoke casts its argument to that handler's
 * expected type and forwards it together with the fragment. Case 0 takes intro items, 1 a
 * protected-request result, 2 the user profile, and any other value the occupation data.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.openAccount.BusinessInfoResult;

/**
 * Forwards a value to the fragment handler selected by caseIndex.
 */
public final class EditProfileCallback
        implements Function1 {

    public final int caseIndex;

    public final EditProfileFragment fragment;
    public EditProfileCallback(
            EditProfileFragment fragment,

            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object data) {

        // The cast runs before the handler is called, so a value of the wrong type for the chosen
        // case throws ClassCastException and the fragment is never reached. A null passes the cast
        // unchanged.
        switch (caseIndex) {

            case 0:
                return EditProfileFragment.invokeOnIntroItemsLoaded(
                        fragment,
                        (GetIntroChangeUserDocumentResponse) data
                );
            case 1:
                return EditProfileFragment.invokeRenderCreateProtectedStatus(
                        fragment,
                        (CreateProtectedResultDto) data
                );
            case 2:
                return EditProfileFragment.invokeBindUserProfile(
                        fragment,
                        (UserProfileDto) data
                );
            default:
                return EditProfileFragment.invokeShowOccupationDialog(
                        fragment,
                        (BusinessInfoResult) data
                );
        }
    }
}
