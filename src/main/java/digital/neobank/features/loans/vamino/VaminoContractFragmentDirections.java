/*
 * Offers two argument-free actions from the Vamino contract screen, each an
 * ActionOnlyNavDirections over one action id.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** The actions leaving the Vamino contract screen (vaminoGraph): its PDF and the transaction PIN. */
public class VaminoContractFragmentDirections {
    private VaminoContractFragmentDirections() {
    }

    /**
     * The action sets no document for the PDF viewer; it carries only the action id.
     */
    @NonNull
    public static NavDirections actionToPdfViewerFragment() {
        return new ActionOnlyNavDirections(R.id.action_vaminoContractFragment_to_pdfViewerFragment);
    }

    @NonNull
    public static NavDirections actionToTransactionPinFragment() {
        return new ActionOnlyNavDirections(R.id.action_vaminoContractFragment_to_vaminoTransactionPinFragment);
    }
}
