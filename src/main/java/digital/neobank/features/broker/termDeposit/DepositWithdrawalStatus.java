/*
 * Defines five withdrawal states, each paired with a fixed display text that getText returns;
 * getEntries exposes the constants in declaration order.
 */
package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DepositWithdrawalStatus {

    PENDING("وضعیت اولیه"),
    CONTRACT_SIGNED("قرارداد امضا شده"),
    PROCESSING("در حال پردازش"),
    SUCCEEDED("برداشت موفق"),
    FAILED("برداشت ناموفق");

    /**
     * Built once from values() when the enum class loads, so getEntries hands out the same list on
     * every call.
     */
    private static final EnumEntries<DepositWithdrawalStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String text;

    DepositWithdrawalStatus(String text) {
        this.text = text;
    }

    public static EnumEntries<DepositWithdrawalStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getText() {
        return text;
    }
}
