/*
 * Holds the required navigation argument advanceMoneyId, a non-null string, read from a Bundle or
 * a SavedStateHandle and written back to either form. Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null. The instances they produce
 * therefore always hold a non-null id, which equals, hashCode and toString compare, hash and
 * print.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InstallmentListFragmentArgs implements NavArgs {
    private final HashMap values;

    private InstallmentListFragmentArgs() {
        this.values = new HashMap();
    }

    public static InstallmentListFragmentArgs fromBundle(Bundle bundle) {
        InstallmentListFragmentArgs installmentLoanInstallmentListFragmentArgs = new InstallmentListFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(InstallmentListFragmentArgs.class, bundle, "advanceMoneyId")) {
            throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("advanceMoneyId");
        // Bundle.getString returns null both for an absent key and for a key stored as null. The
        // earlier presence check means a null here can only be the second case.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
        }
        installmentLoanInstallmentListFragmentArgs.values.put("advanceMoneyId", string);
        return installmentLoanInstallmentListFragmentArgs;
    }

    public static InstallmentListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InstallmentListFragmentArgs installmentLoanInstallmentListFragmentArgs = new InstallmentListFragmentArgs();
        if (!savedStateHandle.contains("advanceMoneyId")) {
            throw new IllegalArgumentException("Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException for a value that is not a String, before the null
        // check runs.
        String str = (String) savedStateHandle.get("advanceMoneyId");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
        }
        installmentLoanInstallmentListFragmentArgs.values.put("advanceMoneyId", str);
        return installmentLoanInstallmentListFragmentArgs;
    }

    public String getAdvanceMoneyId() {
        // Returns null when the key is absent; equals and hashCode handle that case explicitly.
        return (String) this.values.get("advanceMoneyId");
    }

    public Bundle packToBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("advanceMoneyId")) {
            bundle.putString("advanceMoneyId", (String) this.values.get("advanceMoneyId"));
        }
        return bundle;
    }

    public SavedStateHandle packToSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("advanceMoneyId")) {
            savedStateHandle.set("advanceMoneyId", (String) this.values.get("advanceMoneyId"));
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
        InstallmentListFragmentArgs installmentLoanInstallmentListFragmentArgs = (InstallmentListFragmentArgs) obj;
        if (this.values.containsKey("advanceMoneyId") != installmentLoanInstallmentListFragmentArgs.values.containsKey("advanceMoneyId")) {
            return false;
        }
        // Two instances are equal when both lack the key or both hold equal ids. Two null ids
        // compare equal.
        return getAdvanceMoneyId() == null ? installmentLoanInstallmentListFragmentArgs.getAdvanceMoneyId() == null : getAdvanceMoneyId().equals(installmentLoanInstallmentListFragmentArgs.getAdvanceMoneyId());
    }

    @Override
    public int hashCode() {
        // Adds the id's hash to 31, using 0 for a null id, so an instance without an id hashes to
        // 31.
        return 31 + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InstallmentLoanInstallmentListFragmentArgs{advanceMoneyId=" + getAdvanceMoneyId() + "}";
    }

    /**
     * Copies entries into a new map, so the source map can change afterwards without affecting
     * this instance.
     */
    private InstallmentListFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }
}
