/*
 * Builds the one navigation action available from the national card photo picking screen, which
 * leads to the birth certificate photo screen. The action carries three required values in a keyed
 * map: a request id string, a ChangeUserDocumentType and a BirthCertificateType. The static
 * factory creates it and chainable setters replace single values. The navigation library reads
 * getActionId and getArguments to navigate with a Bundle built from the map. Every path that
 * stores a value rejects null with IllegalArgumentException.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.R;

import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.openAccount.BirthCertificateType;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentPickNationalCardPhotoFragmentDirections {

    public static class ToPickBirthCertPhotoAction implements NavDirections {

        private final HashMap arguments;

        /**
         * Arguments are checked in order requestId, IntroType, birthCertType, and the first null
         * found decides which message is thrown. For example, passing null for both type values
         * reports IntroType.
         */
        private ToPickBirthCertPhotoAction(String str, ChangeUserDocumentType changeUserDocumentType, BirthCertificateType birthCertificateType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("requestId", str);
                if (changeUserDocumentType != null) {
                    hashMap.put("IntroType", changeUserDocumentType);
                    if (birthCertificateType != null) {
                        hashMap.put("birthCertType", birthCertificateType);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns the stored value as is; the constructor and setter ensure it is non-null.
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

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Fixed id of the navigation action to the birth certificate photo screen; equals and
            // hashCode include it.
            return R.id.action_profileDocumentPickNationalCardPhotoScreen_to_profileDocumentPickBirthCertPhotoScreen;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Each of the three keys is written only if present. The constructor sets all three,
            // so a built action normally yields a three-entry bundle.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("requestId")) {
                bundle.putString("requestId", (String) this.arguments.get("requestId"));
            }
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");
                // The declared class, not the value, picks putParcelable or putSerializable. A
                // class that is neither makes this method throw UnsupportedOperationException at
                // navigation time, and a null value goes through putParcelable.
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
                // The same choice is made for the birth certificate type, independently of the one
                // above, so the two values may be stored in different ways.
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

        /**
         * Chainable setters share the constructor's null rule, so a null here throws and leaves
         * the existing value in place.
         */
        public ToPickBirthCertPhotoAction setBirthCertType(BirthCertificateType birthCertificateType) {
            if (birthCertificateType != null) {
                this.arguments.put("birthCertType", birthCertificateType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
        }

        public ToPickBirthCertPhotoAction setIntroType(ChangeUserDocumentType changeUserDocumentType) {
            if (changeUserDocumentType != null) {
                this.arguments.put("IntroType", changeUserDocumentType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }

        public ToPickBirthCertPhotoAction setRequestId(String str) {
            if (str != null) {
                this.arguments.put("requestId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToPickBirthCertPhotoAction toPickBirthCertPhotoAction = (ToPickBirthCertPhotoAction) obj;
                // For each key in turn, presence must agree and then values must be equal under a
                // null-safe comparison. The first difference returns false before later keys are
                // examined.
                if (this.arguments.containsKey("requestId") != toPickBirthCertPhotoAction.arguments.containsKey("requestId")) {
                    return false;
                }
                if (getRequestId() == null ? toPickBirthCertPhotoAction.getRequestId() != null : !getRequestId().equals(toPickBirthCertPhotoAction.getRequestId())) {
                    return false;
                }
                if (this.arguments.containsKey("IntroType") != toPickBirthCertPhotoAction.arguments.containsKey("IntroType")) {
                    return false;
                }
                if (getIntroType() == null ? toPickBirthCertPhotoAction.getIntroType() != null : !getIntroType().equals(toPickBirthCertPhotoAction.getIntroType())) {
                    return false;
                }
                if (this.arguments.containsKey("birthCertType") != toPickBirthCertPhotoAction.arguments.containsKey("birthCertType")) {
                    return false;
                }
                if (getBirthCertType() == null ? toPickBirthCertPhotoAction.getBirthCertType() != null : !getBirthCertType().equals(toPickBirthCertPhotoAction.getBirthCertType())) {
                    return false;
                }
                return getActionId() == toPickBirthCertPhotoAction.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the three hashes and the action id with multiplier 31. With hashes r, t and b
            // and id a, the result is (((r + 31) * 31 + t) * 31 + b) * 31 + a in wrapping int
            // arithmetic, with null values counting as 0.
            return (((((((getRequestId() != null ? getRequestId().hashCode() : 0) + 31) * 31) + (getIntroType() != null ? getIntroType().hashCode() : 0)) * 31) + (getBirthCertType() != null ? getBirthCertType().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Lists the action id and all three argument values, each through its own toString.
            return "ActionProfileDocumentPickNationalCardPhotoScreenToProfileDocumentPickBirthCertPhotoScreen(actionId=" + getActionId() + "){requestId=" + getRequestId() + ", IntroType=" + getIntroType() + ", birthCertType=" + getBirthCertType() + "}";
        }
    }

    /**
     * The private constructor keeps the class as a holder for the nested action type and its
     * factory.
     */
    private ProfileDocumentPickNationalCardPhotoFragmentDirections() {
    }

    /**
     * Passes the values straight to the constructor, which validates them in order requestId,
     * IntroType, birthCertType.
     */
    public static ToPickBirthCertPhotoAction actionToPickBirthCertPhoto(String str, ChangeUserDocumentType changeUserDocumentType, BirthCertificateType birthCertificateType) {
        return new ToPickBirthCertPhotoAction(str, changeUserDocumentType, birthCertificateType);
    }
}
