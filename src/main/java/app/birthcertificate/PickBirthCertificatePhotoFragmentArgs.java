/*
 * Holds the three required navigation arguments of the photo-picking screen: a String requestId, a
 * ChangeUserDocumentType IntroType and a BirthCertificateType birthCertType. fromSavedStateHandle
 * and fromBundle read them in that order and throw IllegalArgumentException for the first key that
 * is missing or holds null, so a built instance always has all three values non-null. toBundle and
 * toSavedStateHandle write back whichever keys are present. For the two typed values they choose
 * Parcelable or Serializable storage by checking at run time which interface each class
 * implements. equals, hashCode and toString read the private map only through the getters.
 */
package app.birthcertificate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.openAccount.BirthCertificateType;

import java.io.Serializable;
import java.util.HashMap;

public class PickBirthCertificatePhotoFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; a factory fills it once, and after that it is only read.
     */
    private final HashMap arguments = new HashMap();

    private PickBirthCertificatePhotoFragmentArgs() {
    }

    public static PickBirthCertificatePhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PickBirthCertificatePhotoFragmentArgs pickBirthCertificatePhotoFragmentArgs = new PickBirthCertificatePhotoFragmentArgs();
        // Unlike the type screen's arguments, requestId here must be non-null as well as present.
        if (savedStateHandle.contains("requestId")) {
            String str = (String) savedStateHandle.get("requestId");
            if (str != null) {
                pickBirthCertificatePhotoFragmentArgs.arguments.put("requestId", str);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        // IntroType is checked only after requestId has been accepted, so errors are reported in
        // argument order.
        if (savedStateHandle.contains("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) savedStateHandle.get("IntroType");
            if (changeUserDocumentType != null) {
                pickBirthCertificatePhotoFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
            } else {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("birthCertType")) {
            BirthCertificateType birthCertificateType = (BirthCertificateType) savedStateHandle.get("birthCertType");
            if (birthCertificateType != null) {
                pickBirthCertificatePhotoFragmentArgs.arguments.put("birthCertType", birthCertificateType);
                // The return sits inside the last check, so the instance leaves only after all
                // three values have passed.
                return pickBirthCertificatePhotoFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"birthCertType\" is missing and does not have an android:defaultValue");
    }

    public static PickBirthCertificatePhotoFragmentArgs fromBundle(Bundle bundle) {
        PickBirthCertificatePhotoFragmentArgs pickBirthCertificatePhotoFragmentArgs = new PickBirthCertificatePhotoFragmentArgs();
        // requestId presence goes through CoreUiHelpers.hasBundleKey; the other two keys use
        // bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(PickBirthCertificatePhotoFragmentArgs.class, bundle, "requestId")) {
            // A null stored under the key comes back as null and gets its own error message below.
            String string = bundle.getString("requestId");
            if (string != null) {
                pickBirthCertificatePhotoFragmentArgs.arguments.put("requestId", string);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("IntroType")) {
            // This check runs only once the key exists. Enum classes pass because every enum is
            // Serializable; otherwise UnsupportedOperationException is thrown even though the key
            // is present.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                // The cast throws ClassCastException if the stored object is of another type.
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) bundle.get("IntroType");
                if (changeUserDocumentType != null) {
                    pickBirthCertificatePhotoFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                } else {
                    throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("birthCertType")) {
            // The same check is made for birthCertType on its own, so each class may use either
            // interface.
            if (Parcelable.class.isAssignableFrom(BirthCertificateType.class) || Serializable.class.isAssignableFrom(BirthCertificateType.class)) {
                BirthCertificateType birthCertificateType = (BirthCertificateType) bundle.get("birthCertType");
                if (birthCertificateType != null) {
                    pickBirthCertificatePhotoFragmentArgs.arguments.put("birthCertType", birthCertificateType);
                } else {
                    throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(BirthCertificateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"birthCertType\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all three keys were found with non-null values.
        return pickBirthCertificatePhotoFragmentArgs;
    }

    /**
     * Each getter returns null for an absent key; instances built by the factories hold every key.
     */
    public BirthCertificateType getBirthCertType() {
        return (BirthCertificateType) this.arguments.get("birthCertType");
    }

    public ChangeUserDocumentType getIntroType() {
        return (ChangeUserDocumentType) this.arguments.get("IntroType");
    }

    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each key is written only when present, so a partly filled map produces a partial Bundle
        // rather than an error.
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        }
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // Parcelable wins when the class implements both interfaces. A null value also takes
            // this branch, so the key is still written.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || changeUserDocumentType == null) {
                bundle.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(changeUserDocumentType));
            } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                bundle.putSerializable("IntroType", (Serializable) Serializable.class.cast(changeUserDocumentType));
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("birthCertType")) {
            BirthCertificateType birthCertificateType = (BirthCertificateType) this.arguments.get("birthCertType");
            // The same rule applies to birthCertType, decided separately from IntroType.
            if (Parcelable.class.isAssignableFrom(BirthCertificateType.class) || birthCertificateType == null) {
                bundle.putParcelable("birthCertType", (Parcelable) Parcelable.class.cast(birthCertificateType));
            } else if (Serializable.class.isAssignableFrom(BirthCertificateType.class)) {
                bundle.putSerializable("birthCertType", (Serializable) Serializable.class.cast(birthCertificateType));
            } else {
                throw new UnsupportedOperationException(BirthCertificateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        boolean introTypeEqual;
        boolean birthCertTypeEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PickBirthCertificatePhotoFragmentArgs pickBirthCertificatePhotoFragmentArgs = (PickBirthCertificatePhotoFragmentArgs) obj;
        // For each argument, key presence is compared first and then the value, so an absent key
        // never equals a key holding null.
        if (this.arguments.containsKey("requestId") != pickBirthCertificatePhotoFragmentArgs.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() != null ? !getRequestId().equals(pickBirthCertificatePhotoFragmentArgs.getRequestId()) : pickBirthCertificatePhotoFragmentArgs.getRequestId() != null) {
            return false;
        }
        if (this.arguments.containsKey("IntroType") != pickBirthCertificatePhotoFragmentArgs.arguments.containsKey("IntroType")) {
            return false;
        }
        // Null-safe: two nulls are equal, and a null against a value is not.
        if (getIntroType() != null) {
            introTypeEqual = getIntroType().equals(pickBirthCertificatePhotoFragmentArgs.getIntroType());
        } else {
            introTypeEqual = pickBirthCertificatePhotoFragmentArgs.getIntroType() == null;
        }
        // Returns false on an IntroType mismatch before birthCertType is looked at.
        if (!introTypeEqual || this.arguments.containsKey("birthCertType") != pickBirthCertificatePhotoFragmentArgs.arguments.containsKey("birthCertType")) {
            return false;
        }
        if (getBirthCertType() != null) {
            birthCertTypeEqual = getBirthCertType().equals(pickBirthCertificatePhotoFragmentArgs.getBirthCertType());
        } else {
            birthCertTypeEqual = pickBirthCertificatePhotoFragmentArgs.getBirthCertType() == null;
        }
        // Reaching here means requestId and IntroType already matched, so the result depends on
        // the birthCertType comparison alone.
        if (birthCertTypeEqual) {
            return true;
        }
        return false;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, but SavedStateHandle.set takes the value in every branch, so the
        // branches differ only in the cast applied. A class that is neither Parcelable nor
        // Serializable still raises UnsupportedOperationException.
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
        if (this.arguments.containsKey("birthCertType")) {
            BirthCertificateType birthCertificateType = (BirthCertificateType) this.arguments.get("birthCertType");
            // A null birthCertType is stored as null under its key.
            if (Parcelable.class.isAssignableFrom(BirthCertificateType.class) || birthCertificateType == null) {
                savedStateHandle.set("birthCertType", (Parcelable) Parcelable.class.cast(birthCertificateType));
            } else if (Serializable.class.isAssignableFrom(BirthCertificateType.class)) {
                savedStateHandle.set("birthCertType", (Serializable) Serializable.class.cast(birthCertificateType));
            } else {
                throw new UnsupportedOperationException(BirthCertificateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public int hashCode() {
        int requestIdHash;
        int introTypeHash;
        int birthCertTypeHash;
        if (getRequestId() != null) {
            requestIdHash = getRequestId().hashCode();
        } else {
            requestIdHash = 0;
        }
        // Combines by 31 over the values in the order requestId, IntroType, birthCertType; order
        // matters, so swapping values between fields changes the hash.
        int firstPartialHash = (31 + requestIdHash) * 31;
        if (getIntroType() != null) {
            introTypeHash = getIntroType().hashCode();
        } else {
            introTypeHash = 0;
        }
        int secondPartialHash = (firstPartialHash + introTypeHash) * 31;
        if (getBirthCertType() != null) {
            birthCertTypeHash = getBirthCertType().hashCode();
        } else {
            birthCertTypeHash = 0;
        }
        // Example with requestId "a" (hash 97) and both typed values null: (31 + 97) * 31 = 3968,
        // then 3968 * 31 = 123008, plus 0. With every value null the result is 31 * 31 * 31 =
        // 29791.
        return secondPartialHash + birthCertTypeHash;
    }

    @Override
    public String toString() {
        // String concatenation prints an absent or null value as "null".
        return "ProfileDocumentPickBirthCertificatePhotoFragmentArgs{requestId=" + getRequestId() + ", IntroType=" + getIntroType() + ", birthCertType=" + getBirthCertType() + "}";
    }

    private PickBirthCertificatePhotoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
