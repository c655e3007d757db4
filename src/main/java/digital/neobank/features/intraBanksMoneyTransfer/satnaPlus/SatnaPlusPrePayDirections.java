package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;
import app.resources2.ResourceIds2;

public class SatnaPlusPrePayDirections {
    private SatnaPlusPrePayDirections() {
    }

    /**
     * Shared global forget-password action, the same as on every directions class in this package.
     */
    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * The three actions carry no arguments and differ only in the destination resource id.
     */
    public static NavDirections navigateToActionOne() {
        return new ActionOnlyNavDirections(ResourceIds2.satnaPlusPrePayActionOne);
    }

    public static NavDirections navigateToActionTwo() {
        return new ActionOnlyNavDirections(ResourceIds2.satnaPlusPrePayActionTwo);
    }

    public static NavDirections navigateToActionThree() {
        return new ActionOnlyNavDirections(ResourceIds2.satnaPlusPrePayActionThree);
    }
}
