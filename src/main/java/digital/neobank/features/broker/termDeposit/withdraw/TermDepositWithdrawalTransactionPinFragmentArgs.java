/*
 * Recovers the fullWithdrawal flag delivered to the transaction PIN screen, from a Bundle or a
 * SavedStateHandle, and converts it back to either form. Both factories begin with an empty map.
 * They either add the flag or throw IllegalArgumentException because the argument has no default.
 * Every instance the factories return therefore carries the flag that equals, hashCode, toString
 * and the converters read.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositWithdrawalTransactionPinFragmentArgs implements NavArgs {
    /**
     * Holds at most one entry, fullWithdrawal, which the factories or the copy constructor put in.
     */
    private final HashMap arguments = new HashMap();

    private TermDepositWithdrawalTransactionPinFragmentArgs() {
    }

    public static TermDepositWithdrawalTransactionPinFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TermDepositWithdrawalTransactionPinFragmentArgs termDepositWithdrawalTransactionPinFragmentArgs = new TermDepositWithdrawalTransactionPinFragmentArgs();
        // A missing key throws instead of defaulting. The screen cannot proceed without knowing
        // whether the withdrawal is full.
        if (savedStateHandle.contains("fullWithdrawal")) {
            // Casts the stored object to Boolean before unboxing, so a value of another type under
            // this key fails here.
            boolean fullWithdrawal = ((Boolean) savedStateHandle.get("fullWithdrawal")).booleanValue();
            termDepositWithdrawalTransactionPinFragmentArgs.arguments.put("fullWithdrawal", fullWithdrawal);
            return termDepositWithdrawalTransactionPinFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fullWithdrawal\" is missing and does not have an android:defaultValue");
    }

    public static TermDepositWithdrawalTransactionPinFragmentArgs fromBundle(Bundle bundle) {
        TermDepositWithdrawalTransactionPinFragmentArgs termDepositWithdrawalTransactionPinFragmentArgs = new TermDepositWithdrawalTransactionPinFragmentArgs();
        // Relies on CoreUiHelpers.hasBundleKey to decide presence. getBoolean is only reached once
        // the key is confirmed, so its false default for absent keys never applies.
        if (CoreUiHelpers.hasBundleKey(TermDepositWithdrawalTransactionPinFragmentArgs.class, bundle, "fullWithdrawal")) {
            termDepositWithdrawalTransactionPinFragmentArgs.arguments.put("fullWithdrawal", Boolean.valueOf(bundle.getBoolean("fullWithdrawal")));
            return termDepositWithdrawalTransactionPinFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fullWithdrawal\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TermDepositWithdrawalTransactionPinFragmentArgs termDepositWithdrawalTransactionPinFragmentArgs = (TermDepositWithdrawalTransactionPinFragmentArgs) obj;
        // First requires both sides to agree on having the key, then compares the flags. Since
        // factory-built instances always have the key, the flag decides.
        if (this.arguments.containsKey("fullWithdrawal") == termDepositWithdrawalTransactionPinFragmentArgs.arguments.containsKey("fullWithdrawal")) {
            return getFullWithdrawal() == termDepositWithdrawalTransactionPinFragmentArgs.getFullWithdrawal();
        }
        return false;
    }

    public boolean getFullWithdrawal() {
        return (Boolean) this.arguments.get("fullWithdrawal");
    }

    @Override
    public int hashCode() {
        // Gives 31 + 1 = 32 when fullWithdrawal is true and 31 when it is false, matching equals.
        return 31 + (getFullWithdrawal() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Only a present key is written. A Bundle from here, passed back to fromBundle, yields an
        // equal instance.
        if (this.arguments.containsKey("fullWithdrawal")) {
            bundle.putBoolean("fullWithdrawal", (Boolean) this.arguments.get("fullWithdrawal"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fullWithdrawal")) {
            boolean fullWithdrawal = ((Boolean) this.arguments.get("fullWithdrawal")).booleanValue();
            // Stores under the same key fromSavedStateHandle reads, keeping the two directions of
            // conversion symmetric.
            savedStateHandle.set("fullWithdrawal", fullWithdrawal);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TermDepositWithdrawalTransactionPinFragmentArgs{fullWithdrawal=" + getFullWithdrawal() + "}";
    }

    /**
     * Copies the entries from the given map, so the new instance does not share the caller's map.
     */
    private TermDepositWithdrawalTransactionPinFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
