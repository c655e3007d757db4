/*
 * Supplies the navigation actions available from the person transfer screen: the shared
 * forget-password action and an action to the transfer-reason destination with one required
 * formType argument. The nested action validates formType on construction and on each setFormType
 * call, stores it in a map, and packs it into a Bundle only when getArguments runs. Equality and
 * hashing cover both formType and the action id.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.resources2.ForgetPasswordDirections;
import digital.neobank.R;

import digital.neobank.features.intraBanksMoneyTransfer.FormType;

import java.io.Serializable;
import java.util.HashMap;

public class SatnaPlusTransferToPersonFragmentDirections {
    private SatnaPlusTransferToPersonFragmentDirections() {
    }

    @NonNull
    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionForgetPassword() {
        // Pure delegation, so this screen's forget-password action is the same one
        // ForgetPasswordDirections builds for other screens.
        return ForgetPasswordDirections.actionForgetPassword();
    }

    @NonNull
    public static SatnaPlusTransferToPersonReasonAction actionToSatnaPlusTransferReason(
            @NonNull FormType formType
    ) {
        return new SatnaPlusTransferToPersonReasonAction(formType);
    }

    /**
     * Fixed destination id R.id.action_to_person_reason with a changeable formType; the setter
     * changes this instance rather than making a new one.
     */
    public static class SatnaPlusTransferToPersonReasonAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SatnaPlusTransferToPersonReasonAction(@NonNull FormType formType
        ) {
            // Nullness is checked at run time because the annotation does not stop Java callers
            // from passing null, so the key always holds a non-null value.
            if (formType == null) {
                throw new IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("formType", formType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SatnaPlusTransferToPersonReasonAction setFormType(@NonNull FormType formType) {
            // Null is rejected before the put, so a failed call leaves the previous formType in
            // place; on success the same instance is returned so that calls can be chained.
            if (formType == null) {
                throw new IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("formType", formType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            SatnaPlusTransferToPersonReasonAction that = (SatnaPlusTransferToPersonReasonAction) object;
            if (arguments.containsKey("formType") != that.arguments.containsKey("formType")) {
                return false;
            }
            if (getFormType() != null ? !getFormType().equals(that.getFormType()) : that.getFormType() != null) {
                return false;
            }
            // All instances of this class report the same id, so in practice formType alone
            // decides equality here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFormType() != null ? getFormType().hashCode() : 0);
            // For formType hash h the result is 31*(31+h) + actionId; with h = 5 that is 961 + 155
            // + actionId = 1116 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("formType")) {
                FormType formType = (FormType) arguments.get("formType");
                // Storage is picked from FormType's declared interfaces, not the value's runtime
                // class: putParcelable when FormType is Parcelable, putSerializable when it is
                // only Serializable, and UnsupportedOperationException when it is neither.
                if (Parcelable.class.isAssignableFrom(FormType.class) || formType == null) {
                    __result.putParcelable("formType", (Parcelable) Parcelable.class.cast(formType));
                } else if (Serializable.class.isAssignableFrom(FormType.class)) {
                    __result.putSerializable("formType", (Serializable) Serializable.class.cast(formType));
                } else {
                    throw new UnsupportedOperationException(FormType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_person_reason;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FormType getFormType() {
            // Cast straight from the raw map; non-null for every instance, because both writers
            // refuse null.
            return (FormType) arguments.get("formType");
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionSatnaPlusTransferToPersonFragmentToSatnaPlusTransferReasonFragment(actionId=" + getActionId() + "){"
                    + "formType=" + getFormType()
                    + "}";
        }
    }
}
