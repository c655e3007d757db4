package digital.neobank.features.advocacy;

import androidx.annotation.Keep;

@Keep
public enum MandateTypeStatus {
    DIRECT_DEBIT,
    PROXY_FUND_BLOCK,
    PROXY_MINIMUM_BALANCE;

    public static U3.a_2 getEntries() {
        return entries;
    }

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final U3.a_2 entries = U3.b_2.c(values());
}
