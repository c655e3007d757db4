/*
 * Holds the two required string arguments of the transfer type selection screen, destinationSheba
 * and amount, and converts them between a Bundle, a SavedStateHandle and this object. Both
 * factories check the arguments in a fixed order and throw IllegalArgumentException on the first
 * one that is missing or null, so any instance they return holds both as non-null strings.
 * toBundle and toSavedState write back only the keys present, so a round trip gives an equal
 * object; equals and hashCode compare both values.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class IntraBanksTypeSelectionFragmentArgs implements NavArgs {
    /**
     * Maps argument name to String value; only keys that were supplied are present.
     */
    private final HashMap values = new HashMap();

    private IntraBanksTypeSelectionFragmentArgs() {
    }

    private IntraBanksTypeSelectionFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    public static IntraBanksTypeSelectionFragmentArgs fromBundle(Bundle bundle) {
        IntraBanksTypeSelectionFragmentArgs intraBanksTypeSelectionFragmentArgs = new IntraBanksTypeSelectionFragmentArgs();
        // Checks run destinationSheba first, then amount. For example, a bundle with
        // destinationSheba set but no amount key fails with the amount-is-missing message, and a
        // bundle lacking both keys reports destinationSheba.
        if (CoreUiHelpers.hasBundleKey(IntraBanksTypeSelectionFragmentArgs.class, bundle, "destinationSheba")) {
            String string = bundle.getString("destinationSheba");
            // getString yields null both for a key mapped to null and for a value that is not a
            // String, and this check rejects both as a null value.
            if (string != null) {
                intraBanksTypeSelectionFragmentArgs.values.put("destinationSheba", string);
                // amount is tested with plain containsKey, not with the helper used for
                // destinationSheba.
                if (bundle.containsKey("amount")) {
                    String string2 = bundle.getString("amount");
                    if (string2 != null) {
                        intraBanksTypeSelectionFragmentArgs.values.put("amount", string2);
                        return intraBanksTypeSelectionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"destinationSheba\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"destinationSheba\" is missing and does not have an android:defaultValue");
    }

    public static IntraBanksTypeSelectionFragmentArgs fromSavedState(SavedStateHandle savedStateHandle) {
        IntraBanksTypeSelectionFragmentArgs intraBanksTypeSelectionFragmentArgs = new IntraBanksTypeSelectionFragmentArgs();
        // Uses the same order and messages as fromBundle, so callers get the same errors whichever
        // source is used.
        if (savedStateHandle.contains("destinationSheba")) {
            // A stored value that is not a String makes this cast throw ClassCastException instead
            // of the argument error.
            String str = (String) savedStateHandle.get("destinationSheba");
            if (str != null) {
                intraBanksTypeSelectionFragmentArgs.values.put("destinationSheba", str);
                if (savedStateHandle.contains("amount")) {
                    String str2 = (String) savedStateHandle.get("amount");
                    if (str2 != null) {
                        intraBanksTypeSelectionFragmentArgs.values.put("amount", str2);
                        return intraBanksTypeSelectionFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"destinationSheba\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"destinationSheba\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntraBanksTypeSelectionFragmentArgs intraBanksTypeSelectionFragmentArgs = (IntraBanksTypeSelectionFragmentArgs) obj;
        if (this.values.containsKey("destinationSheba") != intraBanksTypeSelectionFragmentArgs.values.containsKey("destinationSheba")) {
            return false;
        }
        // Values are compared with equals, and two nulls count as equal.
        if (getDestinationSheba() == null ? intraBanksTypeSelectionFragmentArgs.getDestinationSheba() != null : !getDestinationSheba().equals(intraBanksTypeSelectionFragmentArgs.getDestinationSheba())) {
            return false;
        }
        if (this.values.containsKey("amount") != intraBanksTypeSelectionFragmentArgs.values.containsKey("amount")) {
            return false;
        }
        return getAmount() == null ? intraBanksTypeSelectionFragmentArgs.getAmount() == null : getAmount().equals(intraBanksTypeSelectionFragmentArgs.getAmount());
    }

    public String getAmount() {
        return (String) this.values.get("amount");
    }

    public String getDestinationSheba() {
        return (String) this.values.get("destinationSheba");
    }

    @Override
    public int hashCode() {
        // Worked example: destinationSheba "a" (hash 97) and amount "5" (hash 53) give (97 + 31) *
        // 31 + 53 = 4021; a null value adds 0.
        return (((getDestinationSheba() != null ? getDestinationSheba().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Absent keys are skipped, so the bundle holds only what this object holds.
        if (this.values.containsKey("destinationSheba")) {
            bundle.putString("destinationSheba", (String) this.values.get("destinationSheba"));
        }
        if (this.values.containsKey("amount")) {
            bundle.putString("amount", (String) this.values.get("amount"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedState() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("destinationSheba")) {
            savedStateHandle.set("destinationSheba", (String) this.values.get("destinationSheba"));
        }
        if (this.values.containsKey("amount")) {
            savedStateHandle.set("amount", (String) this.values.get("amount"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntraBanksTransactionTypeSelectionFragmentArgs{destinationSheba=");
        sb.append(getDestinationSheba());
        sb.append(", amount=");
        sb.append(getAmount());
        sb.append("}");
        return sb.toString();
    }
}
