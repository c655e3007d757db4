/*
 * Builds the navigation actions leading away from the national-card photo screen: one to the
 * document step screen carrying a documentType, and one to the birth-certificate photo screen
 * carrying a requestId, a ChangeUserDocumentType and a BirthCertificateType. Each nested action
 * keeps its arguments in a private map. It validates non-null values both in its constructor and
 * in its chaining setters, and it turns the map into a Bundle in getArguments(). The NavController
 * reads that Bundle together with the resource id from getActionId(). Value equality and hashing
 * include the action id, so two actions with the same arguments but different destinations differ.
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

public class ProfileDocumentPickNationalCardPhotoScreenDirections {
    private ProfileDocumentPickNationalCardPhotoScreenDirections() {
    }

    /**
     * Passing null throws IllegalArgumentException from the nested constructor.
     */
    public static ActionToDocumentStepScreen actionToDocumentStep(String str) {
        return new ActionToDocumentStepScreen(str);
    }

    /**
     * All three arguments must be non-null. The constructor checks them in the order requestId,
     * introType, certificateType and reports the first null it finds.
     */
    public static ActionToBirthCertPhotoScreen actionToBirthCertPhotoScreen(String requestId, ChangeUserDocumentType introType, BirthCertificateType certificateType) {
          return new ActionToBirthCertPhotoScreen(requestId,introType,certificateType);
    }

    public static class ActionToDocumentStepScreen implements NavDirections {
        /**
         * Always holds the "documentType" key, because both the constructor and setDocumentType
         * reject null.
         */
        private final HashMap arguments;

        private ActionToDocumentStepScreen(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("documentType", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Returns this so calls can be chained. Null is rejected here too, keeping the map's
         * non-null rule.
         */
        public ActionToDocumentStepScreen setDocumentType(String str) {
            if (str != null) {
                this.arguments.put("documentType", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The containsKey guard is defensive: the constructor already guarantees the key.
            if (this.arguments.containsKey("documentType")) {
                bundle.putString("documentType", (String) this.arguments.get("documentType"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Tells the NavController which graph action to follow. It also takes part in equals
            // and hashCode.
            return R.id.action_profileDocumentPickNationalCardPhotoScreen_to_profileDocumentStepScreen;
        }

        public String getDocumentType() {
            return (String) this.arguments.get("documentType");
        }

        /**
         * Equal when the documentType strings match and both actions have the same action id.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToDocumentStepScreen actionToDocumentStepScreen = (ActionToDocumentStepScreen) obj;
            if (this.arguments.containsKey("documentType") != actionToDocumentStepScreen.arguments.containsKey("documentType")) {
                return false;
            }
            if (getDocumentType() != null) {
                if (!getDocumentType().equals(actionToDocumentStepScreen.getDocumentType())) {
                    return false;
                }
            } else if (actionToDocumentStepScreen.getDocumentType() != null) {
                return false;
            }
            if (getActionId() == actionToDocumentStepScreen.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Computes (h(documentType) + 31) * 31 + actionId. For documentType "a" (hash 97) that is
         * 3968 + actionId.
         */
        public int hashCode() {
            int i;
            if (getDocumentType() != null) {
                i = getDocumentType().hashCode();
            } else {
                i = 0;
            }
            return ((i + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionProfileDocumentPickNationalCardPhotoScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){documentType=" + getDocumentType() + "}";
        }
    }

    /**
     * Unlike the document-step action, this one carries enum-like values that getArguments must
     * store as either Parcelable or Serializable.
     */
    public static class ActionToBirthCertPhotoScreen implements NavDirections {
        private final HashMap arguments;

        /**
         * If more than one value is null, only the first failing check (requestId, then IntroType,
         * then birthCertType) is reported.
         */
        private ActionToBirthCertPhotoScreen(String str,ChangeUserDocumentType changeUserDocumentType,BirthCertificateType changeBirthCertificateType) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("requestId", str);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }

            if (changeUserDocumentType != null) {
                this.arguments.put("IntroType", changeUserDocumentType);
            } else {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            if (changeBirthCertificateType != null) {
                this.arguments.put("birthCertType", changeBirthCertificateType);
            } else {
                throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
            }
        }

        /**
         * Each setter replaces one value, rejects null and returns this for chaining.
         */
        public ActionToBirthCertPhotoScreen setRequestId(String str) {
            if (str != null) {
                this.arguments.put("requestId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }

        public ActionToBirthCertPhotoScreen setIntroType(ChangeUserDocumentType introType) {
            if (introType != null) {
                this.arguments.put("IntroType", introType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
        }

        public ActionToBirthCertPhotoScreen setBirthCertType(BirthCertificateType birthCertType) {
            if (birthCertType != null) {
                this.arguments.put("birthCertType", birthCertType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("requestId")) {
                bundle.putString("requestId", (String) this.arguments.get("requestId"));
            }
            // Parcelable is tried first. A null value would also go to putParcelable, although the
            // constructor and setter prevent that case.
            if (this.arguments.containsKey("IntroType")) {
                ChangeUserDocumentType changeUserDocumentType = (ChangeUserDocumentType) this.arguments.get("IntroType");

                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class) || changeUserDocumentType == null) {
                    bundle.putParcelable("IntroType", (Parcelable) Parcelable.class.cast(changeUserDocumentType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    bundle.putSerializable("IntroType", (Serializable) Serializable.class.cast(changeUserDocumentType));
                } else {
                    throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");

                }
            }
            // Same storage decision as IntroType, applied to BirthCertificateType. If the type is
            // neither Parcelable nor Serializable, building the Bundle throws.
            if (this.arguments.containsKey("birthCertType")) {
                BirthCertificateType birthCertificateType = (BirthCertificateType) this.arguments.get("birthCertType");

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
        public int getActionId() {
            return R.id.action_profileDocumentPickNationalCardPhotoScreen_to_profileDocumentPickBirthCertPhotoScreen;
        }

        public String getRequestId() {
            return (String) this.arguments.get("requestId");
        }

        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType)this.arguments.get("IntroType");
        }

        public BirthCertificateType getBirthCertType() {
            return (BirthCertificateType)this.arguments.get("birthCertType");
        }

        /**
         * Compares key presence and values for all three arguments in turn, then the action id.
         * The first difference returns false.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToBirthCertPhotoScreen actionToBirthCertPhotoScreen = (ActionToBirthCertPhotoScreen) obj;
            if (this.arguments.containsKey("requestId") != actionToBirthCertPhotoScreen.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null) {
                if (!getRequestId().equals(actionToBirthCertPhotoScreen.getRequestId())) {
                    return false;
                }
            } else if (actionToBirthCertPhotoScreen.getRequestId() != null) {
                return false;
            }
            if (this.arguments.containsKey("IntroType") != actionToBirthCertPhotoScreen.arguments.containsKey("IntroType")) {
                return false;
            }
            if (getIntroType() != null) {
                if (!getIntroType().equals(actionToBirthCertPhotoScreen.getIntroType())) {
                    return false;
                }
            } else if (actionToBirthCertPhotoScreen.getIntroType() != null) {
                return false;
            }
            if (this.arguments.containsKey("birthCertType") != actionToBirthCertPhotoScreen.arguments.containsKey("birthCertType")) {
                return false;
            }
            if (getBirthCertType() != null) {
                if (!getBirthCertType().equals(actionToBirthCertPhotoScreen.getBirthCertType())) {
                    return false;
                }
            } else if (actionToBirthCertPhotoScreen.getBirthCertType() != null) {
                return false;
            }

            if (getActionId() == actionToBirthCertPhotoScreen.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Folds the three hashes in order with a multiplier of 31: ((((r + 31) * 31 + t) * 31 + b)
         * * 31) + actionId, with 0 for any null value. For example, with r = 97, t = 0 and b = 0
         * the result is 3814752 + actionId.
         */
        public int hashCode() {
            int i;
            int i2;
            int i3;
            if (getRequestId() != null) {
                i = getRequestId().hashCode();
            } else {
                i = 0;
            }
            int i5 = ((i + 31) * 31);
            if (getIntroType() != null) {
                i2 = getIntroType().hashCode();
            } else {
                i2 = 0;
            }
            int i6 = (i5 + i2) * 31;
            if (getBirthCertType() != null) {
                i3 = getBirthCertType().hashCode();
            } else {
                i3 = 0;
            }
            return ((i6 + i3) * 31) + getActionId();
        }

        public String toString() {
            return "ActionProfileDocumentPickNationalCardPhotoScreenToProfileDocumentPickBirthCertPhotoScreen(actionId=" + getActionId() + "){requestId=" + getRequestId() + ", IntroType=" + getIntroType() + ", birthCertType=" + getBirthCertType() + "}";
        }
    }


}
