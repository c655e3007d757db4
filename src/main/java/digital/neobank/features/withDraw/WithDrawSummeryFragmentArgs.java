package digital.neobank.features.withDraw;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The withdrawal summary's arguments (written from WithDrawSummeryFragment), as WithdrawValueDirections puts them:
 * the bank name is the account's title, the bank image its bank logo; no screen sends a description.
 */
public class WithDrawSummeryFragmentArgs implements NavArgs {
    private final Bundle arguments;

    private WithDrawSummeryFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static WithDrawSummeryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new WithDrawSummeryFragmentArgs(bundle);
    }

    @Nullable
    public String getBankName() {
        return arguments.getString("accountTitle");
    }

    @Nullable
    public String getDescription() {
        return arguments.getString("description");
    }

    @Nullable
    public String getBankImage() {
        return arguments.getString("bankLogo");
    }

    @Nullable
    public String getAccountId() {
        return arguments.getString("accountId");
    }
}
