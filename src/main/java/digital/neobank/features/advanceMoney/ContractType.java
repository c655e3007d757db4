/*
 * Lists the kinds of contract in the loan flow, including installment and non-installment
 * requests, guarantees and fund collateral; @Keep keeps the names through shrinking.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ContractType {
    REQUEST_LOAN_NON_INSTALLMENT,
    REQUEST_LOAN_INSTALLMENT,
    GUARANTEE_LOAN,
    FUND_COLLATERAL_CONTRACT;

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
