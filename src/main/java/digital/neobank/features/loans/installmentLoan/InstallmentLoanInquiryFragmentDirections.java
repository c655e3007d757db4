/*
 * Builds the navigation actions that leave the installment loan inquiry screen, for use with the
 * AndroidX Navigation component. Static factories return either a plain ActionOnlyNavDirections
 * with no arguments or one of three nested NavDirections classes. Each nested class keeps its
 * arguments in a private map that its private constructor fills. Setters replace entries and
 * return the same instance, so calls can be chained. On each getArguments() call the entries are
 * copied into a fresh Bundle, and NavController.navigate(NavDirections) reads that Bundle together
 * with getActionId(). A null string argument is rejected with IllegalArgumentException, both at
 * construction and in the setters.
 */
package digital.neobank.features.loans.installmentLoan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class InstallmentLoanInquiryFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private InstallmentLoanInquiryFragmentDirections() {
    }

    /**
     * The loan-home action carries no arguments, so an ActionOnlyNavDirections holding just the
     * action id is enough and no nested class is needed.
     */
    @NonNull
    public static NavDirections actionToLoanHome() {
        return new ActionOnlyNavDirections(R.id.action_to_loanHome);
    }

    /**
     * Returns a new mutable action on each call; the destination given here can still be replaced
     * with setDestination before navigating.
     */
    @NonNull
    public static InstallmentLoanInquiryFragmentDirections.ActionToWaitingForInquiry actionToWaitingForInquiry(
            long destination) {
        return new InstallmentLoanInquiryFragmentDirections.ActionToWaitingForInquiry(destination);
    }

    /**
     * message must be non-null: the constructor throws IllegalArgumentException before storing
     * anything if it is null.
     */
    @NonNull
    public static InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry actionToConfirmedInquiry(
            @NonNull String message, long destination) {
        return new InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry(message, destination);
    }

    /**
     * errorMessage is stored under the same key string that
     * InstallmentLoanInquiryRejectedFragmentArgs.fromBundle requires; if the two strings ever
     * differ, fromBundle throws for a missing argument.
     */
    @NonNull
    public static InstallmentLoanInquiryFragmentDirections.ActionToRejectedFragment actionToRejectedFragment(
            @NonNull String errorMessage) {
        return new InstallmentLoanInquiryFragmentDirections.ActionToRejectedFragment(errorMessage);
    }

    /**
     * The instance is mutable: setters change it in place, so its equals and hashCode results
     * change after a setter call.
     */
    public static class ActionToConfirmedInquiry implements NavDirections {
        /**
         * Raw map from argument name to value, with keys matching the Bundle keys written in
         * getArguments. The constructor stores both keys and nothing removes them.
         */
        private final HashMap arguments;

        @NonNull
        public InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry setMessage(
                @NonNull String message) {
            // The null check also runs at run time, because @NonNull is only an annotation and
            // does not stop a null passed from Java callers.
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as "
                        + "non-null but was passed a null value.");
            } else {
                this.arguments.put("message", message);
                return this;
            }
        }

        @NonNull
        public InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry setDestination(
                long destination) {
            // The long is autoboxed to Long on put, which is why getArguments and getDestination
            // cast it back with (Long).
            this.arguments.put("destination", destination);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a later setter call shows up in later Bundles
            // but not in one already handed out.
            Bundle __result = new Bundle();
            // For instances made by the constructor these guards always pass; they only keep an
            // absent entry out of the Bundle.
            if (this.arguments.containsKey("message")) {
                __result.putString("message", (String) this.arguments.get("message"));
            }

            if (this.arguments.containsKey("destination")) {
                __result.putLong("destination", (Long) this.arguments.get("destination"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Must match an action id declared in the navigation graph resources; equals and
            // hashCode also fold this id in.
            return R.id.action_installmentLoanInquiryFragment_to_installmentLoanConfirmedInquiryFragment;
        }

        @NonNull
        public String getMessage() {
            return (String) this.arguments.get("message");
        }

        /**
         * Unboxes the stored Long, which would throw NullPointerException if the entry were
         * absent; that cannot happen once the constructor has run.
         */
        public long getDestination() {
            return (Long) this.arguments.get("destination");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry that = (InstallmentLoanInquiryFragmentDirections.ActionToConfirmedInquiry) object;
                // Equality needs the same key set, equal messages (compared null-aware), equal
                // destinations and the same action id, checked in that order and returning false
                // at the first difference.
                if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                } else if (this.getMessage() != null ? this.getMessage().equals(that.getMessage()) : that.getMessage() == null) {
                    if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                        return false;
                    } else if (this.getDestination() != that.getDestination()) {
                        return false;
                    } else {
                        // Both objects share a class at this point, so they always share this
                        // constant action id and this last check returns true.
                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
            // Because >>> binds tighter than ^, the high 32 bits are XORed into the low 32 bits
            // before the int cast, as Long.hashCode does. Destination 5 gives 5 ^ 0 = 5.
            // Destination -1 gives 0xFFFFFFFF00000000 after the XOR, which casts to 0.
            result = 31 * result + (int) (this.getDestination() ^ this.getDestination() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "ActionInstallmentLoanInquiryFragmentToInstallmentLoanConfirmedInquiryFragment(actionId=" + this.getActionId() + "){message=" + this.getMessage() + ", destination=" + this.getDestination() + "}";
        }

        /**
         * Private, so instances come only from actionToConfirmedInquiry. The map is created first,
         * but a null message throws before any entry is stored.
         */
        private ActionToConfirmedInquiry(@NonNull String message, long destination) {
            this.arguments = new HashMap();
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("message", message);
                this.arguments.put("destination", destination);
            }
        }
    }


    /**
     * Action to the waiting-for-inquiry screen with a single long destination argument. It follows
     * the same map-to-Bundle pattern as ActionToConfirmedInquiry but has no string to null-check.
     */
    public static class ActionToWaitingForInquiry implements NavDirections {
        private final HashMap arguments;

        @NonNull
        public InstallmentLoanInquiryFragmentDirections.ActionToWaitingForInquiry setDestination(
                long destination) {
            this.arguments.put("destination", destination);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("destination")) {
                __result.putLong("destination", (Long) this.arguments.get("destination"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_installmentLoanInquiryFragment_to_installmentLoanWaitingForInquiryFragment;
        }

        public long getDestination() {
            return (Long) this.arguments.get("destination");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                InstallmentLoanInquiryFragmentDirections.ActionToWaitingForInquiry that = (InstallmentLoanInquiryFragmentDirections.ActionToWaitingForInquiry) object;
                if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                    return false;
                } else if (this.getDestination() != that.getDestination()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With destination 5 the result becomes 31 * 1 + 5 = 36, and the action id is then
            // mixed in as 31 * 36 + id.
            result = 31 * result + (int) (this.getDestination() ^ this.getDestination() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "ActionInstallmentLoanInquiryFragmentToInstallmentLoanWaitingForInquiryFragment(actionId=" + this.getActionId() + "){destination=" + this.getDestination() + "}";
        }

        private ActionToWaitingForInquiry(long destination) {
            this.arguments = new HashMap();
            this.arguments.put("destination", destination);
        }
    }


    /**
     * Action to the rejected-inquiry screen with one required errorMessage string.
     */
    public static class ActionToRejectedFragment implements NavDirections {
        private final HashMap arguments;

        @NonNull
        public InstallmentLoanInquiryFragmentDirections.ActionToRejectedFragment setErrorMessage(
                @NonNull String errorMessage) {
            if (errorMessage == null) {
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as "
                        + "non-null but was passed a null value.");
            } else {
                this.arguments.put("errorMessage", errorMessage);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("errorMessage")) {
                __result.putString("errorMessage", (String) this.arguments.get("errorMessage"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_installmentLoanInquiryFragment_to_installmentLoanInquiryRejectedFragment;
        }

        @NonNull
        public String getErrorMessage() {
            return (String) this.arguments.get("errorMessage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                InstallmentLoanInquiryFragmentDirections.ActionToRejectedFragment that = (InstallmentLoanInquiryFragmentDirections.ActionToRejectedFragment) object;
                // Follows the confirmed-inquiry equality without the destination step: the same
                // key presence, null-aware string equality, then the action id.
                if (this.arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
                    return false;
                } else if (this.getErrorMessage() != null ? this.getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getErrorMessage() != null ? this.getErrorMessage().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "ActionInstallmentLoanInquiryFragmentToInstallmentLoanInquiryRejectedFragment(actionId=" + this.getActionId() + "){errorMessage=" + this.getErrorMessage() + "}";
        }

        /**
         * A null errorMessage throws here, so every instance built through
         * actionToRejectedFragment carries a non-null value.
         */
        private ActionToRejectedFragment(@NonNull String errorMessage) {
            this.arguments = new HashMap();
            if (errorMessage == null) {
                throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("errorMessage", errorMessage);
            }
        }
    }
}
