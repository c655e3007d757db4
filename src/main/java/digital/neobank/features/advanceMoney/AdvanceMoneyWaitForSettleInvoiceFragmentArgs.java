/*
 * Holds the required trackingCode argument for the wait-for-settle invoice screen. It converts
 * that argument between a Bundle, a SavedStateHandle and this typed object. Both factory methods
 * reject a missing key and a null value with IllegalArgumentException, so an instance built
 * through them always holds a non-null code. toBundle and toSavedStateHandle write the code back
 * under the same "trackingCode" key that AdvanceMoneyDirections.ActionToWaitForSettleScreen puts
 * into its Bundle.
 */
package digital.neobank.features.advanceMoney;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AdvanceMoneyWaitForSettleInvoiceFragmentArgs implements NavArgs {
    /**
     * Read by every accessor. The key is absent only in an instance created by a private
     * constructor without values.
     */
    private final HashMap arguments = new HashMap();

    private AdvanceMoneyWaitForSettleInvoiceFragmentArgs() {
    }

    public static AdvanceMoneyWaitForSettleInvoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AdvanceMoneyWaitForSettleInvoiceFragmentArgs advanceMoneyWaitForSettleInvoiceFragmentArgs = new AdvanceMoneyWaitForSettleInvoiceFragmentArgs();
        // Key presence is checked before the value is read, so a missing key and an explicit null
        // produce different messages.
        if (!savedStateHandle.contains("trackingCode")) {
            throw new IllegalArgumentException("Required argument \"trackingCode\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedStateHandle.get("trackingCode");
        if (str != null) {
            advanceMoneyWaitForSettleInvoiceFragmentArgs.arguments.put("trackingCode", str);
            return advanceMoneyWaitForSettleInvoiceFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
    }

    public static AdvanceMoneyWaitForSettleInvoiceFragmentArgs fromBundle(Bundle bundle) {
        AdvanceMoneyWaitForSettleInvoiceFragmentArgs advanceMoneyWaitForSettleInvoiceFragmentArgs = new AdvanceMoneyWaitForSettleInvoiceFragmentArgs();
        // A false result from the helper is treated as the key being absent and throws.
        if (!CoreUiHelpers.hasBundleKey(AdvanceMoneyWaitForSettleInvoiceFragmentArgs.class, bundle, "trackingCode")) {
            throw new IllegalArgumentException("Required argument \"trackingCode\" is missing and does not have an android:defaultValue");
        }
        // getString returns null when the key holds a non-string value, which then fails the null
        // check below.
        String string = bundle.getString("trackingCode");
        if (string != null) {
            advanceMoneyWaitForSettleInvoiceFragmentArgs.arguments.put("trackingCode", string);
            return advanceMoneyWaitForSettleInvoiceFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
    }

    public String getTrackingCode() {
        return (String) this.arguments.get("trackingCode");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes nothing when the key is absent, so the Bundle is empty only for an instance not
        // built by the factories.
        if (this.arguments.containsKey("trackingCode")) {
            bundle.putString("trackingCode", (String) this.arguments.get("trackingCode"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle, so a round trip through either form keeps the same key and value.
        if (this.arguments.containsKey("trackingCode")) {
            savedStateHandle.set("trackingCode", (String) this.arguments.get("trackingCode"));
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
        AdvanceMoneyWaitForSettleInvoiceFragmentArgs advanceMoneyWaitForSettleInvoiceFragmentArgs = (AdvanceMoneyWaitForSettleInvoiceFragmentArgs) obj;
        if (this.arguments.containsKey("trackingCode") != advanceMoneyWaitForSettleInvoiceFragmentArgs.arguments.containsKey("trackingCode")) {
            return false;
        }
        if (getTrackingCode() != null) {
            if (!getTrackingCode().equals(advanceMoneyWaitForSettleInvoiceFragmentArgs.getTrackingCode())) {
                return false;
            }
        } else if (advanceMoneyWaitForSettleInvoiceFragmentArgs.getTrackingCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: code "A" hashes to 31 + 65 = 96, and a null code gives 31. No action id enters
        // because arguments carry none.
        return 31 + (getTrackingCode() != null ? getTrackingCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AdvanceMoneyWatiForSettleInvoiceFragmentArgs{trackingCode=" + getTrackingCode() + "}";
    }

    /**
     * Copies every entry of the given map into the new instance's own map.
     */
    private AdvanceMoneyWaitForSettleInvoiceFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
