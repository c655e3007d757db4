/*
 * Uses one callback class for three outcomes of a card action on ManageCardTransactionsFragment.
 * caseId 0 calls onCardActionConfirmed, 1 calls onCardActionCancelled, and any other value calls
 * onCardActionDismissed. Each call passes the fragment and card captured at construction.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.BankCardDto;

public final class ManageCardTransactionsCallback
  implements Z3.a_2 {


  public final int caseId;
  public final BankCardDto card;
  public final ManageCardTransactionsFragment fragment;

  public ManageCardTransactionsCallback(ManageCardTransactionsFragment manageCardTransactionsFragment,
                                        BankCardDto bankCardDto, int caseId) {
    this.caseId = caseId;
    this.fragment = manageCardTransactionsFragment;
    this.card = bankCardDto;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0:
        return ManageCardTransactionsFragment.onCardActionConfirmed(fragment, card);

      case 1:
        return ManageCardTransactionsFragment.onCardActionCancelled(fragment, card);

    }
    // Reached for every caseId other than 0 and 1, because those cases return directly.
    return ManageCardTransactionsFragment.onCardActionDismissed(fragment, card);

  }

}
