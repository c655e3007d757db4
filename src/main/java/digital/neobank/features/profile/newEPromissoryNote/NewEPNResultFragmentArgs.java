/*
 * Holds the result screen's two string arguments, url and id, and converts them between a Bundle,
 * a SavedStateHandle and typed getters. Both factories fill a missing key with a default string
 * and reject a key that is present but null, so every instance they build has both keys with
 * non-null values. toBundle and toSavedStateHandle always write both keys back, so a round trip
 * keeps the same url and id.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import android.os.Bundle;

import java.util.HashMap;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;
import digital.neobank.core.util.CoreUiHelpers;

public class NewEPNResultFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private NewEPNResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach these
     * arguments.
     */
    private NewEPNResultFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static NewEPNResultFragmentArgs fromBundle(Bundle bundle) {
        NewEPNResultFragmentArgs createdObject = new NewEPNResultFragmentArgs();
        // Presence of url is decided by a shared helper given this class and the bundle, while id
        // below uses the bundle's own containsKey. Bundle.getString returns null for a missing or
        // non-string value, so a present key holding null or another type throws instead of using
        // the default.
        if (CoreUiHelpers.hasBundleKey(NewEPNResultFragmentArgs.class, bundle, "url")) {
            String string = bundle.getString("url");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            createdObject.arguments.put("url", string);
        } else {
            // A missing url is not an error; the default is stored so getUrl does not return null
            // for instances from this factory.
            createdObject.arguments.put("url", "");
        }
        if (bundle.containsKey("id")) {
            String string = bundle.getString("id");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            createdObject.arguments.put("id", string);
        } else {
            createdObject.arguments.put("id", "");
        }
        return createdObject;
    }

    public static NewEPNResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NewEPNResultFragmentArgs createdObject = new NewEPNResultFragmentArgs();
        // Same rules as fromBundle, but presence is always checked with the handle's contains, and
        // the stored value is cast to String, so a value of another type throws
        // ClassCastException.
        if (savedStateHandle.contains("url")) {
            String string = (String) savedStateHandle.get("url");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            createdObject.arguments.put("url", string);
        } else {
            createdObject.arguments.put("url", "");
        }
        if (savedStateHandle.contains("id")) {
            String string = (String) savedStateHandle.get("id");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            createdObject.arguments.put("id", string);
        } else {
            createdObject.arguments.put("id", "");
        }
        return createdObject;
    }

    public String getId() {
        return (String) arguments.get("id");
    }

    public String getUrl() {
        return (String) arguments.get("url");
    }

    public Bundle toBundle() {
        // Each key is written whether or not it is in the map, falling back to the default, so
        // fromBundle reading this bundle yields the same url and id.
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("url")) {
            __outBundle.putString("url", (String) arguments.get("url"));
        } else {
            __outBundle.putString("url", "");
        }
        if (arguments.containsKey("id")) {
            __outBundle.putString("id", (String) arguments.get("id"));
        } else {
            __outBundle.putString("id", "");
        }
        return __outBundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("url")) {
            __outSavedStateHandle.set("url", (String) arguments.get("url"));
        } else {
            __outSavedStateHandle.set("url", "");
        }
        if (arguments.containsKey("id")) {
            __outSavedStateHandle.set("id", (String) arguments.get("id"));
        } else {
            __outSavedStateHandle.set("id", "");
        }
        return __outSavedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        NewEPNResultFragmentArgs that = (NewEPNResultFragmentArgs) obj;
        if (arguments.containsKey("url") != that.arguments.containsKey("url"))
            return false;
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
            return false;
        if (arguments.containsKey("id") != that.arguments.containsKey("id"))
            return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with url hash 2 and id hash 3, result is 31*1+2=33, then 33*31+3=1026.
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewEPNResultFragmentArgs{"
                + "url=" + getUrl()
                + ", id=" + getId()
                + "}";
    }
}
