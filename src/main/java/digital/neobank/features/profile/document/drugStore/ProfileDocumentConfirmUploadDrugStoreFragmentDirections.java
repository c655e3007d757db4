/*
 * Builds the navigation actions that leave the confirm-upload drugstore screen. One goes to the
 * password input screen and carries a non-null documentType string and a canInit flag; the other
 * carries no arguments. The argument-carrying action keeps its values in a map and lets callers
 * replace them through chained setters. It copies them into a new Bundle each time its arguments
 * are asked for. Equality and hash cover both arguments and the action id.
 */
package digital.neobank.features.profile.document.drugStore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class ProfileDocumentConfirmUploadDrugStoreFragmentDirections {
    private ProfileDocumentConfirmUploadDrugStoreFragmentDirections() {
    }

    /**
     * Both arguments are required here. A null documentType fails in the constructor with
     * IllegalArgumentException.
     */
    @NonNull
    public static ConfirmUploadToPasswordInputAction actionToPasswordInputScreen(
            @NonNull String documentType, boolean canInit) {
        return new ConfirmUploadToPasswordInputAction(documentType, canInit);
    }

    @NonNull
    public static NavDirections actionWithoutArguments() {
        // ActionOnlyNavDirections carries only the action id, so its getArguments holds no values.
        return new ActionOnlyNavDirections(R.id.action_profile_document_confirm_upload_drugstore_fragment_without_args);
    }

    public static class ConfirmUploadToPasswordInputAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ConfirmUploadToPasswordInputAction(@NonNull String documentType, boolean canInit) {
            // The @NonNull annotation is not enforced at run time, so this explicit check is what
            // rejects null.
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            this.arguments.put("canInit", canInit);
        }

        @NonNull
        public ConfirmUploadToPasswordInputAction setDocumentType(@NonNull String documentType) {
            // The setter repeats the constructor's null check, so the map never holds a null
            // documentType.
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            return this;
        }

        @NonNull
        public ConfirmUploadToPasswordInputAction setCanInit(boolean canInit) {
            // Returns this so that calls can be chained after actionToPasswordInputScreen.
            this.arguments.put("canInit", canInit);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is filled from the current map on each call, so setter changes made
            // after creation are included.
            Bundle __result = new Bundle();
            if (arguments.containsKey("documentType")) {
                String documentType = (String) arguments.get("documentType");
                __result.putString("documentType", documentType);
            }
            if (arguments.containsKey("canInit")) {
                boolean canInit = (boolean) arguments.get("canInit");
                __result.putBoolean("canInit", canInit);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The destination is fixed by this resource id; the two arguments only supply values
            // to it.
            return R.id.action_profile_document_confirm_upload_drugstore_fragment_to_profile_document_password_input_screen;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDocumentType() {
            return (String) arguments.get("documentType");
        }

        @SuppressWarnings("unchecked")
        public boolean getCanInit() {
            return (boolean) arguments.get("canInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ConfirmUploadToPasswordInputAction that = (ConfirmUploadToPasswordInputAction) object;
            if (this.arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                return false;
            }
            // Null-tolerant comparison: the two are equal when both are null or when equals holds.
            if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
                return false;
            }
            if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
                return false;
            }
            if (getCanInit() != that.getCanInit()) {
                return false;
            }
            // Comparing action ids keeps two actions with equal arguments but different
            // destinations apart.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
            result = 31 * result + (getCanInit() ? 1 : 0);
            // Example: documentType "A" (hash 65), canInit true and action id N give
            // ((31+65)*31+1)*31+N = 2977*31+N = 92287+N, with int overflow wrapping.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentConfirmUploadDrugStoreFragmentToProfileDocumentPasswordInputScreen(actionId=" + getActionId() + "){"
                    + "documentType=" + getDocumentType()
                    + ", canInit=" + getCanInit()
                    + "}";
        }
    }
}
