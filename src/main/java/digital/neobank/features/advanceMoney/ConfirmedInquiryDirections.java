/*
 * Builds navigation requests from the confirmed-inquiry screen to the loan contracts screen,
 * either carrying a RequestAdvanceMoneyDto or as a bare action. The argument-carrying class stores
 * the DTO in its own map and accepts null. It converts the DTO to a Bundle when the navigation
 * library asks for arguments. The bare action uses ActionOnlyNavDirections, which carries only an
 * action id and an empty argument Bundle.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class ConfirmedInquiryDirections {

    public static class ActionToLoanContractsFragment implements NavDirections {
        private final HashMap arguments;

        private ActionToLoanContractsFragment(RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
            this.arguments = new HashMap();
            // Stores the key even for null, so getArguments always writes an entry for it.
            this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
        }

        /**
         * Replaces the DTO, null included, and returns this for chaining.
         */
        public ActionToLoanContractsFragment setRequestAdvanceMoneyDto(RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
            this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
            return this;
        }

        public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
            return (RequestAdvanceMoneyDto) this.arguments.get("requestAdvanceMoneyDto");
        }

        @Override
        public int getActionId() {
            return R.id.action_confirmedInquiryFragment_to_loanContractsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("requestAdvanceMoneyDto")) {
                RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) this.arguments.get("requestAdvanceMoneyDto");
                // The type choice comes from the declared class. A null DTO goes into the Bundle
                // as a null Parcelable whatever the class implements.
                if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                    bundle.putParcelable("requestAdvanceMoneyDto", (Parcelable) Parcelable.class.cast(requestAdvanceMoneyDto));
                } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                    bundle.putSerializable("requestAdvanceMoneyDto", (Serializable) Serializable.class.cast(requestAdvanceMoneyDto));
                } else {
                    // Thrown only when getArguments runs, if the class is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
            ActionToLoanContractsFragment actionToLoanContractsFragment = (ActionToLoanContractsFragment) obj;
            // Checks key presence, then null-aware DTO equality, then the action id. These are the
            // inputs hashCode mixes, so equal actions hash alike.
            if (this.arguments.containsKey("requestAdvanceMoneyDto") != actionToLoanContractsFragment.arguments.containsKey("requestAdvanceMoneyDto")) {
                return false;
            }
            if (getRequestAdvanceMoneyDto() != null) {
                if (!getRequestAdvanceMoneyDto().equals(actionToLoanContractsFragment.getRequestAdvanceMoneyDto())) {
                    return false;
                }
            } else if (actionToLoanContractsFragment.getRequestAdvanceMoneyDto() != null) {
                return false;
            }
            if (getActionId() != actionToLoanContractsFragment.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a null DTO gives (0 + 31) * 31 + actionId = 961 + actionId.
            return (((getRequestAdvanceMoneyDto() != null ? getRequestAdvanceMoneyDto().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionConfirmedInquiryFragmentToLoanContractsFragment(actionId=" + getActionId() + "){requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto() + "}";
        }
    }

    private ConfirmedInquiryDirections() {
    }

    public static ActionToLoanContractsFragment toLoanContractsFragment(RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
        return new ActionToLoanContractsFragment(requestAdvanceMoneyDto);
    }

    /**
     * Uses a different action id from toLoanContractsFragment, and the destination receives no
     * requestAdvanceMoneyDto.
     */
    public static NavDirections toLoanContractsFragmentWithoutArgs() {
        return new ActionOnlyNavDirections(R.id.action_confirmedInquiryFragment_without_args);
    }
}
