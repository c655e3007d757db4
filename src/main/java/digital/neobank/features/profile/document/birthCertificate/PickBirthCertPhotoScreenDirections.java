/*
 * Builds the one navigation action from the birth certificate photo picking screen to the document
 * step screen, carrying a non-null documentType. The factory method, the constructor and the
 * setter all reject null. getArguments copies the value into a Bundle under the key
 * "documentType", the same key that ProfileDocumentStepFragmentArgs.fromBundle requires.
 */
package digital.neobank.features.profile.document.birthCertificate;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PickBirthCertPhotoScreenDirections {
    private PickBirthCertPhotoScreenDirections() {
    }

    public static ToStepAction toStep(String documentType) {
        return new ToStepAction(documentType);
    }

    public static class ToStepAction implements NavDirections {
        /**
         * Holds the argument values by name. This map is the single source read by equals,
         * hashCode, getArguments and the getter.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToStepAction(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
        }

        @SuppressWarnings("unchecked")
        public ToStepAction setDocumentType(String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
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
            ToStepAction that = (ToStepAction) object;
            // Presence is compared first. Both sides always have the key, so in practice the
            // outcome rests on the string comparison below.
            if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
                return false;
            }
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
            // For documentType "a" the partial hash is 31 + 97 = 128. That value is then
            // multiplied by 31 before the action id is added.
            result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The value is written with putString. The receiving fromBundle reads it with
            // getString and would throw if the key were absent or null.
            if (arguments.containsKey("documentType")) {
                String documentType = (String) arguments.get("documentType");
                __result.putString("documentType", documentType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // navigate looks up this resource id in the graph to reach the step screen.
            return R.id.action_profileDocument_pickBirthCertPhotoScreen_to_profileDocument_stepScreen;
        }

        @SuppressWarnings("unchecked")
        public String getDocumentType() {
            return (String) arguments.get("documentType");
        }

        @Override
        public String toString() {
            return "ActionProfileDocumentPickBirthCertPhotoScreenToProfileDocumentStepScreen("
                    + "actionId=" + getActionId()
                    + "){"
                    + "documentType=" + getDocumentType()
                    + "}";
        }
    }
}
