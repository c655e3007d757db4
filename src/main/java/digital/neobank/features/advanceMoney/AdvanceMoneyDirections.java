/*
 * Builds the navigation requests that leave the follow-advance-money screen for four destinations:
 * detail, pending, settlement invoice and wait-for-settle. Each static factory at the bottom
 * constructs one nested NavDirections class, and its private constructor seeds a per-instance
 * argument map. Chained setters can replace values in that map. The navigation library then reads
 * getActionId to pick the route and getArguments to build the Bundle the destination receives. The
 * four classes differ in which argument they carry and in whether null is rejected.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class AdvanceMoneyDirections {

    /**
     * Carries one AdvanceMoneyDto to the detail screen. Unlike the pending action, a null DTO is
     * accepted and stored.
     */
    public static class ActionToAdvanceMoneyDetailScreen implements NavDirections {
        /**
         * Maps argument names to values. The constructor always puts the key, so containsKey is
         * true for every instance a factory returns.
         */
        private final HashMap arguments;

        private ActionToAdvanceMoneyDetailScreen(AdvanceMoneyDto advanceMoneyDto) {
            this.arguments = new HashMap();
            // The key is stored even for a null DTO, so getArguments still writes an entry for it.
            this.arguments.put("advanceMoneyDto", advanceMoneyDto);
        }

        /**
         * Replaces the DTO, null included, and returns this so calls can chain.
         */
        public ActionToAdvanceMoneyDetailScreen setAdvanceMoneyDto(AdvanceMoneyDto advanceMoneyDto) {
            this.arguments.put("advanceMoneyDto", advanceMoneyDto);
            return this;
        }

        public AdvanceMoneyDto getAdvanceMoneyDto() {
            return (AdvanceMoneyDto) this.arguments.get("advanceMoneyDto");
        }

        @Override
        public int getActionId() {
            return R.id.action_followAdvanceMoneyScreen_to_advanceMoneyDetailScreen;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("advanceMoneyDto")) {
                AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) this.arguments.get("advanceMoneyDto");
                // The Parcelable test is on the declared class, not on the value. A null DTO takes
                // this branch, so it is written as a null Parcelable whatever the class
                // implements.
                if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
                    bundle.putParcelable("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
                } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
                    // Reached only for a non-null DTO whose class is Serializable but not
                    // Parcelable.
                    bundle.putSerializable("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
                } else {
                    // Fails when getArguments runs, not at construction, if the class supports
                    // neither form.
                    throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
            ActionToAdvanceMoneyDetailScreen actionToAdvanceMoneyDetailScreen = (ActionToAdvanceMoneyDetailScreen) obj;
            // Compares key presence first, then the values with null-aware equality, then the
            // action id. These are the same inputs hashCode mixes, so equal actions hash alike.
            if (this.arguments.containsKey("advanceMoneyDto") != actionToAdvanceMoneyDetailScreen.arguments.containsKey("advanceMoneyDto")) {
                return false;
            }
            if (getAdvanceMoneyDto() != null) {
                if (!getAdvanceMoneyDto().equals(actionToAdvanceMoneyDetailScreen.getAdvanceMoneyDto())) {
                    return false;
                }
            } else if (actionToAdvanceMoneyDetailScreen.getAdvanceMoneyDto() != null) {
                return false;
            }
            if (getActionId() != actionToAdvanceMoneyDetailScreen.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with a null DTO the result is (0 + 31) * 31 + actionId = 961 + actionId.
            return (((getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionFollowAdvanceMoneyScreenToAdvanceMoneyDetailScreen(actionId=" + getActionId() + "){advanceMoneyDto=" + getAdvanceMoneyDto() + "}";
        }
    }

    /**
     * Carries a DTO to the pending screen. It refuses null both at construction and in the setter,
     * so the key always holds a non-null value.
     */
    public static class ActionToAdvanceMoneyPending implements NavDirections {
        private final HashMap arguments;

        private ActionToAdvanceMoneyPending(AdvanceMoneyDto advanceMoneyDto) {
            this.arguments = new HashMap();
            // The map exists before this check, but nothing is stored on failure. A null argument
            // throws IllegalArgumentException and no instance is returned.
            if (advanceMoneyDto != null) {
                this.arguments.put("advanceMoneyDto", advanceMoneyDto);
                return;
            }
            throw new IllegalArgumentException("Argument \"advanceMoneyDto\" is marked as non-null but was passed a null value.");
        }

        public ActionToAdvanceMoneyPending setAdvanceMoneyDto(AdvanceMoneyDto advanceMoneyDto) {
            // Rejects null before touching the map, so a failed call leaves the previous DTO in
            // place.
            if (advanceMoneyDto != null) {
                this.arguments.put("advanceMoneyDto", advanceMoneyDto);
                return this;
            }
            throw new IllegalArgumentException("Argument \"advanceMoneyDto\" is marked as non-null but was passed a null value.");
        }

        public AdvanceMoneyDto getAdvanceMoneyDto() {
            return (AdvanceMoneyDto) this.arguments.get("advanceMoneyDto");
        }

        @Override
        public int getActionId() {
            return R.id.action_followAdvanceMoneyScreen_to_advanceMoneyPending;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("advanceMoneyDto")) {
                AdvanceMoneyDto advanceMoneyDto = (AdvanceMoneyDto) this.arguments.get("advanceMoneyDto");
                // The stored value is never null here, so the branch is chosen only by whether
                // AdvanceMoneyDto implements Parcelable.
                if (Parcelable.class.isAssignableFrom(AdvanceMoneyDto.class) || advanceMoneyDto == null) {
                    bundle.putParcelable("advanceMoneyDto", (Parcelable) Parcelable.class.cast(advanceMoneyDto));
                } else if (Serializable.class.isAssignableFrom(AdvanceMoneyDto.class)) {
                    bundle.putSerializable("advanceMoneyDto", (Serializable) Serializable.class.cast(advanceMoneyDto));
                } else {
                    throw new UnsupportedOperationException(AdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
            ActionToAdvanceMoneyPending actionToAdvanceMoneyPending = (ActionToAdvanceMoneyPending) obj;
            if (this.arguments.containsKey("advanceMoneyDto") != actionToAdvanceMoneyPending.arguments.containsKey("advanceMoneyDto")) {
                return false;
            }
            if (getAdvanceMoneyDto() != null) {
                if (!getAdvanceMoneyDto().equals(actionToAdvanceMoneyPending.getAdvanceMoneyDto())) {
                    return false;
                }
            } else if (actionToAdvanceMoneyPending.getAdvanceMoneyDto() != null) {
                return false;
            }
            if (getActionId() != actionToAdvanceMoneyPending.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same mixing as the detail action. Two actions with equal DTOs still differ in hash
            // because their action ids differ.
            return (((getAdvanceMoneyDto() != null ? getAdvanceMoneyDto().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionFollowAdvanceMoneyScreenToAdvanceMoneyPending(actionId=" + getActionId() + "){advanceMoneyDto=" + getAdvanceMoneyDto() + "}";
        }
    }

    /**
     * Built with no arguments. loanAccountNumber is optional and is added only through the setter,
     * which rejects null.
     */
    public static class ActionToSettlementInvoiceScreen implements NavDirections {
        private final HashMap arguments;

        /**
         * Leaves the map empty, so getLoanAccountNumber returns null until setLoanAccountNumber is
         * called.
         */
        private ActionToSettlementInvoiceScreen() {
            this.arguments = new HashMap();
        }

        /**
         * Returns this for chaining. A null value throws and leaves any earlier number in place.
         */
        public ActionToSettlementInvoiceScreen setLoanAccountNumber(String str) {
            if (str != null) {
                this.arguments.put("loanAccountNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.");
        }

        public String getLoanAccountNumber() {
            return (String) this.arguments.get("loanAccountNumber");
        }

        @Override
        public int getActionId() {
            return R.id.action_followAdvanceMoneyScreen_to_advanceMoneySettlementInvoiceScreen;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When the setter was never called, a default string is written, so the destination
            // always finds the key in its Bundle.
            if (this.arguments.containsKey("loanAccountNumber")) {
                bundle.putString("loanAccountNumber", (String) this.arguments.get("loanAccountNumber"));
            } else {
                bundle.putString("loanAccountNumber", "");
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
            ActionToSettlementInvoiceScreen actionToSettlementInvoiceScreen = (ActionToSettlementInvoiceScreen) obj;
            // An instance that never had the number set differs from one set to any value, because
            // key presence is compared first.
            if (this.arguments.containsKey("loanAccountNumber") != actionToSettlementInvoiceScreen.arguments.containsKey("loanAccountNumber")) {
                return false;
            }
            if (getLoanAccountNumber() != null) {
                if (!getLoanAccountNumber().equals(actionToSettlementInvoiceScreen.getLoanAccountNumber())) {
                    return false;
                }
            } else if (actionToSettlementInvoiceScreen.getLoanAccountNumber() != null) {
                return false;
            }
            if (getActionId() != actionToSettlementInvoiceScreen.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((getLoanAccountNumber() != null ? getLoanAccountNumber().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionFollowAdvanceMoneyScreenToAdvanceMoneySettlementInvoiceScreen(actionId=" + getActionId() + "){loanAccountNumber=" + getLoanAccountNumber() + "}";
        }
    }

    /**
     * Requires a non-null trackingCode both at construction and in the setter.
     */
    public static class ActionToWaitForSettleScreen implements NavDirections {
        private final HashMap arguments;

        private ActionToWaitForSettleScreen(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("trackingCode", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
        }

        public ActionToWaitForSettleScreen setTrackingCode(String str) {
            if (str != null) {
                this.arguments.put("trackingCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"trackingCode\" is marked as non-null but was passed a null value.");
        }

        public String getTrackingCode() {
            return (String) this.arguments.get("trackingCode");
        }

        @Override
        public int getActionId() {
            return R.id.action_followAdvanceMoneyScreen_to_advanceMoneyWaitForSettleScreen;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Unlike the settlement invoice action, no default is written. The constructor always
            // sets the key, so it is present in practice.
            if (this.arguments.containsKey("trackingCode")) {
                bundle.putString("trackingCode", (String) this.arguments.get("trackingCode"));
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
            ActionToWaitForSettleScreen actionToWaitForSettleScreen = (ActionToWaitForSettleScreen) obj;
            if (this.arguments.containsKey("trackingCode") != actionToWaitForSettleScreen.arguments.containsKey("trackingCode")) {
                return false;
            }
            if (getTrackingCode() != null) {
                if (!getTrackingCode().equals(actionToWaitForSettleScreen.getTrackingCode())) {
                    return false;
                }
            } else if (actionToWaitForSettleScreen.getTrackingCode() != null) {
                return false;
            }
            if (getActionId() != actionToWaitForSettleScreen.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: trackingCode "A" (hash 65) gives (65 + 31) * 31 + actionId = 2976 +
            // actionId.
            return (((getTrackingCode() != null ? getTrackingCode().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionFollowAdvanceMoneyScreenToAdvanceMoneyWaitForSettleScreen(actionId=" + getActionId() + "){trackingCode=" + getTrackingCode() + "}";
        }
    }

    /**
     * Private, so the class only serves as a holder for the static factories.
     */
    private AdvanceMoneyDirections() {
    }

    /**
     * Passes the DTO through unchecked; null is allowed for this destination.
     */
    public static ActionToAdvanceMoneyDetailScreen toAdvanceMoneyDetailScreen(AdvanceMoneyDto advanceMoneyDto) {
        return new ActionToAdvanceMoneyDetailScreen(advanceMoneyDto);
    }

    /**
     * Throws IllegalArgumentException on a null DTO through the nested constructor.
     */
    public static ActionToAdvanceMoneyPending toAdvanceMoneyPending(AdvanceMoneyDto advanceMoneyDto) {
        return new ActionToAdvanceMoneyPending(advanceMoneyDto);
    }

    /**
     * Throws IllegalArgumentException on a null tracking code through the nested constructor.
     */
    public static ActionToWaitForSettleScreen toWaitForSettleScreen(String str) {
        return new ActionToWaitForSettleScreen(str);
    }

    /**
     * Returns an action with no loan account number; chain setLoanAccountNumber to supply one.
     */
    public static ActionToSettlementInvoiceScreen toSettlementInvoiceScreen() {
        return new ActionToSettlementInvoiceScreen();
    }
}
