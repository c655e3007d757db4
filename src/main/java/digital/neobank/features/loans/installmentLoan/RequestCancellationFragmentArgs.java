/*
 * Carries one boolean navigation argument, isGuarantorRequired, in a private map. The fromBundle
 * and fromSavedStateHandle factories read it and store false when the key is absent. toBundle and
 * toSavedStateHandle write it back under the same key, so a round trip keeps the value. equals and
 * hashCode look only at that entry.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RequestCancellationFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Each factory puts isGuarantorRequired, so getIsGuarantorRequired
     * finds a value on instances they build.
     */
    private final HashMap arguments;

    private RequestCancellationFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static RequestCancellationFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        RequestCancellationFragmentArgs requestCancellationFragmentArgs = new RequestCancellationFragmentArgs();
        if (savedStateHandle.contains("isGuarantorRequired")) {
            Boolean bool = (Boolean) savedStateHandle.get("isGuarantorRequired");
            // unboxing fails on a null value
            requestCancellationFragmentArgs.arguments.put("isGuarantorRequired", Boolean.valueOf(bool.booleanValue()));
        } else {
            requestCancellationFragmentArgs.arguments.put("isGuarantorRequired", Boolean.valueOf(false));
        }
        return requestCancellationFragmentArgs;
    }

    public static RequestCancellationFragmentArgs fromBundle(Bundle bundle) {
        RequestCancellationFragmentArgs requestCancellationFragmentArgs = new RequestCancellationFragmentArgs();
        // The presence check goes through CoreUiHelpers.hasBundleKey; getBoolean itself also
        // yields false for a missing or non-boolean entry.
        if (CoreUiHelpers.hasBundleKey(RequestCancellationFragmentArgs.class, bundle, "isGuarantorRequired")) {
            requestCancellationFragmentArgs.arguments.put("isGuarantorRequired", Boolean.valueOf(bundle.getBoolean("isGuarantorRequired")));
        } else {
            requestCancellationFragmentArgs.arguments.put("isGuarantorRequired", Boolean.valueOf(false));
        }
        return requestCancellationFragmentArgs;
    }

    /**
     * Unboxes the stored entry, so it relies on a factory having put the key; a missing entry
     * would unbox null.
     */
    public boolean getIsGuarantorRequired() {
        return ((Boolean) this.arguments.get("isGuarantorRequired")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The else branch mirrors the factories' default, so the bundle always holds the key.
        if (this.arguments.containsKey("isGuarantorRequired")) {
            bundle.putBoolean("isGuarantorRequired", ((Boolean) this.arguments.get("isGuarantorRequired")).booleanValue());
        } else {
            bundle.putBoolean("isGuarantorRequired", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Same rule as toBundle: the key is always written, with false when it is absent.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isGuarantorRequired")) {
            savedStateHandle.set("isGuarantorRequired", Boolean.valueOf(((Boolean) this.arguments.get("isGuarantorRequired")).booleanValue()));
        } else {
            savedStateHandle.set("isGuarantorRequired", Boolean.valueOf(false));
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RequestCancellationFragmentArgs requestCancellationFragmentArgs = (RequestCancellationFragmentArgs) obj;
        // Equal only when both hold the key or both lack it, and getIsGuarantorRequired gives the
        // same value on both.
        return this.arguments.containsKey("isGuarantorRequired") == requestCancellationFragmentArgs.arguments.containsKey("isGuarantorRequired") && getIsGuarantorRequired() == requestCancellationFragmentArgs.getIsGuarantorRequired();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 31 plus 1 for true or 0 for false, giving 32 or 31; this agrees with equals because only
        // this value is compared.
        return 31 + (getIsGuarantorRequired() ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "InstallmentLoanRequestCancellationFragmentArgs{isGuarantorRequired=" + getIsGuarantorRequired() + "}";
    }

    /**
     * Copies the given entries into a fresh HashMap, so later changes to the source map do not
     * reach this instance.
     */
    private RequestCancellationFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
