/*
 * Reads the invoice screen's single optional url argument from a Bundle or a SavedStateHandle,
 * storing an empty string when it is absent. It can write the value back out in either form. A key
 * that is present but holds null throws IllegalArgumentException instead of taking the default.
 * equals and hashCode use only the url.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ChargePackageInvoiceFragmentArgs implements NavArgs {
    /**
     * Map with at most the url entry, which each factory always fills.
     */
    private final HashMap arguments = new HashMap();

    private ChargePackageInvoiceFragmentArgs() {
    }

    private ChargePackageInvoiceFragmentArgs(HashMap argumentsMap) {
        // Copies the given entries without the null check the factories apply.
        this.arguments.putAll(argumentsMap);
    }

    public static ChargePackageInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChargePackageInvoiceFragmentArgs __result = new ChargePackageInvoiceFragmentArgs();
        // Only a missing key falls back to the empty string; a present key with a null value is
        // rejected below.
        if (savedStateHandle.contains("url")) {
            String url = (String) savedStateHandle.get("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            __result.arguments.put("url", "");
        }
        return __result;
    }

    public static ChargePackageInvoiceFragmentArgs fromBundle(Bundle bundle) {
        ChargePackageInvoiceFragmentArgs __result = new ChargePackageInvoiceFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey, and the value is then read with
        // getString.
        if (CoreUiHelpers.hasBundleKey(ChargePackageInvoiceFragmentArgs.class, bundle, "url")) {
            String url = bundle.getString("url");
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            __result.arguments.put("url", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
        // Never null for instances from either factory, since both always store a string.
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances from the factories always have url, so the else branch is reached only for
        // instances from the copy constructor.
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.putString("url", url);
        } else {
            __result.putString("url", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same key to a new SavedStateHandle, so fromSavedStateHandle can read it back
        // unchanged.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.set("url", url);
        } else {
            __result.set("url", "");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChargePackageInvoiceFragmentArgs that = (ChargePackageInvoiceFragmentArgs) object;
        // Presence is compared before value, so an instance without url never equals one that has
        // it.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        // Unlike the navigation builders, no action id takes part; two args objects are equal when
        // their url matches.
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int __result = 1;
        // Hash over url alone; a null url gives 31*1+0 = 31.
        __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "ChargePackageInvoiceFragmentArgs{"
                + "url=" + getUrl()
                + "}";
    }
}
