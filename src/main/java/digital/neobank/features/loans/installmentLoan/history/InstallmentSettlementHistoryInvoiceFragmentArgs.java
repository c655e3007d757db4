/*
 * Holds the one required navigation argument of the settlement history invoice screen, the String
 * "installmentId", in a private HashMap keyed by argument name. Instances are built by fromBundle
 * or fromSavedStateHandle. Each throws IllegalArgumentException when the key is missing or maps to
 * null, so the instances they return carry a non-null id. toBundle and toSavedStateHandle write
 * the id back under the same key, so a value read back from either form compares equal to the
 * original.
 */
package digital.neobank.features.loans.installmentLoan.history;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentSettlementHistoryInvoiceFragmentArgs implements NavArgs {
    /**
     * The only key ever put here is "installmentId", so containsKey tells whether the argument was
     * set.
     */
    private final HashMap arguments = new HashMap();

    private InstallmentSettlementHistoryInvoiceFragmentArgs() {
    }

    private InstallmentSettlementHistoryInvoiceFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * A missing key and a key mapped to null throw IllegalArgumentException with different
     * messages, so an absent argument can be told apart from a null one.
     */
    public static InstallmentSettlementHistoryInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InstallmentSettlementHistoryInvoiceFragmentArgs installmentSettlementHistoryInvoiceFragmentArgs = new InstallmentSettlementHistoryInvoiceFragmentArgs();
        if (savedStateHandle.contains("installmentId")) {
            String installmentId = (String) savedStateHandle.get("installmentId");
            if (installmentId != null) {
                installmentSettlementHistoryInvoiceFragmentArgs.arguments.put("installmentId", installmentId);
                return installmentSettlementHistoryInvoiceFragmentArgs;
            }

            throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"installmentId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * The key check is done by CoreUiHelpers.hasBundleKey. Bundle.getString returns null when the
     * stored value is not a String, so a value of the wrong type ends in the null-value exception
     * rather than a ClassCastException.
     */
    public static InstallmentSettlementHistoryInvoiceFragmentArgs fromBundle(Bundle bundle) {
        InstallmentSettlementHistoryInvoiceFragmentArgs installmentSettlementHistoryInvoiceFragmentArgs = new InstallmentSettlementHistoryInvoiceFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(InstallmentSettlementHistoryInvoiceFragmentArgs.class, bundle, "installmentId")) {
            String installmentId = bundle.getString("installmentId");
            if (installmentId != null) {
                installmentSettlementHistoryInvoiceFragmentArgs.arguments.put("installmentId", installmentId);
                return installmentSettlementHistoryInvoiceFragmentArgs;
            }

            throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
        } else {
            throw new IllegalArgumentException("Required argument \"installmentId\" is missing and does not have an android:defaultValue");
        }
    }

    public String getInstallmentId() {
        return (String) this.arguments.get("installmentId");
    }

    /**
     * Checks key presence first, so an unset argument never equals a set one. It then compares the
     * ids null-safely with String.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            InstallmentSettlementHistoryInvoiceFragmentArgs installmentSettlementHistoryInvoiceFragmentArgs = (InstallmentSettlementHistoryInvoiceFragmentArgs) obj;
            if (this.arguments.containsKey("installmentId") != installmentSettlementHistoryInvoiceFragmentArgs.arguments.containsKey("installmentId")) {
                return false;
            } else {
                return getInstallmentId() == null ? installmentSettlementHistoryInvoiceFragmentArgs.getInstallmentId() == null : getInstallmentId().equals(installmentSettlementHistoryInvoiceFragmentArgs.getInstallmentId());
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a new Bundle on every call, and an empty one when the id is unset. This is the form
     * fromBundle reads back.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("installmentId")) {
            bundle.putString("installmentId", (String) this.arguments.get("installmentId"));
        }

        return bundle;
    }

    /**
     * Mirrors toBundle but fills a new SavedStateHandle, the form that fromSavedStateHandle reads
     * back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("installmentId")) {
            savedStateHandle.set("installmentId", (String) this.arguments.get("installmentId"));
        }

        return savedStateHandle;
    }

    /**
     * Agrees with equals. A null or unset id gives 31, that is 31 + 0; otherwise the result is 31
     * plus the String's hash.
     */
    @Override
    public int hashCode() {
        return 31 + (getInstallmentId() != null ? getInstallmentId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InstallmentSettlementHistoryInvoiceFragmentArgs{installmentId=" + this.getInstallmentId() + "}";
    }
}
