/*
 * Reads the charge package screen's arguments from either a Bundle or a SavedStateHandle, checks
 * them, and keeps them in a private map. It can also write them back out in either form.
 * phoneNumber is optional and defaults to an empty string, while accountId is required and its
 * absence throws IllegalArgumentException. As a result, every instance built by the two factories
 * holds both keys. equals and hashCode compare only those two values.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ChargePackageArgs implements NavArgs {
    /**
     * Map from argument name to value, filled only by the factories or by the copy constructor.
     */
    private final HashMap arguments = new HashMap();

    private ChargePackageArgs() {
    }

    private ChargePackageArgs(HashMap argumentsMap) {
        // Copies entries without the checks the factories apply, so an instance built this way may
        // lack accountId; getAccountId would then fail to unbox null.
        this.arguments.putAll(argumentsMap);
    }

    public static ChargePackageArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChargePackageArgs __result = new ChargePackageArgs();
        // A key that is present but holds null is treated as an error, not replaced by the
        // default; only a missing key gets the empty string.
        if (savedStateHandle.contains("phoneNumber")) {
            String phoneNumber = (String) savedStateHandle.get("phoneNumber");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            __result.arguments.put("phoneNumber", "");
        }
        if (savedStateHandle.contains("accountId")) {
            // Casts to Long and unboxes, so the stored value must be a Long, as putLong or a Long
            // set through toSavedStateHandle produces.
            long accountId = ((Long) savedStateHandle.get("accountId")).longValue();
            __result.arguments.put("accountId", Long.valueOf(accountId));
        } else {
            // No default exists for accountId, so leaving it out of the navigation arguments makes
            // construction fail.
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static ChargePackageArgs fromBundle(Bundle bundle) {
        ChargePackageArgs __result = new ChargePackageArgs();
        // Whether phoneNumber is present is decided by CoreUiHelpers.hasBundleKey, while accountId
        // below uses Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(ChargePackageArgs.class, bundle, "phoneNumber")) {
            String phoneNumber = bundle.getString("phoneNumber");
            // getString returns null for an explicit null value, which is rejected just as in
            // fromSavedStateHandle.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            __result.arguments.put("phoneNumber", "");
        }
        if (bundle.containsKey("accountId")) {
            // Presence was checked first because getLong returns 0 for a missing key, which cannot
            // be told apart from a real id of 0.
            long accountId = bundle.getLong("accountId");
            __result.arguments.put("accountId", Long.valueOf(accountId));
        } else {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getAccountId() {
        // Unboxes the stored Long; instances from either factory always have this key.
        return ((Long) arguments.get("accountId")).longValue();
    }

    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
        return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Through the factories, phoneNumber is always present; the empty-string branch matters
        // only for instances built by the copy constructor.
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.putString("phoneNumber", phoneNumber);
        } else {
            __result.putString("phoneNumber", "");
        }
        // accountId is written only if present, mirroring the builder's getArguments, so an
        // instance from the copy constructor without it produces a Bundle that fromBundle would
        // reject.
        if (arguments.containsKey("accountId")) {
            Long accountId = (Long) arguments.get("accountId");
            __result.putLong("accountId", accountId.longValue());
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Same key rules as toBundle, but written to a new SavedStateHandle, so the result can be
        // read back by fromSavedStateHandle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.set("phoneNumber", phoneNumber);
        } else {
            __result.set("phoneNumber", "");
        }
        if (arguments.containsKey("accountId")) {
            Long accountId = (Long) arguments.get("accountId");
            // The long is boxed back to a Long on set, which is the type fromSavedStateHandle
            // casts to.
            __result.set("accountId",accountId.longValue());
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
        ChargePackageArgs that = (ChargePackageArgs) object;
        // Presence is compared before value for each key, so a missing key and a present one never
        // compare equal.
        if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
            return false;
        }
        if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
            return false;
        }
        // Compares the primitive values; reaching here with accountId absent on both sides would
        // fail when getAccountId unboxes null.
        if (getAccountId() != that.getAccountId()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        // Folds the 64-bit id into an int as v ^ (v >>> 32); for example, accountId 7 contributes
        // 7, so with a null phone number the hash is 31*(31*1+0)+7 = 968.
        __result = 31 * __result + (int)(getAccountId() ^ (getAccountId() >>> 32));
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        return "ChargePackageFragmentArgs{"
                + "phoneNumber=" + getPhoneNumber()
                + ", accountId=" + getAccountId()
                + "}";
    }
}
