/*
 * Provides the navigation actions from the company transfer screen: a pass-through to the shared
 * forget-password action and an action to the transfer-reason destination that carries a required
 * formType. The nested action keeps formType in a map, validates it on every write, and turns it
 * into a Bundle only when getArguments is called. Its equality and hash include both the argument
 * and the action id.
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

public class SatnaPlusTransferToCompanyFragmentDirections {
    private SatnaPlusTransferToCompanyFragmentDirections() {
    }

    @NonNull
    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionForgetPassword() {
        // Delegates entirely to ForgetPasswordDirections, so this screen exposes the same global
        // action as the screens that use it.
        return ForgetPasswordDirections.actionForgetPassword();
    }

    @NonNull
    public static SatnaPlusTransferToCompanyReasonAction actionToSatnaPlusTransferReason(
            @NonNull FormType formType
    ) {
        return new SatnaPlusTransferToCompanyReasonAction(formType);
    }

    /**
     * Pairs the fixed id R.id.action_to_company_reason with a changeable formType; setFormType
     * alters this instance in place rather than creating a new one.
     */
    public static class SatnaPlusTransferToCompanyReasonAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SatnaPlusTransferToCompanyReasonAction(@NonNull FormType formType
        ) {
            // The annotation alone does not stop a Java caller from passing null, so the
            // constructor enforces it; the key is therefore always present with a non-null value.
            if (formType == null) {
                throw new IllegalArgumentException("Argument \"formType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("formType", formType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SatnaPlusTransferToCompanyReasonAction setFormType(@NonNull FormType formType) {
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
            SatnaPlusTransferToCompanyReasonAction that = (SatnaPlusTransferToCompanyReasonAction) object;
            if (arguments.containsKey("formType") != that.arguments.containsKey("formType")) {
                return false;
            }
            if (getFormType() != null ? !getFormType().equals(that.getFormType()) : that.getFormType() != null) {
                return false;
            }
            // All instances of this class share one action id, so in practice formType alone
            // separates two of them.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFormType() != null ? getFormType().hashCode() : 0);
            // With formType hash h the result is 31*(31+h) + actionId; for example, h = 0 gives
            // 961 + actionId.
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
                // Storage is chosen from FormType's declared interfaces, not the value's runtime
                // class: Parcelable first, then Serializable, and otherwise
                // UnsupportedOperationException.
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
            return R.id.action_to_company_reason;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FormType getFormType() {
            // Cast from the raw map; never null for these instances, because both the constructor
            // and the setter refuse null.
            return (FormType) arguments.get("formType");
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionSatnaPlusTransferToCompanyFragmentToSatnaPlusTransferReasonFragment(actionId=" + getActionId() + "){"
                    + "formType=" + getFormType()
                    + "}";
        }
    }
}
