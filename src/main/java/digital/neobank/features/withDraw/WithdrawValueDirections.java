/*
 * Builds the navigation from the withdrawal amount screen to its summary. Each setter puts one
 * string into the builder's own Bundle and returns the builder for chaining, and the navigation
 * library reads the action id and that Bundle when navigating. The keys accountId, accountTitle
 * and bankLogo are the ones WithDrawSummeryFragmentArgs reads back.
 */
package digital.neobank.features.withDraw;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The withdrawal amount's directions (written from WithDrawValueFragment): to the summary, with the destination account. */
public class WithdrawValueDirections {
    private WithdrawValueDirections() {
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements NavDirections {
        private final Bundle arguments = new Bundle();

        @NonNull
        public Builder setAccountId(@NonNull String accountId) {
            arguments.putString("accountId", accountId);
            return this;
        }

        @NonNull
        public Builder setAccountNo(@NonNull String accountNo) {
            arguments.putString("accountNo", accountNo);
            return this;
        }

        @NonNull
        public Builder setAccountTitle(@NonNull String accountTitle) {
            arguments.putString("accountTitle", accountTitle);
            return this;
        }

        @NonNull
        public Builder setBankLogo(@NonNull String bankLogo) {
            arguments.putString("bankLogo", bankLogo);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_withdraw_value_screen_to_withdraw_summery_screen;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The live Bundle, not a copy, so a setter called afterwards changes what this
            // returns.
            return arguments;
        }
    }
}
