/*
 * LiveData observer for ProfileInviteFriendsFragment. Case 0 passes a loaded invitation code and
 * any other value passes a refresh flag as a Boolean. Unlike the Function wrappers, onChanged
 * returns nothing.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.InvitationCodeResponse;

/**
 * Forwards observed values to the fragment handler selected by caseIndex.
 */
public final class InviteFriendsObserver
        implements androidx.lifecycle.Observer {

    public final int caseIndex;

    public final ProfileInviteFriendsFragment fragment;
    public InviteFriendsObserver(
            ProfileInviteFriendsFragment fragment,

            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(
            final Object data
    ) {

        switch (caseIndex) {

            case 0:
                // This helper takes the response first and the fragment second, the reverse order
                // of onRefresh.
                ProfileInviteFriendsFragment.onInvitationCodeLoaded(
                        (InvitationCodeResponse) data,
                        this.fragment
                );
                // break stops case 0 from falling through into the refresh branch.
                break;
            default:
                // A non-Boolean value throws ClassCastException here. A null Boolean is passed on
                // as it is.
                ProfileInviteFriendsFragment.onRefresh(
                        this.fragment,
                        (Boolean) data
                );
        }
    }
}
