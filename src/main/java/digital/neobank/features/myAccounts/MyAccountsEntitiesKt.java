/*
 * Holds one constant int, 40, inlined into callers when they compile.
 */
package digital.neobank.features.myAccounts;

import androidx.annotation.Keep;

public final class MyAccountsEntitiesKt {
    @Keep
    public static final int REQUEST_CLOSING_ACCOUNT_VIDEO_CODE = 40;

}
