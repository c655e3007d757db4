package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The documents guide's way to the document photos, as Safe Args would write it (this build runs no Safe Args). */
public class SatnaPlusPositiveDocumentsGuidFragmentDirections {
    private SatnaPlusPositiveDocumentsGuidFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSatnaPlusPositiveDocumentsGuidFragmentToSatnaPlusPositiveDocumentsPhotoFragment() {
        return new ActionOnlyNavDirections(R.id.action_satnaPlusPositiveDocumentsGuidFragment_to_satnaPlusPositiveDocumentsPhotoFragment);
    }
}
