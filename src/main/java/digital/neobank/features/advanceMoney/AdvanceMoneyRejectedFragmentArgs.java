package digital.neobank.features.advanceMoney;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The rejection screen's argument "ent": the rejected advance-money request, or null when none is
 * handed (the screen's buttons then stay inert).
 */
public class AdvanceMoneyRejectedFragmentArgs implements NavArgs {
    private final AdvanceMoneyDto ent;

    private AdvanceMoneyRejectedFragmentArgs(AdvanceMoneyDto ent) {
        this.ent = ent;
    }

    public static AdvanceMoneyRejectedFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(AdvanceMoneyRejectedFragmentArgs.class.getClassLoader());
        return new AdvanceMoneyRejectedFragmentArgs((AdvanceMoneyDto) bundle.getParcelable("ent"));
    }

    @Nullable
    public AdvanceMoneyDto getEnt() {
        return ent;
    }
}
