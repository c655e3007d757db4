package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The rejected card's comments screen's argument (graph_my_cards_activity's rejectedCardCommentsFragment): the renew
 * request as the bank returned it, with its review comments.
 */
public class RejectedCardCommentsFragmentArgs implements NavArgs {
    @Nullable
    private final RenewCardStatusResultDto renewCardStatus;

    private RejectedCardCommentsFragmentArgs(@Nullable RenewCardStatusResultDto renewCardStatus) {
        this.renewCardStatus = renewCardStatus;
    }

    public static RejectedCardCommentsFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RejectedCardCommentsFragmentArgs.class.getClassLoader());
        return new RejectedCardCommentsFragmentArgs(
                bundle.containsKey("renewCardStatus") ? (RenewCardStatusResultDto) bundle.getParcelable("renewCardStatus") : null);
    }

    @Nullable
    public RenewCardStatusResultDto getRenewCardStatus() {
        return renewCardStatus;
    }
}
