/*
 * Carries the one required boolean argument "canInit" for the show-national-card-photo screen. The
 * value is read from a Bundle or a SavedStateHandle and written back under the same key. Both
 * factories throw IllegalArgumentException when the key is absent. There is no null check on the
 * Bundle path because the value is read as a primitive boolean.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentShowNationalCardPhotoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProfileDocumentShowNationalCardPhotoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ProfileDocumentShowNationalCardPhotoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileDocumentShowNationalCardPhotoFragmentArgs fromBundle(
            @NonNull Bundle bundle) {
        ProfileDocumentShowNationalCardPhotoFragmentArgs __result =
                new ProfileDocumentShowNationalCardPhotoFragmentArgs();
        if (CoreUiHelpers
                .hasBundleKey(ProfileDocumentShowNationalCardPhotoFragmentArgs.class, bundle,
                        "canInit")) {
            // getBoolean returns false when the stored value is not a boolean, so a wrongly typed
            // entry reads as false instead of failing.
            boolean canInit = bundle.getBoolean("canInit");
            __result.arguments.put("canInit", canInit);
        } else {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does "
                    + "not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileDocumentShowNationalCardPhotoFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ProfileDocumentShowNationalCardPhotoFragmentArgs __result =
                new ProfileDocumentShowNationalCardPhotoFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            // Unboxing a null stored value throws NullPointerException, and a value of another
            // type throws ClassCastException. Neither is caught here.
            boolean canInit = (boolean) savedStateHandle.get("canInit");
            __result.arguments.put("canInit", canInit);
        } else {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does "
                    + "not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
        // Unboxing throws NullPointerException if the key is absent. The factories prevent that,
        // and equals, hashCode and toString all rely on it.
        return (boolean) arguments.get("canInit");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("canInit")) {
            boolean canInit = (boolean) arguments.get("canInit");
            __result.putBoolean("canInit", canInit);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // A missing key leaves the handle empty instead of storing a default.
        if (arguments.containsKey("canInit")) {
            boolean canInit = (boolean) arguments.get("canInit");
            __result.set("canInit", canInit);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileDocumentShowNationalCardPhotoFragmentArgs that =
                (ProfileDocumentShowNationalCardPhotoFragmentArgs) object;
        // Presence is compared before the values, so getCanInit is only called when both sides
        // agree on the key.
        if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
            return false;
        }
        if (getCanInit() != that.getCanInit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true hashes to 31 + 1 = 32 and false to 31 + 0 = 31.
        result = 31 * result + (getCanInit() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileDocumentShowNationalCardPhotoFragmentArgs{"
                + "canInit=" + getCanInit()
                + "}";
    }
}
