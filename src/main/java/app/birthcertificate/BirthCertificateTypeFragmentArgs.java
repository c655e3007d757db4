/*
 * Holds the two required navigation arguments of the birth certificate type screen, a String
 * requestId and a ChangeUserDocumentType IntroType, and converts them to and from a Bundle or
 * SavedStateHandle. The factories read requestId first, then IntroType, and throw
 * IllegalArgumentException on the first missing key. IntroType must also be non-null, while
 * requestId may be null. The serializers pick putParcelable or putSerializable by checking at run
 * time which interface ChangeUserDocumentType implements, and they throw
 * UnsupportedOperationException if it implements neither. Values live only in the private
 * arguments map, which equals, hashCode and toString read through the getters.
 */
package app.birthcertificate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class BirthCertificateTypeFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; only keys put by a factory exist, and the serializers skip
     * absent keys.
     */
    private final HashMap arguments = new HashMap();

    private BirthCertificateTypeFragmentArgs() {
    }

    public static BirthCertificateTypeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BirthCertificateTypeFragmentArgs birthCertificateTypeFragmentArgs = new BirthCertificateTypeFragmentArgs();
        // requestId is read before IntroType, so when both are missing the error names requestId.
        if (savedStateHandle.contains("requestId")) {
            String str = (String) savedStateHandle.get("requestId");
            // Unlike IntroType, requestId gets no null check here, so a stored null passes through
            // and getRequestId then returns null.
            birthCertificateTypeFragmentArgs.arguments.put("requestId", str);
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) savedStateHandle.get("IntroType");
            // A key that is present but holds null is its own error, separate from the missing-key
            // error thrown below.
            if (changeUserDocumentType != null) {
                birthCertificateTypeFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                return birthCertificateTypeFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
    }

    public static BirthCertificateTypeFragmentArgs fromBundle(Bundle bundle) {
        BirthCertificateTypeFragmentArgs birthCertificateTypeFragmentArgs = new BirthCertificateTypeFragmentArgs();
        // CoreUiHelpers.hasBundleKey decides whether requestId is present, while IntroType below
        // uses bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(BirthCertificateTypeFragmentArgs.class, bundle, "requestId")) {
            String string = bundle.getString("requestId");
            birthCertificateTypeFragmentArgs.arguments.put("requestId", string);
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("IntroType")) {
            // The type check runs only after the key is found, so a missing IntroType raises
            // IllegalArgumentException, not UnsupportedOperationException. An enum passes because
            // every enum is Serializable.
            if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                // bundle.get returns whatever object is stored; the cast throws ClassCastException
                // if that object is not a ChangeUserDocumentType.
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) bundle.get("IntroType");
                if (changeUserDocumentType != null) {
                    birthCertificateTypeFragmentArgs.arguments.put("IntroType", changeUserDocumentType);
                } else {
                    throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"IntroType\" is missing and does not have an android:defaultValue");
        }
        return birthCertificateTypeFragmentArgs;
    }

    public ChangeUserDocumentType getIntroType() {
        // Returns null when the key is absent, which never happens for an instance built by a
        // factory.
        return (ChangeUserDocumentType) this.arguments.get("IntroType");
    }

    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        }
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // A null value takes the Parcelable branch, so the key is still written, holding null,
            // even if the type is only Serializable.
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

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (String) this.arguments.get("requestId"));
        }
        if (this.arguments.containsKey("IntroType")) {
            ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
            // Uses the same branch order as toBundle, so both forms store the value the same way.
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
        BirthCertificateTypeFragmentArgs birthCertificateTypeFragmentArgs = (BirthCertificateTypeFragmentArgs) obj;
        // Presence is compared before value, so an absent key and a key holding null are unequal
        // even though both getters return null.
        if (this.arguments.containsKey("requestId") != birthCertificateTypeFragmentArgs.arguments.containsKey("requestId")) {
            return false;
        }
        // Null-safe comparison: two nulls match, while one null against a value does not.
        if (getRequestId() != null ? !getRequestId().equals(birthCertificateTypeFragmentArgs.getRequestId()) : birthCertificateTypeFragmentArgs.getRequestId() != null) {
            return false;
        }
        if (this.arguments.containsKey("IntroType") != birthCertificateTypeFragmentArgs.arguments.containsKey("IntroType")) {
            return false;
        }
        if (getIntroType() != null ? !getIntroType().equals(birthCertificateTypeFragmentArgs.getIntroType()) : birthCertificateTypeFragmentArgs.getIntroType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int requestIdHash;
        int introTypeHash;
        if (getRequestId() != null) {
            requestIdHash = getRequestId().hashCode();
        } else {
            requestIdHash = 0;
        }
        // Standard 31-based combining: with requestId "a" (hash 97) and a null IntroType, (31 +
        // 97) * 31 + 0 = 3968.
        int partialHash = (31 + requestIdHash) * 31;
        if (getIntroType() != null) {
            introTypeHash = getIntroType().hashCode();
        } else {
            introTypeHash = 0;
        }
        // With both values null the result is 31 * 31 = 961.
        return partialHash + introTypeHash;
    }

    @Override
    public String toString() {
        return "ProfileDocumentBirthCertificateTypeFragmentArgs{requestId=" + getRequestId() + ", IntroType=" + getIntroType() + "}";
    }

    private BirthCertificateTypeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
