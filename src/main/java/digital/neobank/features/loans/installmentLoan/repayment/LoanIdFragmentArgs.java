/*
 * Reads and writes the single required loanId navigation argument. fromBundle and
 * fromSavedStateHandle check that the key exists and is non-null before storing it in a private
 * map. toBundle and toSavedStateHandle copy it back out under the same key, so the value survives
 * a round trip through either container. Both constructors are private, so instances come only
 * from those factories.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class LoanIdFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After either factory returns, it always holds a non-null loanId.
     */
    private final HashMap values = new HashMap();

    private LoanIdFragmentArgs() {
    }

    public static LoanIdFragmentArgs fromBundle(Bundle bundle) {
        LoanIdFragmentArgs loanIdfragmentArgs = new LoanIdFragmentArgs();
        // A missing key and a key mapped to null get different messages, so a caller can tell the
        // two cases apart.
        if (!CoreUiHelpers.hasBundleKey(LoanIdFragmentArgs.class, bundle, "loanId")) {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("loanId") != null) {
            // getString is called twice, once to test and once to store, and both calls read the
            // same entry.
            loanIdfragmentArgs.values.put("loanId", bundle.getString("loanId"));
            return loanIdfragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
        }
    }

    public static LoanIdFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LoanIdFragmentArgs loanIdfragmentArgs = new LoanIdFragmentArgs();
        // Same two checks as fromBundle, applied to the SavedStateHandle. The String cast throws
        // ClassCastException if another type is stored under loanId.
        if (!savedStateHandle.contains("loanId")) {
            throw new IllegalArgumentException("Required argument \"loanId\" is missing and does not have an android:defaultValue");
        } else if (((String) savedStateHandle.get("loanId")) != null) {
            loanIdfragmentArgs.values.put("loanId", savedStateHandle.get("loanId"));
            return loanIdfragmentArgs;
        } else {
            throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
        }
    }

    public String getLoanId() {
        return (String) this.values.get("loanId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoanIdFragmentArgs loanIdfragmentArgs = (LoanIdFragmentArgs) obj;
        if (this.values.containsKey("loanId") != loanIdfragmentArgs.values.containsKey("loanId")) {
            return false;
        }
        // Once key presence matches, only loanId decides equality; no action id takes part.
        return getLoanId() == null ? loanIdfragmentArgs.getLoanId() == null : getLoanId().equals(loanIdfragmentArgs.getLoanId());
    }

    @Override
    public int hashCode() {
        // Example: loanId "7" has hashCode 55, giving 31 + 55 = 86. Unlike the directions classes,
        // no action id is added.
        return 31 + (getLoanId() != null ? getLoanId().hashCode() : 0);
    }

    /**
     * The key is written only if present, so an empty map yields an empty bundle. For instances
     * built by a factory, the key is always there.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("loanId")) {
            bundle.putString("loanId", (String) this.values.get("loanId"));
        }
        return bundle;
    }

    /**
     * Writes into a new SavedStateHandle under the same key, so fromSavedStateHandle can read the
     * result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("loanId")) {
            savedStateHandle.set("loanId", (String) this.values.get("loanId"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "InstallmentLoanMultipleInstallmentPaymentFragmentArgs{loanId=" + getLoanId() + "}";
    }

    /**
     * Copies every entry of the given map into values without the null checks that the factories
     * apply.
     */
    private LoanIdFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }
}
