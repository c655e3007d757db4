/*
 * Builds the navigation actions that leave the forgot-password screen. Four argument-free actions
 * wrap an action id directly. The rejected-screen action carries a reviewComment string.
 * ActionToRejectedFragment keeps that argument in a map and builds a Bundle from it on demand. Its
 * equality and hashing cover both the comment and the action id.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ForgotPasswordFragmentDirections {
    private ForgotPasswordFragmentDirections() {
    }

    public static NavDirections actionToNewPhoneNumber() {
        return new ActionOnlyNavDirections(R.id.actionForgotPassToNewPhoneNumber);
    }

    public static NavDirections actionToResetPassword() {
        return new ActionOnlyNavDirections(R.id.actionForgotPassToResetPassword);
    }

    /**
     * The 0 exists only to reach the public two-argument constructor; the int is ignored.
     */
    public static ActionToRejectedFragment actionToRejected(String reviewComment) {
        return new ActionToRejectedFragment(reviewComment, 0);
    }

    public static NavDirections actionToVerifyOtp() {
        return new ActionOnlyNavDirections(R.id.actionForgotPassToVerifyOtp);
    }

    public static NavDirections actionToUploadVideo() {
        return new ActionOnlyNavDirections(R.id.actionForgotPassToUploadVideo);
    }

    public static class ActionToRejectedFragment implements NavDirections {
        /**
         * Keyed by "reviewComment", the same key that
         * ForgotPasswordRejectedFragmentArgs.fromBundle requires, so both strings must change
         * together.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.actionForgotPassScreenToForgotPasswordRejectedFragment;
        }

        /**
         * The second parameter is unused; this delegates to the private constructor.
         */
        public ActionToRejectedFragment(String str, int i) {
            this(str);
        }

        /**
         * Always puts the key, even for a null comment, so containsKey stays true from
         * construction on.
         */
        private ActionToRejectedFragment(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("reviewComment", str);
        }

        public String getReviewComment() {
            return (String) this.arguments.get("reviewComment");
        }

        public ActionToRejectedFragment setReviewComment(String str) {
            this.arguments.put("reviewComment", str);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is always present here, so a null comment is still written as a null string
            // entry.
            if (this.arguments.containsKey("reviewComment")) {
                bundle.putString("reviewComment", (String) this.arguments.get("reviewComment"));
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToRejectedFragment actionToRejectedFragment = (ActionToRejectedFragment) obj;
            // Key presence is compared first. With the members shown, both sides always hold the
            // key, so this never decides the result.
            if (this.arguments.containsKey("reviewComment") != actionToRejectedFragment.arguments.containsKey("reviewComment")) {
                return false;
            }
            // Comments are compared null-safely, and only equal comments go on to the action id
            // check.
            if (getReviewComment() == null ? actionToRejectedFragment.getReviewComment() == null : getReviewComment().equals(actionToRejectedFragment.getReviewComment())) {
                return getActionId() == actionToRejectedFragment.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: a null comment gives (0 + 31) * 31 + actionId = 961 + actionId; a
            // comment with hash h gives (h + 31) * 31 + actionId.
            return (((getReviewComment() != null ? getReviewComment().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionForgotPassScreenToForgotPasswordRejectedFragment(actionId=" + getActionId() + "){reviewComment=" + getReviewComment() + "}";
        }
    }
}
