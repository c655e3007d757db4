package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;
import app.resources2.ResourceIds2;

public class SatnaPlusStepsInfoDirections {
    private SatnaPlusStepsInfoDirections() {
    }

    /**
     * Shared global forget-password action; the screen has one local action.
     */
    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    public static NavDirections navigateToActionOne() {
        return new ActionOnlyNavDirections(ResourceIds2.satnaPlusStepsInfoActionOne);
    }
}
