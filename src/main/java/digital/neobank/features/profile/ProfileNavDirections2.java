/*
 * Builds the NavDirections objects that a NavController uses to leave the edit profile data
 * screen. Most actions need no arguments and wrap only a resource id in ActionOnlyNavDirections;
 * three nested classes each carry one required argument. Those classes keep the argument in a
 * HashMap under a fixed key, reject null in the constructor and setter, and copy the map into a
 * Bundle when the controller asks for arguments. The key strings must therefore match the argument
 * names the destination reads. Equality and hashing cover both the argument and the action id.
 */
package digital.neobank.features.profile;

import android.os.Bundle;
import android.os.Parcelable;

import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.R;

// Navigation actions leaving the edit profile data screen.
public class ProfileNavDirections2 {

    /**
     * The constructor is private, so the class is used only through its static factory methods.
     */
    private ProfileNavDirections2() {
    }

    /**
     * Actions without arguments: ActionOnlyNavDirections hands the destination an empty Bundle, so
     * these actions differ only by their resource id.
     */
    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToFirstScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_first_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToSecondScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_second_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToThirdScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_third_screen_action_id);
    }

    /**
     * The factories are the only way in, because each nested constructor is private. A null
     * argument throws IllegalArgumentException here, before any navigation happens.
     */
    @androidx.annotation.NonNull
    public static EditProfileToRejectedReasonsAction actionToRejectedReasons(
            @androidx.annotation.NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
        return new EditProfileToRejectedReasonsAction(IntroItem);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToFourthScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_fourth_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static EditProfileToDocumentStepAction actionToDocumentStep(@androidx.annotation.NonNull String documentType) {
        return new EditProfileToDocumentStepAction(documentType);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToFifthScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_fifth_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToSixthScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_sixth_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToSeventhScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_seventh_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static androidx.navigation.NavDirections actionToEighthScreen() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.res_eighth_screen_action_id);
    }

    @androidx.annotation.NonNull
    public static EditProfileToVerifyEmailAction actionToVerifyEmail(@androidx.annotation.NonNull String mail) {
        return new EditProfileToVerifyEmailAction(mail);
    }

    /**
     * Carries the email address to the verify screen. The value can be replaced later through
     * setMail on the same instance, and any holder of this action then sees the new value.
     */
    public static class EditProfileToVerifyEmailAction implements androidx.navigation.NavDirections {
        /**
         * A raw HashMap keyed by argument name. The constructor puts the entry and nothing removes
         * it, so the key stays present for the life of the object.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private EditProfileToVerifyEmailAction(@androidx.annotation.NonNull String mail) {
            // The NonNull annotation is not enforced at run time, so this explicit check is what
            // turns a null into an IllegalArgumentException.
            if (mail == null) {
                throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mail", mail);
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public EditProfileToVerifyEmailAction setMail(@androidx.annotation.NonNull String mail) {
            if (mail == null) {
                throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mail", mail);
            return this;
        }

        @androidx.annotation.NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Because the key is always present, this branch always runs and the Bundle always
            // holds a mail string.
            if (arguments.containsKey("mail")) {
                String mail = (String) arguments.get("mail");
                __result.putString("mail", mail);
            }
            return __result;
        }

        @Override
        @androidx.annotation.IdRes
        public int getActionId() {
            return R.id.res_edit_mail_action_id;
        }

        @androidx.annotation.Nullable
        @SuppressWarnings("unchecked")
        public String getMail() {
            return (String) arguments.get("mail");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            EditProfileToVerifyEmailAction that = (EditProfileToVerifyEmailAction) object;
            // Two actions are equal only when both hold the key, their values match by equals, and
            // their action ids match. A subclass instance never compares equal, because getClass
            // must match.
            if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
                return false;
            }
            if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the argument hash and the action id with multiplier 31. If
            // getMail().hashCode() were 10 and the action id 5, result goes 1, then 31*1+10 = 41,
            // then 31*41+5 = 1276. Actions that are equal therefore hash equally.
            int result = 1;
            result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text only: it names the action and prints the raw mail value.
            return "ActionEditProfileDataScreenToVerifyEmailScreen(actionId=" + getActionId() + "){"
                    + "mail=" + getMail()
                    + "}";
        }
    }

    /**
     * The document step uses the same pattern: the documentType string is stored under the key
     * documentType, and the destination reads it back from the Bundle.
     */
    public static class EditProfileToDocumentStepAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private EditProfileToDocumentStepAction(@androidx.annotation.NonNull String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public EditProfileToDocumentStepAction setDocumentType(@androidx.annotation.NonNull String documentType) {
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("documentType", documentType);
            return this;
        }

        @androidx.annotation.NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // This branch is always taken, since the constructor stores documentType and nothing
            // removes it.
            if (arguments.containsKey("documentType")) {
                String documentType = (String) arguments.get("documentType");
                __result.putString("documentType", documentType);
            }
            return __result;
        }

        @Override
        @androidx.annotation.IdRes
        public int getActionId() {
            return R.id.res_document_step_action_id;
        }

        @androidx.annotation.Nullable
        @SuppressWarnings("unchecked")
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
            EditProfileToDocumentStepAction that = (EditProfileToDocumentStepAction) object;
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
            result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEditProfileDataScreenToProfileDocumentStepScreen(actionId=" + getActionId() + "){"
                    + "documentType=" + getDocumentType()
                    + "}";
        }
    }

    /**
     * This action carries an IntoChangeUserDocumentIntoChangeUserDocument object rather than a
     * string, so its Bundle entry has to be Parcelable or Serializable.
     */
    public static class EditProfileToRejectedReasonsAction implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private EditProfileToRejectedReasonsAction(@androidx.annotation.NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
            if (IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IntroItem", IntroItem);
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public EditProfileToRejectedReasonsAction setIntroItem(@androidx.annotation.NonNull IntoChangeUserDocumentIntoChangeUserDocument IntroItem) {
            if (IntroItem == null) {
                throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("IntroItem", IntroItem);
            return this;
        }

        @androidx.annotation.NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("IntroItem")) {
                IntoChangeUserDocumentIntoChangeUserDocument IntroItem = (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
                // The type test depends only on the declared class, so the same branch runs on
                // every call, and Parcelable wins when both types apply. The null test would send
                // a null value to putParcelable, but the constructor and setter keep the value
                // non-null.
                if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || IntroItem == null) {
                    __result.putParcelable("IntroItem", (Parcelable) Parcelable.class.cast(IntroItem));
                } else if (Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
                    __result.putSerializable("IntroItem", (Serializable) Serializable.class.cast(IntroItem));
                } else {
                    // If the type is neither Parcelable nor Serializable, this fails when the
                    // controller builds the arguments, not when the action is created.
                    throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @androidx.annotation.IdRes
        public int getActionId() {
            return R.id.res_rejected_reasons_action_id;
        }

        @androidx.annotation.Nullable
        @SuppressWarnings("unchecked")
        public IntoChangeUserDocumentIntoChangeUserDocument getIntroItem() {
            // Reads the stored object straight from the map, without going through the Bundle.
            return (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            EditProfileToRejectedReasonsAction that = (EditProfileToRejectedReasonsAction) object;
            if (arguments.containsKey("IntroItem") != that.arguments.containsKey("IntroItem")) {
                return false;
            }
            if (getIntroItem() != null ? !getIntroItem().equals(that.getIntroItem()) : that.getIntroItem() != null) {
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
            result = 31 * result + (getIntroItem() != null ? getIntroItem().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEditProfileDataScreenToProfileDocumentRejectedReasonsScreen(actionId=" + getActionId() + "){"
                    + "IntroItem=" + getIntroItem()
                    + "}";
        }
    }
}
