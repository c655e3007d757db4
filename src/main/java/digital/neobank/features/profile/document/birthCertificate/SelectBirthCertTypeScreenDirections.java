/*
 * Builds the navigation action from the birth certificate type selection screen to the photo
 * picking screen. The action carries requestId, introType and birthCertType, and all three must be
 * non-null. The constructor and each setter check for null before writing to the map, so an action
 * always holds all three keys with non-null values. getArguments writes requestId as a string and
 * writes the two typed values as Parcelable or Serializable, depending on what their classes
 * implement. equals and hashCode cover all three values plus the action id.
 */
package digital.neobank.features.profile.document.birthCertificate;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.myAccounts.ChangeUserDocumentType;
import digital.neobank.features.openAccount.BirthCertificateType;

import java.io.Serializable;
import java.util.HashMap;

public class SelectBirthCertTypeScreenDirections {
    private SelectBirthCertTypeScreenDirections() {
    }

    /**
     * Here requestId is required. The actions that lead to the type selection screen accept a null
     * requestId, but a null value would throw here if passed on.
     */
    public static ToPickBirthCertPhotoAction toPickBirthCertPhoto(String requestId,
            ChangeUserDocumentType introType,
            BirthCertificateType birthCertType) {
        return new ToPickBirthCertPhotoAction(requestId, introType, birthCertType);
    }

    public static class ToPickBirthCertPhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPickBirthCertPhotoAction(String requestId,
                ChangeUserDocumentType introType,
                BirthCertificateType birthCertType) {
            // The checks run in parameter order. A null requestId throws before introType or
            // birthCertType is examined, and the partly filled map is then discarded with the
            // unfinished object.
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            // The key is spelled IntroType with a capital I, to match the other actions that carry
            // this value. Every use in this class must keep the same spelling.
            this.arguments.put("IntroType", introType);
            if (birthCertType == null) {
                throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
            }
            // birthCertType is the value chosen on the selection screen, and it is the only
            // argument this action adds to the values it passes along.
            this.arguments.put("birthCertType", birthCertType);
        }

        @SuppressWarnings("unchecked")
        public ToPickBirthCertPhotoAction setRequestId(String requestId) {
            // Each setter repeats its constructor check, so all three values remain non-null
            // however the action is changed. Each setter returns this for chaining.
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestId", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToPickBirthCertPhotoAction setIntroType(ChangeUserDocumentType introType) {
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IntroType", introType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToPickBirthCertPhotoAction setBirthCertType(
                BirthCertificateType birthCertType) {
            if (birthCertType == null) {
                throw new IllegalArgumentException("Argument \"birthCertType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("birthCertType", birthCertType);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPickBirthCertPhotoAction that = (ToPickBirthCertPhotoAction) object;
            // The three keys are compared in a fixed order of presence and then value. The first
            // mismatch returns false without checking the rest.
            if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                return false;
            }
            if (getIntroType() != null ? !getIntroType().equals(that.getIntroType()) : that.getIntroType() != null) {
                return false;
            }
            if (arguments.containsKey("birthCertType") != that.arguments.containsKey("birthCertType")) {
                return false;
            }
            // The comparison uses the type's own equals. For an enum type this means the same
            // constant.
            if (getBirthCertType() != null ? !getBirthCertType().equals(that.getBirthCertType()) : that.getBirthCertType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash is folded as ((31 + h(requestId)) * 31 + h(introType)) * 31 +
            // h(birthCertType), then multiplied by 31 once more and added to the action id. A null
            // value would contribute 0, but the constructor and setters never allow one.
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + (getBirthCertType() != null ? getBirthCertType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                // The value is written with putString under the key "requestId".
                __result.putString("requestId", requestId);
            }
            if (arguments.containsKey("IntroType")) {
                ChangeUserDocumentType IntroType = (ChangeUserDocumentType) arguments.get("IntroType");
                // The choice between Parcelable and Serializable is made from the declared class.
                // A Java enum implements Serializable and takes the second branch if it is not
                // also Parcelable.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class)
                        || IntroType == null) {
                    __result.putParcelable("IntroType", Parcelable.class.cast(IntroType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    __result.putSerializable("IntroType", Serializable.class.cast(IntroType));
                } else {
                    throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("birthCertType")) {
                BirthCertificateType birthCertType = (BirthCertificateType) arguments.get("birthCertType");
                // This applies the same rule to BirthCertificateType, decided independently of
                // introType, so the two values may be stored in different ways in one Bundle.
                if (Parcelable.class.isAssignableFrom(BirthCertificateType.class)
                        || birthCertType == null) {
                    __result.putParcelable("birthCertType", Parcelable.class.cast(birthCertType));
                } else if (Serializable.class.isAssignableFrom(BirthCertificateType.class)) {
                    __result.putSerializable("birthCertType", Serializable.class.cast(birthCertType));
                } else {
                    // This is reached only if BirthCertificateType implements neither interface.
                    // In that case every call to getArguments throws, not just some.
                    throw new UnsupportedOperationException(BirthCertificateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // navigate uses this resource id to reach the photo picking screen from the type
            // selection screen.
            return R.id.action_profileDocument_selectBirthCertTypeScreen_to_profileDocument_pickBirthCertPhotoScreen;
        }

        @SuppressWarnings("unchecked")
        public String getRequestId() {
            return (String) arguments.get("requestId");
        }

        @SuppressWarnings("unchecked")
        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType) arguments.get("IntroType");
        }

        @SuppressWarnings("unchecked")
        public BirthCertificateType getBirthCertType() {
            return (BirthCertificateType) arguments.get("birthCertType");
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentSelectBirthCertTypeScreenToProfileDocumentPickBirthCertPhotoScreen("
                    + "actionId=" + getActionId()
                    + "){"
                    + "requestId=" + getRequestId()
                    + ", IntroType=" + getIntroType()
                    + ", birthCertType=" + getBirthCertType()
                    + "}";
        }
    }
}
