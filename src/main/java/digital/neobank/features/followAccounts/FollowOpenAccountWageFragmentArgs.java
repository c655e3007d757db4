/*
 * Holds one required String navigation argument, "renewCardId", and converts it between a Bundle,
 * a SavedStateHandle and a typed getter. Both factories throw IllegalArgumentException when the
 * key is missing or its value is null, so any instance they return carries a non-null id. The two
 * writers copy that id back out under the same key.
 */
package digital.neobank.features.followAccounts;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class FollowOpenAccountWageFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FollowOpenAccountWageFragmentArgs() {
    }

    private FollowOpenAccountWageFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    public static FollowOpenAccountWageFragmentArgs fromBundle(Bundle bundle) {
        FollowOpenAccountWageFragmentArgs __result = new FollowOpenAccountWageFragmentArgs();
        // Key presence is checked before reading, so an absent key and a key holding null raise
        // different messages.
        if (CoreUiHelpers.hasBundleKey(FollowOpenAccountWageFragmentArgs.class, bundle, "renewCardId")) {
            String renewCardId;
            // getString returns null both for a stored null and for a value that is not a String,
            // and both cases fail the null check below.
            renewCardId = bundle.getString("renewCardId");
            if (renewCardId == null) {
                throw new IllegalArgumentException("Argument \"renewCardId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("renewCardId", renewCardId);
        } else {
            throw new IllegalArgumentException("Required argument \"renewCardId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static FollowOpenAccountWageFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        FollowOpenAccountWageFragmentArgs __result = new FollowOpenAccountWageFragmentArgs();
        if (savedStateHandle.contains("renewCardId")) {
            String renewCardId;
            // Unlike the Bundle path, this cast throws ClassCastException when the stored value is
            // not a String, instead of yielding null.
            renewCardId = (String) savedStateHandle.get("renewCardId");
            if (renewCardId == null) {
                throw new IllegalArgumentException("Argument \"renewCardId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("renewCardId", renewCardId);
        } else {
            throw new IllegalArgumentException("Required argument \"renewCardId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getRenewCardId() {
        return (String) arguments.get("renewCardId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("renewCardId")) {
            String renewCardId = (String) arguments.get("renewCardId");
            __result.putString("renewCardId", renewCardId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("renewCardId")) {
            String renewCardId = (String) arguments.get("renewCardId");
            __result.set("renewCardId", renewCardId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FollowOpenAccountWageFragmentArgs that = (FollowOpenAccountWageFragmentArgs) object;
        // Equality needs matching key presence and equal ids, with nulls treated as equal.
        if (arguments.containsKey("renewCardId") != that.arguments.containsKey("renewCardId")) {
            return false;
        }
        if (getRenewCardId() != null ? !getRenewCardId().equals(that.getRenewCardId()) : that.getRenewCardId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 + id.hashCode(); for example an id of "a", whose hash is 97, yields 128.
        result = 31 * result + (getRenewCardId() != null ? getRenewCardId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FollowOpenAccountWageFragmentArgs{"
                + "renewCardId=" + getRenewCardId()
                + "}";
    }
}
