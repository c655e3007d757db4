/*
 * Holds the one required String argument, imageAddress, for the photo pick preview screen and
 * converts it between a Bundle, a SavedStateHandle and this object. Both factory methods reject a
 * missing key and a null value with IllegalArgumentException, so an instance they build always
 * holds a non-null address. The value lives in a map, and the to-methods write it only when the
 * key is present.
 */
package digital.neobank.features.openAccount.selfi;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PickPhotoPreviewArgs implements NavArgs {
    /**
     * Keyed by argument name, here imageAddress.
     */
    private final HashMap values = new HashMap();

    private PickPhotoPreviewArgs() {
    }

    private PickPhotoPreviewArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    public static PickPhotoPreviewArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PickPhotoPreviewArgs __result = new PickPhotoPreviewArgs();
        // Presence is checked apart from null, so a key stored with a null value gets the non-null
        // error instead of the missing-argument one.
        if (!savedStateHandle.contains("imageAddress")) {
            throw new IllegalArgumentException("Required argument \"imageAddress\" is missing and does not have an android:defaultValue");
        } else {
            String imageAddress = (String) savedStateHandle.get("imageAddress");
            if (imageAddress == null) {
                throw new IllegalArgumentException("Argument \"imageAddress\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("imageAddress", imageAddress);
                return __result;
            }
        }
    }

    public static PickPhotoPreviewArgs fromBundle(Bundle bundle) {
        PickPhotoPreviewArgs __result = new PickPhotoPreviewArgs();
        if (!CoreUiHelpers.hasBundleKey(PickPhotoPreviewArgs.class, bundle, "imageAddress")) {
            throw new IllegalArgumentException("Required argument \"imageAddress\" is missing and does not have an android:defaultValue");
        } else {
            // getString returns null both for a null entry and for a non-String value under the
            // key, and the next check rejects either case.
            String imageAddress = bundle.getString("imageAddress");
            if (imageAddress == null) {
                throw new IllegalArgumentException("Argument \"imageAddress\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("imageAddress", imageAddress);
                return __result;
            }
        }
    }

    public String getImageAddress() {
        return (String) this.values.get("imageAddress");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The containsKey guard leaves the Bundle empty when no address is stored, rather than
        // writing a null.
        if (this.values.containsKey("imageAddress")) {
            __result.putString("imageAddress", (String) this.values.get("imageAddress"));
        }

        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.values.containsKey("imageAddress")) {
            __result.set("imageAddress", (String) this.values.get("imageAddress"));
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            PickPhotoPreviewArgs that = (PickPhotoPreviewArgs) object;
            if (this.values.containsKey("imageAddress") != that.values.containsKey("imageAddress")) {
                return false;
            } else {
                // The comparison is null-aware, so two null addresses count as equal.
                return this.getImageAddress() != null ? this.getImageAddress().equals(that.getImageAddress()) : that.getImageAddress() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null address adds 0, giving a hash of 31; otherwise the result is 31 plus the string's
        // hash.
        result = 31 * result + (this.getImageAddress() != null ? this.getImageAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OpenAccountPickPhotoPreviewFragmentArgs{imageAddress=" + this.getImageAddress() + "}";
    }
}
