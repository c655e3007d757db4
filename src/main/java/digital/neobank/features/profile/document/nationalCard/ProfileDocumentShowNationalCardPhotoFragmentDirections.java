/*
 * Builds the single navigation action from the show-national-card-photo screen to smart-card
 * input, carrying a required non-null ChangeUserDocumentType under "IntroType". The nested action
 * can only be created through toSmartNationalCardInput. getArguments and getActionId supply the
 * Bundle and resource id that a navigation call needs. The nested class has the same simple name
 * as the one in the select-type directions, but it is a separate type with its own action id, and
 * equals checks the class, so instances of the two never compare equal.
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

public class ProfileDocumentShowNationalCardPhotoFragmentDirections {
    private ProfileDocumentShowNationalCardPhotoFragmentDirections() {
    }

    @NonNull
    public static ToSmartNationalCardInputAction toSmartNationalCardInput(
            @NonNull ChangeUserDocumentType IntroType) {
        return new ToSmartNationalCardInputAction(IntroType);
    }

    public static class ToSmartNationalCardInputAction implements NavDirections {
        /**
         * Holds only "IntroType", and that value is never null after construction.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToSmartNationalCardInputAction(@NonNull ChangeUserDocumentType IntroType) {
            if (IntroType == null) {
                throw new IllegalArgumentException(
                        "Argument \"IntroType\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("IntroType", IntroType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToSmartNationalCardInputAction setIntroType(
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
            if (arguments.containsKey("IntroType")) {
                ChangeUserDocumentType introType =
                        (ChangeUserDocumentType) arguments.get("IntroType");
                // Null can't reach this point from the constructor or setter, so the branch
                // depends only on which interface ChangeUserDocumentType implements.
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
            // Distinct from the select-type screen's toSmartNationalCardInputActionId, even though
            // both actions lead to smart-card input.
            return R.id.toSmartNationalCardInputFromPhotoActionId;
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
            ToSmartNationalCardInputAction that = (ToSmartNationalCardInputAction) object;
            // Compares presence, then the value, then the constant action id, in that order.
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
            // Starting from 1, the hash is 31 * (31 + valueHash) + actionId; a null value counts
            // as hash 0, giving 961 + actionId.
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentShowNationalCardPhotoScreenToProfileDocumentSmartNationa"
                    + "lCartInputScreen(actionId=" + getActionId() + "){"
                    + "IntroType=" + getIntroType()
                    + "}";
        }
    }
}
