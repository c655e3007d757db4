/*
 * Holds the two navigation arguments of the verify-new-phone screen, newPhoneNumber and requestId,
 * in a private map. It moves them between that map, an Android Bundle and a SavedStateHandle. The
 * factories fromBundle and fromSavedStateHandle require both keys: requestId must be non-null,
 * while newPhoneNumber must be present but may be null. toBundle and toSavedStateHandle write back
 * only the keys the map holds. equals and hashCode compare both values, so args rebuilt from the
 * same inputs compare equal.
 */
package digital.neobank.features.register;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class SignUpVerifyNewPhoneNumberFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. A missing key and a key mapped to null read the same through the
     * getters, but equals counts them as different.
     */
    private final HashMap arguments;

    private SignUpVerifyNewPhoneNumberFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later changes to the passed map do not reach this
     * instance.
     */
    private SignUpVerifyNewPhoneNumberFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    @SuppressWarnings("unchecked")
    public static SignUpVerifyNewPhoneNumberFragmentArgs fromBundle(Bundle bundle) {
        SignUpVerifyNewPhoneNumberFragmentArgs args = new SignUpVerifyNewPhoneNumberFragmentArgs();
        // Presence of newPhoneNumber is decided by CoreUiHelpers.hasBundleKey, while requestId
        // uses bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(SignUpVerifyNewPhoneNumberFragmentArgs.class, bundle, "newPhoneNumber")) {
            args.arguments.put("newPhoneNumber", bundle.getString("newPhoneNumber"));
            if (bundle.containsKey("requestId")) {
                String string = bundle.getString("requestId");
                if (string != null) {
                    args.arguments.put("requestId", string);
                } else {
                    throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"newPhoneNumber\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    public static SignUpVerifyNewPhoneNumberFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SignUpVerifyNewPhoneNumberFragmentArgs args = new SignUpVerifyNewPhoneNumberFragmentArgs();
        if (savedStateHandle.contains("newPhoneNumber")) {
            // No null check here, so a stored null newPhoneNumber is accepted and later returned
            // by getNewPhoneNumber.
            String newPhoneNumber = (String) savedStateHandle.get("newPhoneNumber");
            args.arguments.put("newPhoneNumber", newPhoneNumber);
            if (savedStateHandle.contains("requestId")) {
                String requestId = (String) savedStateHandle.get("requestId");
                if (requestId != null) {
                    args.arguments.put("requestId", requestId);
                    return args;
                }
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"newPhoneNumber\" is missing and does not have an android:defaultValue");
    }

    public String getNewPhoneNumber() {
        return (String) this.arguments.get("newPhoneNumber");
    }

    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    /**
     * Only keys present in the map are written. An instance from the no-argument constructor
     * therefore yields an empty Bundle, which fromBundle would reject.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("newPhoneNumber")) {
            bundle.putString("newPhoneNumber", (String) this.arguments.get("newPhoneNumber"));
        }
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("newPhoneNumber")) {
            savedStateHandle.set("newPhoneNumber", (String) this.arguments.get("newPhoneNumber"));
        }
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (String) this.arguments.get("requestId"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignUpVerifyNewPhoneNumberFragmentArgs that = (SignUpVerifyNewPhoneNumberFragmentArgs) object;
        if (this.arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
            return false;
        }
        // Null-safe comparison: two nulls match, and a null against a non-null value does not.
        if (getNewPhoneNumber() != null ? !getNewPhoneNumber().equals(that.getNewPhoneNumber()) : that.getNewPhoneNumber() != null) {
            return false;
        }
        if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() != null) {
            return getRequestId().equals(that.getRequestId());
        }
        return that.getRequestId() == null;
    }

    @Override
    public int hashCode() {
        int requestIdHash = 0;
        int result = ((getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0) + 31) * 31;
        if (getRequestId() != null) {
            requestIdHash = getRequestId().hashCode();
        }
        return result + requestIdHash;
    }

    @Override
    public String toString() {
        return "SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs{newPhoneNumber=" + getNewPhoneNumber() + ", requestId=" + getRequestId() + "}";
    }
}
