package digital.neobank.features.intraBanksMoneyTransfer;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import app.resources2.ForgetPasswordDirections;
import app.resources2.ResourceIds2;

/**
 * Navigation entry points from the type selection screen.
 */
public class IntraBanksTypeSelectionDirections {
    private IntraBanksTypeSelectionDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionBuilder() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    public static NavDirections actionToFragment() {
        // A plain action with no arguments, identified only by the resource id.
        return new ActionOnlyDirections(ResourceIds2.resourceIdTa);
    }
}
