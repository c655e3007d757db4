/*
 * Holds the single required navigation argument IntroType, a ChangeUserDocumentType, for the old
 * national card input screen. It is created from a Bundle or a SavedStateHandle, either of which
 * must contain a non-null value. It can be written back to either form, with Parcelable or
 * Serializable storage chosen by the declared type. equals, hashCode and toString all read the
 * same stored value.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentOldNationalCardInputFragmentArgs implements NavArgs {

    private final HashMap arguments;

    /**
     * Starts with an empty map; only the factories fill it.
     */
    private ProfileDocumentOldNationalCardInputFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * A missing key and a key mapped to null both throw IllegalArgumentException, each with its
     * own message.
     */
    public static ProfileDocumentOldNationalCardInputFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ProfileDocumentOldNationalCardInputFragmentArgs profileDocumentOldNationalCardInputFragmentArgs = new ProfileDocumentOldNationalCardInputFragmentArgs();
        if (savedStateHandle.contains("IntroType")) {
            // The cast throws ClassCastException if the handle stores some other type under
            // IntroType.
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) savedStateHandle.get("IntroType");
            if (changeUserDocumentType != null) {
                profileDocumentOldNationalCardInputFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                return profileDocumentOldNationalCardInputFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
    }

    public static ProfileDocumentOldNationalCardInputFragmentArgs fromBundle(Bundle bundle) {
        ProfileDocumentOldNationalCardInputFragmentArgs profileDocumentOldNationalCardInputFragmentArgs = new ProfileDocumentOldNationalCardInputFragmentArgs();
        // Checks run in order: key presence, then whether the type can be stored in a bundle at
        // all, then a non-null value. A failure at each step throws its own exception.
        if (CoreUiHelpers.hasBundleKey(ProfileDocumentOldNationalCardInputFragmentArgs.class, bundle, "IntroType")) {
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                // Reading through the untyped get works for both Parcelable and Serializable
                // storage, so either path of packBundle can be read back.
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) bundle.get("IntroType");
                if (changeUserDocumentType != null) {
                    profileDocumentOldNationalCardInputFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                    return profileDocumentOldNationalCardInputFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
    }

    public ChangeUserDocumentType getIntroType() {
        // Returns null if the key is absent. There is no unboxing, so unlike a boolean getter it
        // cannot throw a NullPointerException here.
        return (ChangeUserDocumentType) this.arguments.get("IntroType");
    }

    public Bundle packBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // The declared type decides the branch: Parcelable first, then Serializable, else
            // UnsupportedOperationException. A null value would take the Parcelable path, though
            // the factories never store null.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || changeUserDocumentType == null) {
                bundle.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(changeUserDocumentType));
            } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                bundle.putSerializable("IntroType", (Serializable) Serializable.class.cast(changeUserDocumentType));
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle packSavedState() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // Mirrors packBundle, so fromSavedStateHandle can read back what this writes.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || changeUserDocumentType == null) {
                savedStateHandle.set("IntroType", (Parcelable) Parcelable.class.cast(changeUserDocumentType));
            } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                savedStateHandle.set("IntroType", (Serializable) Serializable.class.cast(changeUserDocumentType));
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ProfileDocumentOldNationalCardInputFragmentArgs profileDocumentOldNationalCardInputFragmentArgs = (ProfileDocumentOldNationalCardInputFragmentArgs) obj;
        // Presence of the key must agree before values are compared, so an instance without
        // IntroType never equals one with it.
        if (this.arguments.containsKey("IntroType") != profileDocumentOldNationalCardInputFragmentArgs.arguments.containsKey("IntroType")) {
            return false;
        }
        // Null-safe equality: two null values count as equal, otherwise the type's equals decides.
        if (getIntroType() == null ? profileDocumentOldNationalCardInputFragmentArgs.getIntroType() == null : getIntroType().equals(profileDocumentOldNationalCardInputFragmentArgs.getIntroType())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the intro type's hash, or exactly 31 when the value is null, which is
        // consistent with equals.
        return 31 + (getIntroType() != null ? getIntroType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentOldNationalCardInputFragmentArgs{IntroType=" + getIntroType() + "}";
    }

    /**
     * Copies the entries of the given map, so this instance's map is not shared with the caller.
     */
    private ProfileDocumentOldNationalCardInputFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
