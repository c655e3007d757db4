/*
 * Carries the rejected screen's single required argument, reviewComment, in a private map. It
 * converts that argument to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent, but accept a present null value. The writers
 * copy the entry only if the map holds the key. Either reader always stores the key, so a round
 * trip keeps the value, null included.
 */
package digital.neobank.features.forgetPassword;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ForgotPasswordRejectedFragmentArgs implements NavArgs {
    /**
     * Holds at most the one "reviewComment" entry. Its presence, not its value, is what toBundle,
     * toSavedStateHandle and equals test.
     */
    private final HashMap arguments;

    private ForgotPasswordRejectedFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies entries into a fresh map, so later changes to the caller's map do not reach this
     * instance.
     */
    private ForgotPasswordRejectedFragmentArgs(HashMap map) {
        HashMap map2 = new HashMap();
        this.arguments = map2;
        map2.putAll(map);
    }

    public static ForgotPasswordRejectedFragmentArgs fromBundle(Bundle bundle) {
        ForgotPasswordRejectedFragmentArgs forgotPasswordRejectedFragmentArgs = new ForgotPasswordRejectedFragmentArgs();
        // Fails fast when hasBundleKey reports the key missing, since the argument has no default
        // value.
        if (!CoreUiHelpers.hasBundleKey(ForgotPasswordRejectedFragmentArgs.class, bundle, "reviewComment")) {
            throw new IllegalArgumentException("Required argument \"reviewComment\" is missing and does not have an android:defaultValue");
        }
        // Stores whatever getString yields, which may be null.
        forgotPasswordRejectedFragmentArgs.arguments.put("reviewComment", bundle.getString("reviewComment"));
        return forgotPasswordRejectedFragmentArgs;
    }

    public static ForgotPasswordRejectedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ForgotPasswordRejectedFragmentArgs forgotPasswordRejectedFragmentArgs = new ForgotPasswordRejectedFragmentArgs();
        // Unlike fromBundle, presence is checked directly on the handle with contains.
        if (!savedStateHandle.contains("reviewComment")) {
            throw new IllegalArgumentException("Required argument \"reviewComment\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException if the handle holds a non-String under this key.
        String str = (String) savedStateHandle.get("reviewComment");
        forgotPasswordRejectedFragmentArgs.arguments.put("reviewComment", str);
        return forgotPasswordRejectedFragmentArgs;
    }

    public String getReviewComment() {
        return (String) this.arguments.get("reviewComment");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance from either reader always has the key, so the Bundle gets the entry even
        // when the comment is null.
        if (this.arguments.containsKey("reviewComment")) {
            bundle.putString("reviewComment", (String) this.arguments.get("reviewComment"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("reviewComment")) {
            savedStateHandle.set("reviewComment", (String) this.arguments.get("reviewComment"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ForgotPasswordRejectedFragmentArgs forgotPasswordRejectedFragmentArgs = (ForgotPasswordRejectedFragmentArgs) obj;
        // Different key presence makes two instances unequal, even when both comments read as
        // null.
        if (this.arguments.containsKey("reviewComment") != forgotPasswordRejectedFragmentArgs.arguments.containsKey("reviewComment")) {
            return false;
        }
        return getReviewComment() == null ? forgotPasswordRejectedFragmentArgs.getReviewComment() == null : getReviewComment().equals(forgotPasswordRejectedFragmentArgs.getReviewComment());
    }

    @Override
    public int hashCode() {
        // Worked example: a null comment hashes to 31, and a comment with hash h to 31 + h. Unlike
        // ActionToRejectedFragment, no action id is mixed in.
        return 31 + (getReviewComment() != null ? getReviewComment().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ForgotPasswordRejectedFragmentArgs{reviewComment=" + getReviewComment() + "}";
    }
}
