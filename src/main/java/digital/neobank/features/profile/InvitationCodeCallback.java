/*
 * Sends one value to a ProfileInvitationCodeFragment handler picked by caseIndex. Case 0 receives
 * a Failure, case 1 the edited code text, and any other value a GeneralServerError. The handler's
 * return value is passed back to the caller.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/**
 * Forwards a value to the fragment handler selected by caseIndex.
 */
public final class InvitationCodeCallback
        implements Function1 {

    public final int caseIndex;

    public final ProfileInvitationCodeFragment fragment;
    public InvitationCodeCallback(
            ProfileInvitationCodeFragment fragment,

            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object data) {

        // Each cast matches its case. For example, giving case 1 a value that is not a String
        // throws ClassCastException before the fragment handler runs.
        switch (caseIndex) {

            case 0:
                return ProfileInvitationCodeFragment.onFailure(
                        fragment,
                        (Failure) data
                );
            case 1:
                return ProfileInvitationCodeFragment.onCodeChanged(
                        fragment,
                        (String) data
                );
            default:
                return ProfileInvitationCodeFragment.onServerError(
                        fragment,
                        (GeneralServerError) data
                );
        }
    }
}
