package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/** The terms screen's way on once the request form is generated: the transaction PIN that signs it (as Safe Args writes it). */
public class SatnaPlusTermsAndRulesFragmentDirections {
    private SatnaPlusTermsAndRulesFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSatnaPlusTermsAndRulesFragmentToSatnaPlusTransactionPinFragment() {
        return new ActionOnlyNavDirections(R.id.action_satnaPlusTermsAndRulesFragment_to_satnaPlusTransactionPinFragment);
    }
}
