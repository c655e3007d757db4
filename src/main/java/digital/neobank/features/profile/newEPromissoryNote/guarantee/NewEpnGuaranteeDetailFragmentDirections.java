package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The navigation action out of the guarantee's details screen: the draft's PDF viewer (the draft's address is
 * handed over through the view model's setDraftUrl).
 */
public class NewEpnGuaranteeDetailFragmentDirections {
  private NewEpnGuaranteeDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNewEpnGuaranteeDetailFragmentToNewEPNPDFViewerFragment2() {
    return new ActionOnlyNavDirections(R.id.actionNewEpnGuaranteeDetailFragmentToNewEPNPDFViewerFragment2);
  }
}
