package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.UserAccountDto;

/**
 * The follow-up steps screen's argument: the request ("dto") whose steps it shows when it cannot load the
 * customer's requests itself.
 */
public class FollowOpenAccountStepsFragmentArgs implements NavArgs {
    @Nullable
    private UserAccountDto dto;

    @NonNull
    public static FollowOpenAccountStepsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FollowOpenAccountStepsFragmentArgs result = new FollowOpenAccountStepsFragmentArgs();
        bundle.setClassLoader(FollowOpenAccountStepsFragmentArgs.class.getClassLoader());
        result.dto = bundle.getParcelable("dto");
        return result;
    }

    @Nullable
    public UserAccountDto getDto() {
        return dto;
    }
}
