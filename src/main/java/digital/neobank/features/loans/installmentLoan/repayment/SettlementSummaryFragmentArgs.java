/*
 * Holds one required navigation argument, a long installment count, in a map keyed by argument
 * name. The count is read from a Bundle or a SavedStateHandle and written back to either form.
 * Both factory methods throw IllegalArgumentException when the key is missing, so the instances
 * they build always carry the count. The getter, equals, hashCode and toString all unbox that
 * count.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SettlementSummaryFragmentArgs implements NavArgs {
    /**
     * The factory methods store only the "numberOfInstallments" entry here.
     */
    private final HashMap values;

    private SettlementSummaryFragmentArgs() {
        this.values = new HashMap();
    }

    public static SettlementSummaryFragmentArgs fromBundle(Bundle bundle) {
        SettlementSummaryFragmentArgs installmentLoanSettlementSummaryFragmentArgs = new SettlementSummaryFragmentArgs();
        // Presence is checked before reading because Bundle.getLong returns 0 for an absent key.
        // That 0 could not be told apart from a real count of zero.
        if (!CoreUiHelpers.hasBundleKey(SettlementSummaryFragmentArgs.class, bundle, "numberOfInstallments")) {
            throw new IllegalArgumentException("Required argument \"numberOfInstallments\" is missing and does not have an android:defaultValue");
        }
        long numberOfInstallments = bundle.getLong("numberOfInstallments");
        installmentLoanSettlementSummaryFragmentArgs.values.put("numberOfInstallments", numberOfInstallments);
        return installmentLoanSettlementSummaryFragmentArgs;
    }

    public static SettlementSummaryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettlementSummaryFragmentArgs installmentLoanSettlementSummaryFragmentArgs = new SettlementSummaryFragmentArgs();
        if (!savedStateHandle.contains("numberOfInstallments")) {
            throw new IllegalArgumentException("Required argument \"numberOfInstallments\" is missing and does not have an android:defaultValue");
        }
        Long l = (Long) savedStateHandle.get("numberOfInstallments");
        // Unboxing here makes a stored null fail with NullPointerException before it reaches the
        // map. A value that is not a Long has already failed the cast above.
        l.longValue();
        installmentLoanSettlementSummaryFragmentArgs.values.put("numberOfInstallments", l);
        return installmentLoanSettlementSummaryFragmentArgs;
    }

    public long getNumberOfInstallments() {
        return ((Long) this.values.get("numberOfInstallments")).longValue();
    }

    public Bundle packToBundle() {
        Bundle bundle = new Bundle();
        // The key check lets an instance made from a copied map without the entry pack to an empty
        // Bundle rather than fail on unboxing.
        if (this.values.containsKey("numberOfInstallments")) {
            bundle.putLong("numberOfInstallments", ((Long) this.values.get("numberOfInstallments")).longValue());
        }
        return bundle;
    }

    public SavedStateHandle packToSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("numberOfInstallments")) {
            Long l = (Long) this.values.get("numberOfInstallments");
            l.longValue();
            savedStateHandle.set("numberOfInstallments", l);
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettlementSummaryFragmentArgs installmentLoanSettlementSummaryFragmentArgs = (SettlementSummaryFragmentArgs) obj;
        return this.values.containsKey("numberOfInstallments") == installmentLoanSettlementSummaryFragmentArgs.values.containsKey("numberOfInstallments") && getNumberOfInstallments() == installmentLoanSettlementSummaryFragmentArgs.getNumberOfInstallments();
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the count into the low 32 and adds 31. For a count of 6, 6 ^ 0
        // is 6, so the hash is 37.
        return 31 + ((int) (getNumberOfInstallments() ^ (getNumberOfInstallments() >>> 32)));
    }

    @Override
    public String toString() {
        return "InstallmentLoanSettlementSummaryFragmentArgs{numberOfInstallments=" + getNumberOfInstallments() + "}";
    }

    /**
     * Copies the given entries into a fresh map, so later changes to the source map do not reach
     * this instance.
     */
    private SettlementSummaryFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }
}
