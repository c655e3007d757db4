/*
 * Carries the invoice screen's one required navigation argument, a non-null transaction ID string,
 * kept under the key "transactionId" in a private map. Callers get instances from the two static
 * factories, which read a Bundle or a SavedStateHandle. Both factories throw
 * IllegalArgumentException when the key is absent or its value is null. toBundle and
 * toSavedStateHandle write the value back under the same key, and equals, hashCode and toString
 * all derive from that one value.
 */
package digital.neobank.features.directDebit;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class DirectDebitInvoiceFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; after either factory returns, it holds a non-null "transactionId"
     * entry.
     */
    private final HashMap arguments;

    private DirectDebitInvoiceFragmentArgs() {
        this.arguments = new HashMap();
    }

    private DirectDebitInvoiceFragmentArgs(HashMap map) {
        // Copies the entries into a fresh map rather than keeping the caller's map.
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    public static DirectDebitInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DirectDebitInvoiceFragmentArgs directDebitInvoiceFragmentArgs = new DirectDebitInvoiceFragmentArgs();
        // A missing key and a null value are separate failures with different messages; both throw
        // rather than return args without an ID.
        if (savedStateHandle.contains("transactionId")) {
            String str = (String) savedStateHandle.get("transactionId");
            if (str != null) {
                directDebitInvoiceFragmentArgs.arguments.put("transactionId", str);
                return directDebitInvoiceFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
    }

    public static DirectDebitInvoiceFragmentArgs fromBundle(Bundle bundle) {
        DirectDebitInvoiceFragmentArgs directDebitInvoiceFragmentArgs = new DirectDebitInvoiceFragmentArgs();
        // The presence check goes through CoreUiHelpers.hasBundleKey with this class. getString
        // runs only when that check passes, and a null result still fails.
        if (CoreUiHelpers.hasBundleKey(DirectDebitInvoiceFragmentArgs.class, bundle, "transactionId")) {
            String string = bundle.getString("transactionId");
            if (string != null) {
                directDebitInvoiceFragmentArgs.arguments.put("transactionId", string);
                return directDebitInvoiceFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
    }

    public String getTransactionId() {
        return (String) this.arguments.get("transactionId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Factory-built instances always hold the key, so the ID is always written; the check only
        // skips the write when the map lacks the entry.
        if (this.arguments.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.arguments.get("transactionId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("transactionId")) {
            savedStateHandle.set("transactionId", (String) this.arguments.get("transactionId"));
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DirectDebitInvoiceFragmentArgs directDebitInvoiceFragmentArgs = (DirectDebitInvoiceFragmentArgs) obj;
        // Key presence is compared first, so an instance without the entry never equals one that
        // holds it.
        if (this.arguments.containsKey("transactionId") != directDebitInvoiceFragmentArgs.arguments.containsKey("transactionId")) {
            return false;
        }
        // Null-safe comparison: two null IDs count as equal, otherwise String.equals decides.
        if (getTransactionId() == null ? directDebitInvoiceFragmentArgs.getTransactionId() == null : getTransactionId().equals(directDebitInvoiceFragmentArgs.getTransactionId())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: an ID whose hashCode is 5 gives 31 + 5 = 36, and a null ID gives 31, so equal
        // instances share a hash.
        return 31 + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
    }

    public String toString() {
        return "DirectDebitInvoiceFragmentArgs{transactionId=" + getTransactionId() + "}";
    }
}
