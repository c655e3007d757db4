package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The document photos' way to the request's terms once its video is recorded, as Safe Args would write it. */
public class SatnaPlusPickDocumentsPhotoFragmentDirections {
    private SatnaPlusPickDocumentsPhotoFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSatnaPlusPickDocumentsPhotoFragmentToSatnaPlusTermsAndRulesFragment() {
        return new ActionOnlyNavDirections(R.id.action_satnaPlusPickDocumentsPhotoFragment_to_satnaPlusTermsAndRulesFragment);
    }
}
