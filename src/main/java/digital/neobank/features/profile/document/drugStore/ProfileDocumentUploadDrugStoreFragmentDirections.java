/*
 * Builds the single navigation action that leaves the upload drugstore screen for the step screen.
 * It carries one required, non-null documentType string. The value lives in a map that a chained
 * setter can replace, and it is copied into a new Bundle whenever the arguments are read. Equality
 * and hash combine documentType with the action id.
 */
package digital.neobank.features.profile.document.drugStore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class ProfileDocumentUploadDrugStoreFragmentDirections {
    private ProfileDocumentUploadDrugStoreFragmentDirections() {
    }

    /**
     * This is the only way to create the action. A null documentType fails at once with
     * IllegalArgumentException.
     */
    @NonNull
    public static UploadDocumentToStepAction actionToStepScreen(
            @NonNull String documentType) {
        return new UploadDocumentToStepAction(documentType);
    }

    public static class UploadDocumentToStepAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private UploadDocumentToStepAction(@NonNull String documentType) {
            // The explicit check is needed because @NonNull alone does not stop a null at run
            // time.
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
        }

        @NonNull
        public UploadDocumentToStepAction setDocumentType(@NonNull String documentType) {
            // Keeps the same rule after construction, so getDocumentType never returns null.
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Reads the map on each call, so a later setDocumentType is reflected in the Bundle
            // that navigation receives.
            Bundle __result = new Bundle();
            if (arguments.containsKey("documentType")) {
                String documentType = (String) arguments.get("documentType");
                __result.putString("documentType", documentType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixes the destination; the documentType value only parameterises it.
            return R.id.action_profile_document_upload_drugstore_fragment_to_profile_document_step_screen_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDocumentType() {
            return (String) arguments.get("documentType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            UploadDocumentToStepAction that = (UploadDocumentToStepAction) object;
            if (this.arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                return false;
            }
            // Equal when both values are null or both are equal strings. The presence check above
            // keeps a missing key from matching a present one.
            if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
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
            result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
            // Example: documentType "A" (hash 65) and action id N give (31+65)*31+N = 2976+N.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentUploadDrugStoreFragmentToProfileDocumentStepScreenFragment(actionId=" + getActionId() + "){"
                    + "documentType=" + getDocumentType()
                    + "}";
        }
    }
}
