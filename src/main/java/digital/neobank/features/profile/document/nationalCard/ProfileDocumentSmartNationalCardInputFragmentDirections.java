/*
 * Builds the one navigation action from smart-card input to picking a national card photo. It
 * carries two required arguments: a String "requestId" and a ChangeUserDocumentType "IntroType".
 * The constructor and both setters reject null, so getArguments always writes both keys. requestId
 * goes into the Bundle as a plain string, while IntroType is stored according to whether its class
 * is Parcelable or Serializable. equals and hashCode cover both values and the action id.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;
import digital.neobank.features.myAccounts.ChangeUserDocumentType;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentSmartNationalCardInputFragmentDirections {
    private ProfileDocumentSmartNationalCardInputFragmentDirections() {
    }

    @NonNull
    public static ToPickNationalCardPhotoAction toPickNationalCardPhoto(
            @NonNull String requestId, @NonNull ChangeUserDocumentType IntroType) {
        return new ToPickNationalCardPhotoAction(requestId, IntroType);
    }

    public static class ToPickNationalCardPhotoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPickNationalCardPhotoAction(@NonNull String requestId,
                @NonNull ChangeUserDocumentType IntroType) {
            // requestId is checked and stored before IntroType is checked. If IntroType is null
            // the constructor still throws, so no half-built action is ever returned.
            if (requestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestId\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("requestId", requestId);
            if (IntroType == null) {
                throw new IllegalArgumentException(
                        "Argument \"IntroType\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("IntroType", IntroType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToPickNationalCardPhotoAction setRequestId(@NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestId\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("requestId", requestId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToPickNationalCardPhotoAction setIntroType(
                @NonNull ChangeUserDocumentType IntroType) {
            if (IntroType == null) {
                throw new IllegalArgumentException(
                        "Argument \"IntroType\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("IntroType", IntroType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("requestId")) {
                String requestId = (String) arguments.get("requestId");
                // The receiving screen has to read this same "requestId" key as a string.
                __result.putString("requestId", requestId);
            }
            if (arguments.containsKey("IntroType")) {
                ChangeUserDocumentType introType =
                        (ChangeUserDocumentType) arguments.get("IntroType");
                // IntroType is never null here, so the class's interfaces alone choose the Bundle
                // method.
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
                                    " must implement Parcelable or Serializable or must be an"
                                    + " Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toPickNationalCardPhotoActionId;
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
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPickNationalCardPhotoAction that = (ToPickNationalCardPhotoAction) object;
            // Each argument is checked for presence and then for value, requestId before
            // IntroType, followed by the action id. All three must match for two actions to be
            // equal.
            if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
                return false;
            }
            if (getRequestId() != null ? !getRequestId()
                    .equals(that.getRequestId()) : that.getRequestId() != null) {
                return false;
            }
            if (arguments.containsKey("IntroType") != that.arguments.containsKey("IntroType")) {
                return false;
            }
            if (getIntroType() != null ? !getIntroType()
                    .equals(that.getIntroType()) : that.getIntroType() != null) {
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
            // Folds requestId, IntroType and the action id in that order as 31 * result + part.
            // For hashes r and t this gives 29791 + 961r + 31t + actionId, wrapping on int
            // overflow; a null value counts as 0.
            result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists requestId before IntroType, in the same order used by equals and hashCode.
            return "ActionProfileDocumentSmartNationalCartInputScreenToProfileDocumentPickNationa"
                    + "lCardPhotoScreen(actionId=" + getActionId() + "){"
                    + "requestId=" + getRequestId()
                    + ", IntroType=" + getIntroType()
                    + "}";
        }
    }
}
