/*
 * Holds the single string argument sejamWebsiteUrl for InquirySejamFailedFragment and converts it
 * between a Bundle, a SavedStateHandle and this object. The value lives in a private map keyed by
 * the argument name. The two static readers fill that map, and the getter, the writers, equals and
 * hashCode read it back. A missing argument becomes an empty string both on the way in and on the
 * way out, while a present but null value is rejected.
 */
package digital.neobank.features.broker.Inquiry;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InquirySejamFailedFragmentArgs implements NavArgs {
    /**
     * Maps the argument name to its value, so equals can tell an absent key apart from a stored
     * value.
     */
    private final HashMap values;

    private InquirySejamFailedFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given entries into a new map, so later puts into the passed map do not reach this
     * object.
     */
    private InquirySejamFailedFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static InquirySejamFailedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InquirySejamFailedFragmentArgs inquirySejamFailedFragmentArgs = new InquirySejamFailedFragmentArgs();
        // There are three cases here: a missing key stores "", a key holding a string stores that
        // string, and a key holding null throws IllegalArgumentException.
        if (savedStateHandle.contains("sejamWebsiteUrl")) {
            String str = (String) savedStateHandle.get("sejamWebsiteUrl");
            if (str != null) {
                inquirySejamFailedFragmentArgs.values.put("sejamWebsiteUrl", str);
            } else {
                throw new IllegalArgumentException("Argument \"sejamWebsiteUrl\" is marked as non-null but was passed a null value.");
            }
        } else {
            inquirySejamFailedFragmentArgs.values.put("sejamWebsiteUrl", "");
        }
        return inquirySejamFailedFragmentArgs;
    }

    public static InquirySejamFailedFragmentArgs fromBundle(Bundle bundle) {
        InquirySejamFailedFragmentArgs inquirySejamFailedFragmentArgs = new InquirySejamFailedFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey. The null and default rules are the
        // same as in fromSavedStateHandle.
        if (CoreUiHelpers.hasBundleKey(InquirySejamFailedFragmentArgs.class, bundle, "sejamWebsiteUrl")) {
            String string = bundle.getString("sejamWebsiteUrl");
            if (string != null) {
                inquirySejamFailedFragmentArgs.values.put("sejamWebsiteUrl", string);
            } else {
                throw new IllegalArgumentException("Argument \"sejamWebsiteUrl\" is marked as non-null but was passed a null value.");
            }
        } else {
            inquirySejamFailedFragmentArgs.values.put("sejamWebsiteUrl", "");
        }
        return inquirySejamFailedFragmentArgs;
    }

    public String getSejamWebsiteUrl() {
        // Returns null only if the key was never put, and both static readers always put it.
        return (String) this.values.get("sejamWebsiteUrl");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The else branch writes the same empty default the readers use, so an unset value comes
        // back as "" after a round trip through a Bundle.
        if (this.values.containsKey("sejamWebsiteUrl")) {
            bundle.putString("sejamWebsiteUrl", (String) this.values.get("sejamWebsiteUrl"));
        } else {
            bundle.putString("sejamWebsiteUrl", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle: the stored string if the key is present, otherwise "".
        if (this.values.containsKey("sejamWebsiteUrl")) {
            savedStateHandle.set("sejamWebsiteUrl", (String) this.values.get("sejamWebsiteUrl"));
        } else {
            savedStateHandle.set("sejamWebsiteUrl", "");
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            InquirySejamFailedFragmentArgs inquirySejamFailedFragmentArgs = (InquirySejamFailedFragmentArgs) obj;
            // Key presence is compared first, so an object lacking the key differs from one
            // holding "", even though both hash to the same number.
            if (this.values.containsKey("sejamWebsiteUrl") != inquirySejamFailedFragmentArgs.values.containsKey("sejamWebsiteUrl")) {
                return false;
            }
            if (getSejamWebsiteUrl() == null ? inquirySejamFailedFragmentArgs.getSejamWebsiteUrl() != null : !getSejamWebsiteUrl().equals(inquirySejamFailedFragmentArgs.getSejamWebsiteUrl())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null URL gives 31 + 0 = 31, and "" also gives 31 because "".hashCode() is 0.
        return 31 + (getSejamWebsiteUrl() != null ? getSejamWebsiteUrl().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InquirySejamFailedFragmentArgs{sejamWebsiteUrl=" + getSejamWebsiteUrl() + "}";
    }
}
