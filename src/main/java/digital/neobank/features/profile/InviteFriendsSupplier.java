/*
 * Defers one of two ProfileInviteFriendsFragment actions. Case 0 copies the link and any other
 * value runs the invite-friends click. The fragment is held until invoke runs, and the helper's
 * result is returned.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;

/**
 * Runs the fragment action selected by caseIndex.
 */
public final class InviteFriendsSupplier
        implements Function0 {

    public final int caseIndex;

    public final ProfileInviteFriendsFragment fragment;
    public InviteFriendsSupplier(
            ProfileInviteFriendsFragment fragment,

            int type
    ) {
        this.caseIndex = type;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (caseIndex) {

            case 0:
                return ProfileInviteFriendsFragment.onCopyLink(
                        this.fragment
                );
            default:
                return ProfileInviteFriendsFragment.onInviteFriendsClick(
                        this.fragment
                );
        }
    }
}
