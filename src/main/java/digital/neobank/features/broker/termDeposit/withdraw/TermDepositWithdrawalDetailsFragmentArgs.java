/*
 * Recovers the fullWithdrawal flag that the withdrawal details screen receives, from either a
 * Bundle or a SavedStateHandle, and can write it back to either form. Each factory starts from an
 * empty map and either stores the single key or throws IllegalArgumentException. An instance
 * returned by a factory therefore always holds the flag. equals, hashCode and toString all read
 * the flag through getFullWithdrawal.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class TermDepositWithdrawalDetailsFragmentArgs implements NavArgs {
    /**
     * Starts empty. The factories or the map-copy constructor fill it before the instance is
     * handed out.
     */
    private final HashMap arguments = new HashMap();

    private TermDepositWithdrawalDetailsFragmentArgs() {
    }

    public static TermDepositWithdrawalDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TermDepositWithdrawalDetailsFragmentArgs termDepositWithdrawalDetailsFragmentArgs = new TermDepositWithdrawalDetailsFragmentArgs();
        // The argument has no default, so a missing key is an error rather than a fallback to
        // false.
        if (savedStateHandle.contains("fullWithdrawal")) {
            // The stored value is cast to Boolean and unboxed, so the handle must hold a Boolean
            // under this key.
            boolean fullWithdrawal = ((Boolean) savedStateHandle.get("fullWithdrawal")).booleanValue();
            termDepositWithdrawalDetailsFragmentArgs.arguments.put("fullWithdrawal", fullWithdrawal);
            return termDepositWithdrawalDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fullWithdrawal\" is missing and does not have an android:defaultValue");
    }

    public static TermDepositWithdrawalDetailsFragmentArgs fromBundle(Bundle bundle) {
        TermDepositWithdrawalDetailsFragmentArgs termDepositWithdrawalDetailsFragmentArgs = new TermDepositWithdrawalDetailsFragmentArgs();
        // The presence test is delegated to CoreUiHelpers.hasBundleKey. bundle.getBoolean runs
        // only when that test passes, so a missing key is not read as false.
        if (CoreUiHelpers.hasBundleKey(TermDepositWithdrawalDetailsFragmentArgs.class, bundle, "fullWithdrawal")) {
            termDepositWithdrawalDetailsFragmentArgs.arguments.put("fullWithdrawal", Boolean.valueOf(bundle.getBoolean("fullWithdrawal")));
            return termDepositWithdrawalDetailsFragmentArgs;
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
        TermDepositWithdrawalDetailsFragmentArgs termDepositWithdrawalDetailsFragmentArgs = (TermDepositWithdrawalDetailsFragmentArgs) obj;
        // Equal when both instances hold the key and their flags match. Because the factories
        // always set the key, this amounts to comparing the flag.
        if (this.arguments.containsKey("fullWithdrawal") == termDepositWithdrawalDetailsFragmentArgs.arguments.containsKey("fullWithdrawal")) {
            return getFullWithdrawal() == termDepositWithdrawalDetailsFragmentArgs.getFullWithdrawal();
        }
        return false;
    }

    public boolean getFullWithdrawal() {
        return (Boolean) this.arguments.get("fullWithdrawal");
    }

    @Override
    public int hashCode() {
        // Gives 32 for a full withdrawal and 31 otherwise, which stays consistent with equals
        // comparing only the flag.
        return 31 + (getFullWithdrawal() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key only when present, so toBundle followed by fromBundle returns an equal
        // instance.
        if (this.arguments.containsKey("fullWithdrawal")) {
            bundle.putBoolean("fullWithdrawal", (Boolean) this.arguments.get("fullWithdrawal"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fullWithdrawal")) {
            boolean fullWithdrawal = ((Boolean) this.arguments.get("fullWithdrawal")).booleanValue();
            // Uses the same key that fromSavedStateHandle reads, so the two methods round-trip the
            // flag.
            savedStateHandle.set("fullWithdrawal", fullWithdrawal);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TermDepositWithdrawalDetailsFragmentArgs{fullWithdrawal=" + getFullWithdrawal() + "}";
    }

    /**
     * Copies the given entries into this instance's own map, so later changes to the passed map do
     * not reach it.
     */
    private TermDepositWithdrawalDetailsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
