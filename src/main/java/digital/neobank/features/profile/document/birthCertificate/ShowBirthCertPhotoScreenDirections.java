/*
 * Builds the navigation action from the birth certificate photo display screen to the type
 * selection screen. The action carries a nullable requestId and a non-null introType. Null is
 * rejected for introType only, both in the constructor and in its setter. getArguments writes
 * requestId as a string and writes introType as Parcelable or Serializable, depending on what its
 * class implements. The arguments match those of
 * BirthCertScreenDirections.ToSelectBirthCertTypeAction, but the action id and class are
 * different.
 */
package digital.neobank.features.profile.document.birthCertificate;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ShowBirthCertPhotoScreenDirections {
    private ShowBirthCertPhotoScreenDirections() {
    }

    /**
     * This is a separate class from ToSelectBirthCertTypeAction in BirthCertScreenDirections.
     * equals compares getClass, so an instance of this class never equals one of that class, even
     * with the same arguments.
     */
    public static ToSelectBirthCertTypeFromPhotoAction toSelectBirthCertType(
            String requestId, ChangeUserDocumentType introType) {
        return new ToSelectBirthCertTypeFromPhotoAction(requestId, introType);
    }

    public static class ToSelectBirthCertTypeFromPhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSelectBirthCertTypeFromPhotoAction(String requestId,
                ChangeUserDocumentType introType) {
            // requestId is stored without a check, so null is allowed. ToPickBirthCertPhotoAction
            // later requires a non-null requestId, so a null here must not be passed on unchanged.
            this.arguments.put("requestId", requestId);
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            // The key is spelled IntroType with a capital I, and it is used with that exact
            // spelling throughout this class.
            this.arguments.put("IntroType", introType);
        }

        @SuppressWarnings("unchecked")
        public ToSelectBirthCertTypeFromPhotoAction setRequestId(String requestId) {
            // This setter accepts null, which matches the constructor's handling of requestId.
            this.arguments.put("requestId", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSelectBirthCertTypeFromPhotoAction setIntroType(
                ChangeUserDocumentType introType) {
            // The same check as in the constructor keeps introType non-null after any setter call.
            if (introType == null) {
                throw new IllegalArgumentException("Argument \"IntroType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IntroType", introType);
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
            ToSelectBirthCertTypeFromPhotoAction that = (ToSelectBirthCertTypeFromPhotoAction) object;
            // Both instances always hold the requestId key, possibly with a null value. Two null
            // requestIds count as equal, and the comparison moves on to introType.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null requestId contributes 0. For example, with requestId null the partial hash is
            // 31 * 1 + 0 = 31, before introType and the action id are folded in.
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                // A null requestId is still written as a key with a null value, because only
                // presence is tested.
                __result.putString("requestId", requestId);
            }
            if (arguments.containsKey("IntroType")) {
                ChangeUserDocumentType IntroType = (ChangeUserDocumentType) arguments.get("IntroType");
                // The declared class decides the branch: Parcelable first, then Serializable. A
                // Java enum would use the Serializable branch.
                if (Parcelable.class.isAssignableFrom(ChangeUserDocumentType.class)
                        || IntroType == null) {
                    __result.putParcelable("IntroType", Parcelable.class.cast(IntroType));
                } else if (Serializable.class.isAssignableFrom(ChangeUserDocumentType.class)) {
                    __result.putSerializable("IntroType", Serializable.class.cast(IntroType));
                } else {
                    // This throws only if ChangeUserDocumentType implements neither interface, and
                    // then it throws on every call.
                    throw new UnsupportedOperationException(ChangeUserDocumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This resource id belongs to the action that starts at the photo display screen. It
            // is not the id used when navigating from the birth certificate screen.
            return R.id.action_profileDocument_showBirthCertPhotoScreen_to_profileDocument_selectBirthCertTypeScreen;
        }

        @SuppressWarnings("unchecked")
        public String getRequestId() {
            return (String) arguments.get("requestId");
        }

        @SuppressWarnings("unchecked")
        public ChangeUserDocumentType getIntroType() {
            return (ChangeUserDocumentType) arguments.get("IntroType");
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentShowBirthCertPhotoScreenToProfileDocumentSelectBirthCertTypeScreen("
                    + "actionId=" + getActionId()
                    + "){"
                    + "requestId=" + getRequestId()
                    + ", IntroType=" + getIntroType()
                    + "}";
        }
    }
}
