/*
 * Holds the one required navigation argument for the select-national-card-type screen: a
 * ChangeUserDocumentType stored under the key "IntroType" in a private map. The public factories
 * fromBundle and fromSavedStateHandle both throw IllegalArgumentException when the key is missing
 * or its value is null. toBundle and toSavedStateHandle write the value back under the same key.
 * equals, hashCode and toString all read the value through getIntroType, so two instances built
 * from the same value compare equal.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentSelectNationalCardTypeFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. The public factories only ever store the "IntroType" key here.
     */
    private final HashMap arguments = new HashMap();

    private ProfileDocumentSelectNationalCardTypeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ProfileDocumentSelectNationalCardTypeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileDocumentSelectNationalCardTypeFragmentArgs fromBundle(
            @NonNull Bundle bundle) {
        ProfileDocumentSelectNationalCardTypeFragmentArgs __result =
                new ProfileDocumentSelectNationalCardTypeFragmentArgs();
        // A missing key falls to the else branch and throws, because this argument has no default
        // value.
        if (CoreUiHelpers
                .hasBundleKey(ProfileDocumentSelectNationalCardTypeFragmentArgs.class, bundle,
                        "IntroType")) {
            // The check looks at the class, not the value, so the branch taken is fixed for a
            // given ChangeUserDocumentType. A Java enum type passes, since every enum is
            // Serializable.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class)
                    || Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                ChangeUserDocumentType introType =
                        (ChangeUserDocumentType) bundle.get("IntroType");
                if (introType == null) {
                    throw new IllegalArgumentException(
                            "Argument \"IntroType\" is marked as non-null but was passed a null"
                                    + " value.");
                }
                __result.arguments.put("IntroType", introType);
            } else {
                throw new UnsupportedOperationException(
                        ChangeUserDocumentType.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and "
                    + "does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileDocumentSelectNationalCardTypeFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ProfileDocumentSelectNationalCardTypeFragmentArgs __result =
                new ProfileDocumentSelectNationalCardTypeFragmentArgs();
        // This path has no Parcelable or Serializable check; a stored value of another type fails
        // the cast with ClassCastException.
        if (savedStateHandle.contains("IntroType")) {
            ChangeUserDocumentType introType =
                    (ChangeUserDocumentType) savedStateHandle.get("IntroType");
            if (introType == null) {
                throw new IllegalArgumentException(
                        "Argument \"IntroType\" is marked as non-null but was passed a null value"
                                + ".");
            }
            __result.arguments.put("IntroType", introType);
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and "
                    + "does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ChangeUserDocumentType getIntroType() {
        // The public factories always either store a non-null value or throw, so instances built
        // through them never return null here.
        return (ChangeUserDocumentType) arguments.get("IntroType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An instance without the key gives an empty Bundle instead of throwing.
        if (arguments.containsKey("IntroType")) {
            ChangeUserDocumentType introType =
                    (ChangeUserDocumentType) arguments.get("IntroType");
            // The introType == null test sends a null value down the Parcelable branch, where
            // Class.cast(null) returns null and a null entry is stored. A non-null value takes
            // whichever branch its class allows.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) ||
                    introType == null) {
                __result.putParcelable("IntroType",
                        (Parcelable) Parcelable.class.cast(introType));
            } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                __result.putSerializable("IntroType",
                        (Serializable) Serializable.class.cast(introType));
            } else {
                throw new UnsupportedOperationException(
                        ChangeUserDocumentType.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("IntroType")) {
            ChangeUserDocumentType introType =
                    (ChangeUserDocumentType) arguments.get("IntroType");
            // The casts only pick the declared type passed to the generic set. The object stored
            // is the same one held in the map.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) ||
                    introType == null) {
                __result.set("IntroType",
                        (Parcelable) Parcelable.class.cast(introType));
            } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                __result.set("IntroType",
                        (Serializable) Serializable.class.cast(introType));
            } else {
                throw new UnsupportedOperationException(
                        ChangeUserDocumentType.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ProfileDocumentSelectNationalCardTypeFragmentArgs that =
                (ProfileDocumentSelectNationalCardTypeFragmentArgs) object;
        // Presence is compared first, so an instance without the key differs from one holding null
        // under it, even though getIntroType returns null for both.
        if (arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
            return false;
        }
        if (getIntroType() != null ? !getIntroType()
                .equals(that.getIntroType()) : that.getIntroType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // result starts at 1, so the hash is 31 plus the value's hash, or 31 when the value is
        // null. Key presence is left out, which is still consistent with equals.
        result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileDocumentSelectNationalCardTypeFragmentArgs{"
                + "IntroType=" + getIntroType()
                + "}";
    }
}
