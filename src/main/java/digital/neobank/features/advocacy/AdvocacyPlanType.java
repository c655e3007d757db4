package digital.neobank.features.advocacy;

import androidx.annotation.Keep;

@Keep
public enum AdvocacyPlanType {
    PROXY_FUND_BLOCK,
    PROXY_MINIMUM_BALANCE;

    /**
     * Returns the cached entries list built once from values(), so callers do not clone the array
     * each time.
     */
    public static U3.a_2 getEntries() {
        return entries;
    }

    private static final U3.a_2 entries = U3.b_2.c(values());
}
