/*
 * Builds the navigation action to the confirm-request screen, carrying a check-result DTO and a
 * request DTO. The static factory stores both values. Fluent setters can replace them before
 * navigating. getArguments packs each value into a Bundle as Parcelable or Serializable, as its
 * class allows, and getActionId supplies the fixed action resource. Equality and hash cover both
 * arguments and the action id.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;


public class ConfirmRequestDirections {
    /**
     * The private constructor means callers reach the action only through the static factory.
     */
    private ConfirmRequestDirections() {
    }

    /**
     * Both keys are stored even when a value is null, so actions made here always contain both
     * keys.
     */
    public static ActionToConfirmRequestAdvanceMoneyScreen actionToConfirmRequestAdvanceMoney(CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto, RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
        return new ActionToConfirmRequestAdvanceMoneyScreen(checkAdvanceMoneyDto, requestAdvanceMoneyDto);
    }

    public static class ActionToConfirmRequestAdvanceMoneyScreen implements NavDirections {
        /**
         * Keys are filled by the constructor and overwritten by the setters; nothing removes them.
         */
        private final HashMap arguments = new HashMap();

        private ActionToConfirmRequestAdvanceMoneyScreen(CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto, RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
            this.arguments.put("checkAdvanceMoneyDto", checkAdvanceMoneyDto);
            this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
        }

        /**
         * Mutates this same instance and returns it, so calls can be chained before the action is
         * passed to navigation.
         */
        public ActionToConfirmRequestAdvanceMoneyScreen setCheckAdvanceMoneyDto(CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto) {
            this.arguments.put("checkAdvanceMoneyDto", checkAdvanceMoneyDto);
            return this;
        }

        public ActionToConfirmRequestAdvanceMoneyScreen setRequestAdvanceMoneyDto(RequestAdvanceMoneyDto requestAdvanceMoneyDto) {
            this.arguments.put("requestAdvanceMoneyDto", requestAdvanceMoneyDto);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument follows the same rule. A null value goes through putParcelable as
            // null. Otherwise Parcelable is preferred over Serializable.
            if (arguments.containsKey("checkAdvanceMoneyDto")) {
                CheckForAvailableAdvanceMoneyResultDto checkAdvanceMoneyDto = (CheckForAvailableAdvanceMoneyResultDto) arguments.get("checkAdvanceMoneyDto");
                if (Parcelable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class) || checkAdvanceMoneyDto == null) {
                    __result.putParcelable("checkAdvanceMoneyDto", Parcelable.class.cast(checkAdvanceMoneyDto));
                } else if (Serializable.class.isAssignableFrom(CheckForAvailableAdvanceMoneyResultDto.class)) {
                    __result.putSerializable("checkAdvanceMoneyDto", Serializable.class.cast(checkAdvanceMoneyDto));
                } else {
                    // Thrown only when the class implements neither interface.
                    throw new UnsupportedOperationException(CheckForAvailableAdvanceMoneyResultDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Written after the check DTO, so if that earlier branch throws, this key is never
            // reached. The key matches the one ConfirmRequestArgs.fromBundle requires, so renaming
            // either side breaks that reader.
            if (arguments.containsKey("requestAdvanceMoneyDto")) {
                RequestAdvanceMoneyDto requestAdvanceMoneyDto = (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
                if (Parcelable.class.isAssignableFrom(RequestAdvanceMoneyDto.class) || requestAdvanceMoneyDto == null) {
                    __result.putParcelable("requestAdvanceMoneyDto", Parcelable.class.cast(requestAdvanceMoneyDto));
                } else if (Serializable.class.isAssignableFrom(RequestAdvanceMoneyDto.class)) {
                    __result.putSerializable("requestAdvanceMoneyDto", Serializable.class.cast(requestAdvanceMoneyDto));
                } else {
                    throw new UnsupportedOperationException(RequestAdvanceMoneyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The action id is fixed, so every instance of this class reports the same id.
            return R.id.actionLoanContractsToConfirmRequestAdvanceMoney;
        }

        public CheckForAvailableAdvanceMoneyResultDto getCheckAdvanceMoneyDto() {
            return (CheckForAvailableAdvanceMoneyResultDto) arguments.get("checkAdvanceMoneyDto");
        }

        public RequestAdvanceMoneyDto getRequestAdvanceMoneyDto() {
            return (RequestAdvanceMoneyDto) arguments.get("requestAdvanceMoneyDto");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToConfirmRequestAdvanceMoneyScreen that = (ActionToConfirmRequestAdvanceMoneyScreen) object;
            // For each argument, key presence is compared first and then the value, using
            // null-safe equals.
            if (arguments.containsKey("checkAdvanceMoneyDto") != that.arguments.containsKey("checkAdvanceMoneyDto")) {
                return false;
            }
            if (getCheckAdvanceMoneyDto() != null ? !getCheckAdvanceMoneyDto().equals(that.getCheckAdvanceMoneyDto()) : that.getCheckAdvanceMoneyDto() != null) {
                return false;
            }
            if (arguments.containsKey("requestAdvanceMoneyDto") != that.arguments.containsKey("requestAdvanceMoneyDto")) {
                return false;
            }
            if (getRequestAdvanceMoneyDto() != null ? !getRequestAdvanceMoneyDto().equals(that.getRequestAdvanceMoneyDto()) : that.getRequestAdvanceMoneyDto() != null) {
                return false;
            }
            // Both sides are this class, so this comparison of the constant id always succeeds.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With both DTOs null the result runs 1, then 31, then 961, then 29791 plus the action
            // id.
            result = 31 * result + (getCheckAdvanceMoneyDto() != null ? getCheckAdvanceMoneyDto().hashCode() : 0);
            result = 31 * result + (getRequestAdvanceMoneyDto() != null ? getRequestAdvanceMoneyDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text includes the action id and each DTO's own toString.
            return "ActionLoanContractsFragmentToConfirmRequestAdvanceMoneyScreen(actionId=" + getActionId() + "){"
                    + "checkAdvanceMoneyDto=" + getCheckAdvanceMoneyDto()
                    + ", requestAdvanceMoneyDto=" + getRequestAdvanceMoneyDto()
                    + "}";
        }
    }
}
