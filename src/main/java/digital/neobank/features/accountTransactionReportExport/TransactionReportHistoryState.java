/*
 * Lists six report states, each paired with Persian-script display text that getInput returns;
 * @Keep preserves the constant names, and getEntries gives them in declaration order.
 */
package digital.neobank.features.accountTransactionReportExport;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionReportHistoryState {
    WAIT_FOR_GENERATE("در انتظار تایید ..."),
    REJECTED("تایید نشده"),
    DELIVERY("ارسال شده"),
    RETURNED("مرجوع شده"),
    ARCHIVED("بایگانی شده"),
    TERMINATED("معدوم شده");

    private static final EnumEntries<TransactionReportHistoryState> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Although named input, this holds display text; valueOf matches the constant name, not this
     * text.
     */
    private final String input;

    TransactionReportHistoryState(String input) {
        this.input = input;
    }

    public static EnumEntries<TransactionReportHistoryState> getEntries() {
        return entries;
    }

    public final String getInput() {
        return this.input;
    }
}
