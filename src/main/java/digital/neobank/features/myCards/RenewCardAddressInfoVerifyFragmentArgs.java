package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The renewal's address confirmation's arguments (graph_my_cards_activity's renewCardAddressInfoVerifyFragment): the
 * address's category (HOME_ADDRESS, WORK_ADDRESS, DELIVERY_ADDRESS) and whether it is an edit of a kept address.
 */
public class RenewCardAddressInfoVerifyFragmentArgs implements NavArgs {
    private final String actionName;
    private final boolean isEdit;

    private RenewCardAddressInfoVerifyFragmentArgs(String actionName, boolean isEdit) {
        this.actionName = actionName;
        this.isEdit = isEdit;
    }

    public static RenewCardAddressInfoVerifyFragmentArgs fromBundle(Bundle bundle) {
        return new RenewCardAddressInfoVerifyFragmentArgs(bundle.getString("actionName", ""), bundle.getBoolean("isEdit", false));
    }

    public String getActionName() {
        return actionName;
    }

    public boolean isEdit() {
        return isEdit;
    }
}
