/*
 * Uses one callback class for three card-type events of ManageBankCardTypeSelectionFragment.
 * caseId 0 forwards a loaded list, 1 forwards a selected item, and any other value forwards an
 * updated list. Each call also passes the fragment and adapter captured at construction, and
 * invoke returns the handler's result unchanged.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.CardTypesDtoItem;
import digital.neobank.features.openAccount.card.CardTypesAdapter;

import java.util.List;

public final class ManageBankCardTypeSelectionCallback
  implements Z3.l_2 {


  public final int caseId;
  public final ManageBankCardTypeSelectionFragment fragment;
  public final CardTypesAdapter listener;

  public ManageBankCardTypeSelectionCallback(ManageBankCardTypeSelectionFragment fragment,
                                             CardTypesAdapter cardTypesAdapter, int caseId) {

    this.caseId = caseId;
    this.fragment = fragment;
    this.listener = cardTypesAdapter;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (caseId) {
      case 0:
        return ManageBankCardTypeSelectionFragment.onCardTypesLoaded(fragment, listener, (List) obj);

      case 1:
        return ManageBankCardTypeSelectionFragment.onCardTypeSelected(fragment, listener, (CardTypesDtoItem) obj);

      default:
        return ManageBankCardTypeSelectionFragment.onCardTypesUpdated(fragment, listener, (List) obj);

    }

  }

}
