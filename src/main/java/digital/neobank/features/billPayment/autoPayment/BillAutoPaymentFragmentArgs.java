/*
 * Carries six navigation arguments for the bill auto-payment screen, four strings and two
 * booleans, in a single HashMap and converts them to and from a Bundle or a SavedStateHandle. The
 * two static factories read each key on its own. They put an empty string or false where a key is
 * missing, and they throw IllegalArgumentException where a string key is present but holds null.
 * As a result, instances built by either factory hold all six keys with non-null values. toBundle
 * and toSavedStateHandle write all six keys back out. equals, hashCode and toString all read
 * through the getters, so they see the same map contents.
 */
package digital.neobank.features.billPayment.autoPayment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillAutoPaymentFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a String or a Boolean; the getters cast on read, so a value of
     * any other type under a known key would fail only when it is read.
     */
    private final HashMap arguments = new HashMap();

    private BillAutoPaymentFragmentArgs() {
    }

    /**
     * Copies every entry of the given map; a key the map lacks stays absent, which toBundle and
     * toSavedStateHandle fill with defaults and equals treats as different from a present key.
     */
    private BillAutoPaymentFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * The six keys are handled one after another, and each one is independent of the others; the
     * first string key that is present with a null value aborts the whole build with an exception.
     */
    public static BillAutoPaymentFragmentArgs fromBundle(Bundle bundle) {
        BillAutoPaymentFragmentArgs billAutoPaymentFragmentArgs = new BillAutoPaymentFragmentArgs();
        // Presence of billType is decided by CoreUiHelpers.hasBundleKey with this class passed in,
        // while every other key is checked with Bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(BillAutoPaymentFragmentArgs.class, bundle, "billType")) {
            String string = bundle.getString("billType");
            if (string != null) {
                billAutoPaymentFragmentArgs.arguments.put("billType", string);
            } else {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            }
        } else {
            // The empty-string default means getBillType never returns null on an instance from
            // this factory, even when the caller sent no billType.
            billAutoPaymentFragmentArgs.arguments.put("billType", "");
        }
        // getBoolean returns a primitive, so unlike the string keys there is no null case to
        // reject here.
        if (bundle.containsKey("isFromMyBilling")) {
            billAutoPaymentFragmentArgs.arguments.put("isFromMyBilling", Boolean.valueOf(bundle.getBoolean("isFromMyBilling")));
        } else {
            billAutoPaymentFragmentArgs.arguments.put("isFromMyBilling", Boolean.valueOf(false));
        }
        if (bundle.containsKey("billIdentifier")) {
            String string2 = bundle.getString("billIdentifier");
            if (string2 != null) {
                billAutoPaymentFragmentArgs.arguments.put("billIdentifier", string2);
            } else {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("billIdentifier", "");
        }
        if (bundle.containsKey("billId")) {
            String string3 = bundle.getString("billId");
            if (string3 != null) {
                billAutoPaymentFragmentArgs.arguments.put("billId", string3);
            } else {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("billId", "");
        }
        if (bundle.containsKey("accountId")) {
            String string4 = bundle.getString("accountId");
            if (string4 != null) {
                billAutoPaymentFragmentArgs.arguments.put("accountId", string4);
            } else {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("accountId", "");
        }
        if (bundle.containsKey("isUpdateBillAutoPaymentEnabled")) {
            billAutoPaymentFragmentArgs.arguments.put("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(bundle.getBoolean("isUpdateBillAutoPaymentEnabled")));
        } else {
            billAutoPaymentFragmentArgs.arguments.put("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(false));
        }
        return billAutoPaymentFragmentArgs;
    }

    /**
     * Mirrors fromBundle key for key with the same defaults and null checks, but reads from a
     * SavedStateHandle and casts each value, so a value stored under one of these keys with
     * another type throws ClassCastException.
     */
    public static BillAutoPaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BillAutoPaymentFragmentArgs billAutoPaymentFragmentArgs = new BillAutoPaymentFragmentArgs();
        if (savedStateHandle.contains("billType")) {
            String str = (String) savedStateHandle.get("billType");
            if (str != null) {
                billAutoPaymentFragmentArgs.arguments.put("billType", str);
            } else {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("billType", "");
        }
        if (savedStateHandle.contains("isFromMyBilling")) {
            // The stored Boolean is unboxed to a primitive and then boxed again before it is put
            // in the map.
            boolean fromMyBilling = (Boolean) savedStateHandle.get("isFromMyBilling");
            billAutoPaymentFragmentArgs.arguments.put("isFromMyBilling", Boolean.valueOf(fromMyBilling));
        } else {
            billAutoPaymentFragmentArgs.arguments.put("isFromMyBilling", Boolean.valueOf(false));
        }
        if (savedStateHandle.contains("billIdentifier")) {
            String str2 = (String) savedStateHandle.get("billIdentifier");
            if (str2 != null) {
                billAutoPaymentFragmentArgs.arguments.put("billIdentifier", str2);
            } else {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("billIdentifier", "");
        }
        if (savedStateHandle.contains("billId")) {
            String str3 = (String) savedStateHandle.get("billId");
            if (str3 != null) {
                billAutoPaymentFragmentArgs.arguments.put("billId", str3);
            } else {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("billId", "");
        }
        if (savedStateHandle.contains("accountId")) {
            String str4 = (String) savedStateHandle.get("accountId");
            if (str4 != null) {
                billAutoPaymentFragmentArgs.arguments.put("accountId", str4);
            } else {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
        } else {
            billAutoPaymentFragmentArgs.arguments.put("accountId", "");
        }
        if (savedStateHandle.contains("isUpdateBillAutoPaymentEnabled")) {
            boolean updateEnabled = (Boolean) savedStateHandle.get("isUpdateBillAutoPaymentEnabled");
            billAutoPaymentFragmentArgs.arguments.put("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(updateEnabled));
        } else {
            billAutoPaymentFragmentArgs.arguments.put("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(false));
        }
        return billAutoPaymentFragmentArgs;
    }

    /**
     * Returns the raw map entry, which is non-null for factory-built instances because of the
     * empty-string default.
     */
    public String getAccountId() {
        return (String) this.arguments.get("accountId");
    }

    public String getBillId() {
        return (String) this.arguments.get("billId");
    }

    public String getBillIdentifier() {
        return (String) this.arguments.get("billIdentifier");
    }

    public String getBillType() {
        return (String) this.arguments.get("billType");
    }

    /**
     * Unboxes the stored Boolean, so this relies on the key being present, as both factories
     * ensure.
     */
    public boolean isFromMyBilling() {
        return ((Boolean) this.arguments.get("isFromMyBilling")).booleanValue();
    }

    public boolean isUpdateBillAutoPaymentEnabled() {
        return ((Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled")).booleanValue();
    }

    /**
     * Always writes all six keys, using an empty string or false for any key the map lacks, so the
     * receiving side never finds one missing.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("billType")) {
            bundle.putString("billType", (String) this.arguments.get("billType"));
        } else {
            bundle.putString("billType", "");
        }
        if (this.arguments.containsKey("isFromMyBilling")) {
            bundle.putBoolean("isFromMyBilling", ((Boolean) this.arguments.get("isFromMyBilling")).booleanValue());
        } else {
            bundle.putBoolean("isFromMyBilling", false);
        }
        if (this.arguments.containsKey("billIdentifier")) {
            bundle.putString("billIdentifier", (String) this.arguments.get("billIdentifier"));
        } else {
            bundle.putString("billIdentifier", "");
        }
        if (this.arguments.containsKey("billId")) {
            bundle.putString("billId", (String) this.arguments.get("billId"));
        } else {
            bundle.putString("billId", "");
        }
        if (this.arguments.containsKey("accountId")) {
            bundle.putString("accountId", (String) this.arguments.get("accountId"));
        } else {
            bundle.putString("accountId", "");
        }
        if (this.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
            bundle.putBoolean("isUpdateBillAutoPaymentEnabled", ((Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled")).booleanValue());
        } else {
            bundle.putBoolean("isUpdateBillAutoPaymentEnabled", false);
        }
        return bundle;
    }

    /**
     * Builds a new SavedStateHandle with the same six keys and the same defaults as toBundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("billType")) {
            savedStateHandle.set("billType", (String) this.arguments.get("billType"));
        } else {
            savedStateHandle.set("billType", "");
        }
        if (this.arguments.containsKey("isFromMyBilling")) {
            savedStateHandle.set("isFromMyBilling", Boolean.valueOf(((Boolean) this.arguments.get("isFromMyBilling")).booleanValue()));
        } else {
            savedStateHandle.set("isFromMyBilling", Boolean.valueOf(false));
        }
        if (this.arguments.containsKey("billIdentifier")) {
            savedStateHandle.set("billIdentifier", (String) this.arguments.get("billIdentifier"));
        } else {
            savedStateHandle.set("billIdentifier", "");
        }
        if (this.arguments.containsKey("billId")) {
            savedStateHandle.set("billId", (String) this.arguments.get("billId"));
        } else {
            savedStateHandle.set("billId", "");
        }
        if (this.arguments.containsKey("accountId")) {
            savedStateHandle.set("accountId", (String) this.arguments.get("accountId"));
        } else {
            savedStateHandle.set("accountId", "");
        }
        if (this.arguments.containsKey("isUpdateBillAutoPaymentEnabled")) {
            savedStateHandle.set("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(((Boolean) this.arguments.get("isUpdateBillAutoPaymentEnabled")).booleanValue()));
        } else {
            savedStateHandle.set("isUpdateBillAutoPaymentEnabled", Boolean.valueOf(false));
        }
        return savedStateHandle;
    }

    /**
     * Compares the six keys in a fixed order and returns false at the first one whose presence or
     * value differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BillAutoPaymentFragmentArgs billAutoPaymentFragmentArgs = (BillAutoPaymentFragmentArgs) obj;
        // Key presence is checked before the value because a missing key and a key holding null
        // both read as null through the getter and would otherwise count as equal.
        if (this.arguments.containsKey("billType") != billAutoPaymentFragmentArgs.arguments.containsKey("billType")) {
            return false;
        }
        // Null-aware string comparison: two nulls match, and null never matches a non-null string.
        if (getBillType() == null ? billAutoPaymentFragmentArgs.getBillType() != null : !getBillType().equals(billAutoPaymentFragmentArgs.getBillType())) {
            return false;
        }
        if (this.arguments.containsKey("isFromMyBilling") != billAutoPaymentFragmentArgs.arguments.containsKey("isFromMyBilling")) {
            return false;
        }
        if (isFromMyBilling() != billAutoPaymentFragmentArgs.isFromMyBilling()) {
            return false;
        }
        if (this.arguments.containsKey("billIdentifier") != billAutoPaymentFragmentArgs.arguments.containsKey("billIdentifier")) {
            return false;
        }
        if (getBillIdentifier() == null ? billAutoPaymentFragmentArgs.getBillIdentifier() != null : !getBillIdentifier().equals(billAutoPaymentFragmentArgs.getBillIdentifier())) {
            return false;
        }
        if (this.arguments.containsKey("billId") != billAutoPaymentFragmentArgs.arguments.containsKey("billId")) {
            return false;
        }
        if (getBillId() == null ? billAutoPaymentFragmentArgs.getBillId() != null : !getBillId().equals(billAutoPaymentFragmentArgs.getBillId())) {
            return false;
        }
        if (this.arguments.containsKey("accountId") != billAutoPaymentFragmentArgs.arguments.containsKey("accountId")) {
            return false;
        }
        if (getAccountId() == null ? billAutoPaymentFragmentArgs.getAccountId() != null : !getAccountId().equals(billAutoPaymentFragmentArgs.getAccountId())) {
            return false;
        }
        // For the last key, the presence check and the boolean comparison are joined into a single
        // expression.
        return this.arguments.containsKey("isUpdateBillAutoPaymentEnabled") == billAutoPaymentFragmentArgs.arguments.containsKey("isUpdateBillAutoPaymentEnabled") && isUpdateBillAutoPaymentEnabled() == billAutoPaymentFragmentArgs.isUpdateBillAutoPaymentEnabled();
    }

    /**
     * Folds the six values with multiplier 31: each string adds its hashCode, or 0 for null, and
     * each boolean adds 1 or 0. isUpdateBillAutoPaymentEnabled is added last with no
     * multiplication after it, so flipping it changes the result by exactly 1. isFromMyBilling is
     * multiplied by 31 four more times, so flipping it changes the result by 31^4 = 923521,
     * wrapping in int arithmetic. Unlike equals, key presence is not hashed.
     */
    @Override
    public int hashCode() {
        return (((((((((((getBillType() != null ? getBillType().hashCode() : 0) + 31) * 31) + (isFromMyBilling() ? 1 : 0)) * 31) + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0)) * 31) + (getBillId() != null ? getBillId().hashCode() : 0)) * 31) + (getAccountId() != null ? getAccountId().hashCode() : 0)) * 31) + (isUpdateBillAutoPaymentEnabled() ? 1 : 0);
    }

    /**
     * Lists all six values through the getters in the same order that equals compares them.
     */
    @Override
    public String toString() {
        return "BillAutoPaymentFragmentArgs{billType=" + getBillType() + ", isFromMyBilling=" + isFromMyBilling() + ", billIdentifier=" + getBillIdentifier() + ", billId=" + getBillId() + ", accountId=" + getAccountId() + ", isUpdateBillAutoPaymentEnabled=" + isUpdateBillAutoPaymentEnabled() + "}";
    }
}
