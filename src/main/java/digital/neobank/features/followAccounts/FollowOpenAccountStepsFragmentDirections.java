/*
 * Builds the navigation action that leaves the follow-up steps screen for the details screen,
 * carrying the given request as a Parcelable under the "dto" key.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;
import digital.neobank.core.util.UserAccountDto;

/**
 * The follow-up steps screen's action: a delivered request's activation row opens the account's activation
 * with the request.
 */
public class FollowOpenAccountStepsFragmentDirections {
    /**
     * Private constructor: the class is only used through its static factory.
     */
    private FollowOpenAccountStepsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFollowOpenAccountStepsScreenToDetails(@NonNull UserAccountDto dto) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.actionFollowOpenAccountStepsScreenToDetails;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // A fresh bundle is built on every getArguments call.
                Bundle bundle = new Bundle();
                bundle.putParcelable("dto", dto);
                return bundle;
            }
        };
    }
}
