/*
 * Supplies Kotlin-style default arguments for getSatnaPlusTransactionReports. Each bit of the mask
 * i, from 1 for amount up to 16384 for userId, replaces the matching argument with null before the
 * real call is made.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import kotlin.coroutines.Continuation;

public abstract class SatnaPlusApiDefaults {
    public static Object getSatnaPlusTransactionReports$default(SatnaPlusApi satnaPlusApi, Double d, String str, String str2, String str3, String str4, String str5, String str6, String str7, Integer num, Integer num2, String str8, String str9, SatnaPlusRequestStatus satnaPlusRequestStatus, String str10, Long l, Continuation continuation, int i, Object obj) {
        if (obj == null) {
            // Example: i = 3 nulls amount and destinationAccountHolderName and passes the other
            // thirteen filters through as given; i = 0 passes all fifteen unchanged.
            return satnaPlusApi.getSatnaPlusTransactionReports((i & 1) != 0 ? null : d, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : num, (i & 512) != 0 ? null : num2, (i & 1024) != 0 ? null : str8, (i & 2048) != 0 ? null : str9, (i & 4096) != 0 ? null : satnaPlusRequestStatus, (i & 8192) != 0 ? null : str10, (i & 16384) != 0 ? null : l, continuation);
        }
        // A non-null obj marks a super call, which this helper refuses instead of forwarding.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSatnaPlusTransactionReports");
    }
}
