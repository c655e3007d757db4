/*
 * Builds the navigation actions that leave the campaign list. Eight step actions carry no
 * arguments, and each wraps one fixed action id in an ActionOnlyNavDirections. One further action
 * goes to the point lottery screen and carries an isExpire flag. That lottery action is a mutable
 * builder: call setIsExpire before reading its arguments, or getArguments writes false for the
 * flag.
 */
package digital.neobank.features.campaign;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below stops anyone from creating an
 * instance.
 */
public class CampaignActionDirections {
    private CampaignActionDirections() {
    }

    /**
     * Each step method returns a new object on every call. ActionOnlyNavDirections holds just the
     * action id and returns an empty argument Bundle.
     */
    public static NavDirections toStepOne() {
        return new ActionOnlyNavDirections(R.id.campaignListStepOneAction);
    }

    public static NavDirections toStepTwo() {
        return new ActionOnlyNavDirections(R.id.campaignListStepTwoAction);
    }

    public static NavDirections toStepThree() {
        return new ActionOnlyNavDirections(R.id.campaignListStepThreeAction);
    }

    public static NavDirections toStepFour() {
        return new ActionOnlyNavDirections(R.id.campaignListStepFourAction);
    }

    public static NavDirections toStepFive() {
        return new ActionOnlyNavDirections(R.id.campaignListStepFiveAction);
    }

    public static NavDirections toStepSix() {
        return new ActionOnlyNavDirections(R.id.campaignListStepSixAction);
    }

    public static NavDirections toStepSeven() {
        return new ActionOnlyNavDirections(R.id.campaignListStepSevenAction);
    }

    public static NavDirections toStepEight() {
        return new ActionOnlyNavDirections(R.id.campaignListStepEightAction);
    }

    public static ToPointLotteryAction toPointLotteryAction() {
        return new ToPointLotteryAction();
    }

    /**
     * Keeps its arguments in an untyped map keyed by argument name, so an argument that was never
     * set can be told apart from one set to false.
     */
    public static class ToPointLotteryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToPointLotteryAction() {
        }

        /**
         * Returns this so calls can be chained. A second call replaces the earlier value, because
         * the map key is the same.
         */
        public ToPointLotteryAction setIsExpire(boolean isExpire) {
            this.arguments.put("isExpire", isExpire);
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
            ToPointLotteryAction that = (ToPointLotteryAction) object;
            // Two actions are unequal when only one of them has the flag set, before their values
            // are compared.
            if (this.arguments.containsKey("isExpire") != that.arguments.containsKey("isExpire")) {
                return false;
            }
            if (getIsExpire() != that.getIsExpire()) {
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
            // Combines the values with the usual 31 multiplier. For isExpire true and action id N:
            // 31*1+1 = 32, then 31*32+N = 992+N.
            result = 31 * result + (getIsExpire() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }


        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The else branch writes false, so the returned Bundle always contains the isExpire
            // key, whether or not setIsExpire was called.
            if (arguments.containsKey("isExpire")) {
                boolean isExpire;
                isExpire = (boolean) arguments.get("isExpire");
                __result.putBoolean("isExpire", isExpire);
            } else {
                __result.putBoolean("isExpire", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionCampaignAllCampaignListFragmentToPointLotteryFragment;
        }

        public boolean getIsExpire() {
            return (boolean) arguments.get("isExpire");
        }

        @Override
        public String toString() {
            return "ActionCampaignAllCampaignListFragmentToPointLotteryFragment(actionId=" + getActionId() + "){isExpire="
                    + getIsExpire() + "}";
        }
    }
}
