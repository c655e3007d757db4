/*
 * Builds a Runnable that applies a card back image to one of two card type selection fragments
 * later, for example when it is posted to a queue. When run, caseId 0 sends the fragment, both
 * indexes and the image to the manage-card fragment's static applyCardBackImage. Any other caseId
 * sends them to the open-account fragment's static applyCardBackImage.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.BackImageUrl;
import digital.neobank.features.openAccount.card.OpenAccountCardTypeSelectionFragment;
import digital.neobank.platform.BaseFragment;

public final class CardTypeSelectionRunnable
  implements Runnable {


  public final int caseId;
  public final int firstIndex;
  public final BaseFragment fragment;
  public final BackImageUrl imageUrl;
  public final int secondIndex;

  public CardTypeSelectionRunnable(BaseFragment fragment, int firstIndex, int secondIndex, BackImageUrl imageUrl,
                                   int caseId) {
    this.caseId = caseId;
    this.fragment = fragment;
    this.firstIndex = firstIndex;
    this.secondIndex = secondIndex;
    this.imageUrl = imageUrl;
  }


  @Override
  public final void run() {
    // The fragment is cast to the class that caseId selects. A fragment of the other type
    // therefore throws ClassCastException when run() executes, not when the runnable is
    // constructed.
    switch (caseId) {
      case 0:
        BackImageUrl imageUrl = this.imageUrl;
        ManageBankCardTypeSelectionFragment.applyCardBackImage((ManageBankCardTypeSelectionFragment) fragment, firstIndex, secondIndex, imageUrl);
        break;

      default:
        BackImageUrl imageUrl2 = this.imageUrl;
        OpenAccountCardTypeSelectionFragment.applyCardBackImage((OpenAccountCardTypeSelectionFragment) fragment,firstIndex, secondIndex, imageUrl2);
        break;

    }

  }

}
