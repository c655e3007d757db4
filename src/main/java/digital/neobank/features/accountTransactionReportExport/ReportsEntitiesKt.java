/*
 * Holds one navigation argument key, kept by @Keep during shrinking.
 */
package digital.neobank.features.accountTransactionReportExport;

import androidx.annotation.Keep;

public final class ReportsEntitiesKt {
   @Keep
   public static final String ARG_TRAN_PAGE_CATEGORY = "ARG_TRAN_PAGE_CATEGORY";
}
