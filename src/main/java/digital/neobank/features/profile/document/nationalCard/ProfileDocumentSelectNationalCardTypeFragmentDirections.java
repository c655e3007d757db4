/*
 * Builds the two navigation actions that leave the select-national-card-type screen: one toward
 * old-card input and one toward smart-card input. Each action carries a required
 * ChangeUserDocumentType under "IntroType". The action classes have private constructors, so the
 * static factories are the only way to create them. Both the constructors and the setters throw
 * IllegalArgumentException on null. A navigation call reads getActionId to find the graph action
 * and getArguments for the Bundle passed to the destination. The two nested classes differ only in
 * their action id and toString text.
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

public class ProfileDocumentSelectNationalCardTypeFragmentDirections {
    /**
     * Never instantiated; the class only hosts the static factories.
     */
    private ProfileDocumentSelectNationalCardTypeFragmentDirections() {
    }

    @NonNull
    public static ToOldNationalCardInputAction toOldNationalCardInput(
            @NonNull ChangeUserDocumentType IntroType) {
        // The null check runs in the constructor, so passing null here throws before any action
        // object exists.
        return new ToOldNationalCardInputAction(IntroType);
    }

    @NonNull
    public static ToSmartNationalCardInputAction toSmartNationalCardInput(
            @NonNull ChangeUserDocumentType IntroType) {
        return new ToSmartNationalCardInputAction(IntroType);
    }

    public static class ToOldNationalCardInputAction implements NavDirections {
        /**
         * After construction this always holds a non-null "IntroType", because both the
         * constructor and setIntroType reject null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToOldNationalCardInputAction(@NonNull ChangeUserDocumentType IntroType) {
            if (IntroType == null) {
                throw new IllegalArgumentException(
                        "Argument \"IntroType\" is marked as non-null but was passed a null value"
                                + ".");
            }
            this.arguments.put("IntroType", IntroType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToOldNationalCardInputAction setIntroType(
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
                // IntroType can't be null here, so the branch depends only on whether
                // ChangeUserDocumentType implements Parcelable. The final else is reached only if
                // it implements neither Parcelable nor Serializable.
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
            // This id must match an action reachable from the current destination in the
            // navigation graph, or navigating with it fails.
            return R.id.toOldNationalCardInputActionId;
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
            ToOldNationalCardInputAction that = (ToOldNationalCardInputAction) object;
            // Compares argument presence, then the value, then the action id. Two instances that
            // pass the class check share the same constant id, so only the value can make them
            // differ.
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
            // With result starting at 1, the hash is 31 * (31 + valueHash) + actionId, or 961 + 31
            // * valueHash + actionId. For example, a value hash of 0 gives 961 + actionId.
            // Overflow wraps as int arithmetic.
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label is fixed text; only the action id and the IntroType value vary between
            // calls.
            return "ActionProfileDocumentSelectNationalCardTypeScreenToProfileDocumentOldNationalCa"
                    + "rtInputScreen(actionId=" + getActionId() + "){"
                    + "IntroType=" + getIntroType()
                    + "}";
        }
    }

    /**
     * Follows the same rules as ToOldNationalCardInputAction; only the action id and the toString
     * label differ.
     */
    public static class ToSmartNationalCardInputAction implements NavDirections {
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
                // Null is blocked by the constructor and setter, so only the class's interfaces
                // decide between putParcelable and putSerializable.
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
            // Different from toOldNationalCardInputActionId; this id is what sends navigation to
            // the smart-card input screen.
            return R.id.toSmartNationalCardInputActionId;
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
            // Same formula as the old-card action, so the two hashes differ only through their
            // action ids when the values are equal.
            result = 31 * result + (getIntroType() != null ? getIntroType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentSelectNationalCardTypeScreenToProfileDocumentSmartNationa"
                    + "lCartInputScreen(actionId=" + getActionId() + "){"
                    + "IntroType=" + getIntroType()
                    + "}";
        }
    }
}
