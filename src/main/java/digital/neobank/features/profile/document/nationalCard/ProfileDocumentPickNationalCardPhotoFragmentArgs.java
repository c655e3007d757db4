/*
 * Holds the navigation arguments for the national-card photo screen, a non-null requestId string
 * and a non-null ChangeUserDocumentType, in a private map. Instances come only from fromBundle or
 * fromSavedStateHandle, which reject a missing or null value for either key with
 * IllegalArgumentException. So every instance has both entries. toBundle and toSavedStateHandle
 * write the map back out, choosing Parcelable or Serializable storage for the document type by
 * checking the class. equals, hashCode and toString all read through the two getters.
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

public class ProfileDocumentPickNationalCardPhotoFragmentArgs implements NavArgs {
    /**
     * Keys are the literal strings "requestId" and "IntroType". They must match those used by the
     * navigation graph and the Directions classes.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so outside code cannot create an instance without going through the validating
     * factory methods.
     */
    private ProfileDocumentPickNationalCardPhotoFragmentArgs() {
    }

    private ProfileDocumentPickNationalCardPhotoFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static ProfileDocumentPickNationalCardPhotoFragmentArgs fromBundle(Bundle bundle) {
        ProfileDocumentPickNationalCardPhotoFragmentArgs profileDocumentPickNationalCardPhotoFragmentArgs = new ProfileDocumentPickNationalCardPhotoFragmentArgs();
        // The presence check goes through a shared helper given this class, the bundle and the
        // key. A missing key and an explicitly stored null both throw, but with different
        // messages.
        if (CoreUiHelpers.hasBundleKey(ProfileDocumentPickNationalCardPhotoFragmentArgs.class,bundle,"requestId")) {
            String string = bundle.getString("requestId");
            if (string != null) {
                profileDocumentPickNationalCardPhotoFragmentArgs.arguments.put("requestId", string);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        // Unlike requestId, presence here is tested with plain containsKey.
        if (bundle.containsKey("IntroType")) {
            // Checked before the cast so that a document type unable to live in a Bundle fails
            // with UnsupportedOperationException instead of an opaque cast or lookup error.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) bundle.get("IntroType");
                if (changeUserDocumentType != null) {
                    profileDocumentPickNationalCardPhotoFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                } else {
                    throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
        }
        return profileDocumentPickNationalCardPhotoFragmentArgs;
    }

    /**
     * Same rules as fromBundle: both keys required and non-null. It omits the
     * Parcelable/Serializable test, so a wrong stored type fails as a ClassCastException at the
     * cast.
     */
    public static ProfileDocumentPickNationalCardPhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ProfileDocumentPickNationalCardPhotoFragmentArgs profileDocumentPickNationalCardPhotoFragmentArgs = new ProfileDocumentPickNationalCardPhotoFragmentArgs();
        if (savedStateHandle.contains("requestId")) {
            String str = (String) savedStateHandle.get("requestId");
            if (str != null) {
                profileDocumentPickNationalCardPhotoFragmentArgs.arguments.put("requestId", str);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) savedStateHandle.get("IntroType");
            if (changeUserDocumentType != null) {
                profileDocumentPickNationalCardPhotoFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
            } else {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
        }
        return profileDocumentPickNationalCardPhotoFragmentArgs;
    }

    public ChangeUserDocumentType getIntroType() {
        return (ChangeUserDocumentType) this.arguments.get("IntroType");
    }

    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    /**
     * Computes (h(requestId) + 31) * 31 + h(IntroType), with 0 for a null value. For example,
     * requestId "a" (hash 97) gives (97 + 31) * 31 = 3968, to which the type's hash is added.
     */
    public int hashCode() {
        int hashCode;
        int hashCode2 = 0;
        if (getRequestId() != null) {
            hashCode = getRequestId().hashCode();
        } else {
            hashCode = 0;
        }
        // The trailing + 0 leaves the value unchanged. The hash of IntroType is added on the next
        // lines.
        int i = ((hashCode + 31) * 31) + 0;
        if (getIntroType() != null) {
            hashCode2 = getIntroType().hashCode();
        }
        return i + hashCode2;
    }

    /**
     * Writes only the keys present in the map. For a factory-built instance that means both.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        }
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // A null value also takes the Parcelable branch, so putParcelable receives null.
            // Serializable is used only when the type is not Parcelable.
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

    /**
     * Mirrors toBundle but targets a SavedStateHandle, using the same branch order and the same
     * exception for unsupported types.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (String) this.arguments.get("requestId"));
        }
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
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

    /**
     * Two instances are equal only if they are the same class, agree on which keys are present,
     * and have equal values for both keys, with null matching only null.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        z = false;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileDocumentPickNationalCardPhotoFragmentArgs profileDocumentPickNationalCardPhotoFragmentArgs = (ProfileDocumentPickNationalCardPhotoFragmentArgs) obj;
        if (this.arguments.containsKey("requestId") != profileDocumentPickNationalCardPhotoFragmentArgs.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() != null ? !getRequestId().equals(profileDocumentPickNationalCardPhotoFragmentArgs.getRequestId()) : profileDocumentPickNationalCardPhotoFragmentArgs.getRequestId() != null) {
            return false;
        }

        if (this.arguments.containsKey("IntroType") != profileDocumentPickNationalCardPhotoFragmentArgs.arguments.containsKey("IntroType")) {
            return false;
        }
        // A null IntroType here counts as a match only if the other instance's is also null. Any
        // mismatch falls through to return z, which is false.
        if (getIntroType() != null ? getIntroType().equals(profileDocumentPickNationalCardPhotoFragmentArgs.getIntroType()) : profileDocumentPickNationalCardPhotoFragmentArgs.getIntroType() == null) {
            return true;
        }
        return z;
    }

    public String toString() {
        return "ProfileDocumentPickNationalCardPhotoFragmentArgs{requestId=" + getRequestId() + ", IntroType=" + getIntroType() + "}";
    }
}
