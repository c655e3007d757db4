/*
 * Routes a click on a list row or filter chip to one of twelve static handlers across advocacy,
 * card-to-card, collateral, direct-debit, internet-package, intra-bank transfer, installment-loan,
 * pointing-system history and notification screens. The constructor stores a case number and three
 * untyped references. onClick casts those references to the types its case expects and passes
 * them, with the clicked view, to the handler. The meaning of target, item and argument changes
 * from case to case, so each listener must be built with them in the roles its case number
 * expects.
 */
package digital.neobank.features.advocacy;

import android.view.View;

public final class AdvocacyClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 10 have their own cases, and every other value, including
     * negatives, reaches the notification handler in default.
     */
    public final int caseId;
    /**
     * In cases 0, 2 to 7 and 9 this is the row's view holder. In cases 1, 8 and default it is the
     * adapter, and in case 10 it is the history fragment.
     */
    public final Object target;
    /**
     * The row's data in cases 0, 2 to 7 and 9, the view holder in cases 1, 8 and default, and a
     * String id in case 10.
     */
    public final Object item;
    /**
     * The owning adapter in cases 0, 2 to 7 and 9, and the row's data in cases 1, 8 and default.
     * Case 10 passes it on with no cast at all.
     */
    public final Object argument;

    /**
     * caseId comes second in the parameter list, so a caller's first argument is always the
     * target, not the case number.
     */
    public AdvocacyClickListener(Object target, int caseId, Object item, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.item = item;
        this.argument = argument;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Every case casts just before calling. A wrong combination of references therefore throws
        // ClassCastException when the view is clicked, not when the listener is built. Null
        // references pass every cast and reach the handler as null.
        switch (this.caseId) {
            case 0: {
                digital.neobank.features.advocacy.PlanItems planItem = (digital.neobank.features.advocacy.PlanItems) this.item;
                digital.neobank.features.advocacy.PlanAdapter owner = (digital.neobank.features.advocacy.PlanAdapter) this.argument;
                // Example: a listener built as (holder, 0, planItem, planAdapter) ends up calling
                // onItemClicked(holder, planItem, planAdapter, view).
                digital.neobank.features.advocacy.PlanAdapter.PlanViewHolder.onItemClicked((digital.neobank.features.advocacy.PlanAdapter.PlanViewHolder) this.target, planItem, owner, view);
                break;
            }
            case 1: {
                digital.neobank.features.cardToCard.CardListAdapter.CardViewHolder holder = (digital.neobank.features.cardToCard.CardListAdapter.CardViewHolder) this.item;
                digital.neobank.core.util.BankCardDto card = (digital.neobank.core.util.BankCardDto) this.argument;
                // The adapter comes first and the holder second here, the reverse of case 0. The
                // bank card is the handler's third argument.
                digital.neobank.features.cardToCard.CardListAdapter.CardViewHolder.onRowClick((digital.neobank.features.cardToCard.CardListAdapter) this.target, holder, card, view);
                break;
            }
            case 2: {
                digital.neobank.features.collatral.TotalAmountPerCollateralType collateral = (digital.neobank.features.collatral.TotalAmountPerCollateralType) this.item;
                digital.neobank.features.collatral.CollateralAmountAdapter adapter = (digital.neobank.features.collatral.CollateralAmountAdapter) this.argument;
                digital.neobank.features.collatral.CollateralAmountAdapter.CollateralAmountViewHolder.onItemClickBridge((digital.neobank.features.collatral.CollateralAmountAdapter.CollateralAmountViewHolder) this.target, collateral, adapter, view);
                break;
            }
            case 3: {
                digital.neobank.features.directDebit.DirectDebitPropertyGroup group = (digital.neobank.features.directDebit.DirectDebitPropertyGroup) this.item;
                digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter adapter = (digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter) this.argument;
                digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter.GroupViewHolder.onRowClick((digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter.GroupViewHolder) this.target, group, adapter, view);
                break;
            }
            case 4: {
                digital.neobank.features.directDebit.DirectDebitProperty property = (digital.neobank.features.directDebit.DirectDebitProperty) this.item;
                // Casts argument inline rather than through a local, with the same effect as the
                // other holder-first cases.
                digital.neobank.features.directDebit.DirectDebitPropertyAdapter.PropertyViewHolder.onPropertyRowClick((digital.neobank.features.directDebit.DirectDebitPropertyAdapter.PropertyViewHolder) this.target, property, (digital.neobank.features.directDebit.DirectDebitPropertyAdapter) this.argument, view);
                break;
            }
            case 5: {
                digital.neobank.features.directDebit.MandateSummary summary = (digital.neobank.features.directDebit.MandateSummary) this.item;
                digital.neobank.features.directDebit.MandateAdapter adapter = (digital.neobank.features.directDebit.MandateAdapter) this.argument;
                digital.neobank.features.directDebit.MandateAdapter.MandateViewHolder.onItemClickBridge((digital.neobank.features.directDebit.MandateAdapter.MandateViewHolder) this.target, summary, adapter, view);
                // Returns instead of breaking. Nothing follows the switch, so both end onClick the
                // same way.
                return;
            }
            case 6: {
                digital.neobank.features.directDebit.AutoPaymentServices service = (digital.neobank.features.directDebit.AutoPaymentServices) this.item;
                digital.neobank.features.directDebit.AutoPaymentServicesAdapter adapter = (digital.neobank.features.directDebit.AutoPaymentServicesAdapter) this.argument;
                // bindClickHandler is called on each click, with the service row and its adapter.
                digital.neobank.features.directDebit.AutoPaymentServicesAdapter.ServiceViewHolder.bindClickHandler((digital.neobank.features.directDebit.AutoPaymentServicesAdapter.ServiceViewHolder) this.target, service, adapter, view);
                break;
            }
            case 7: {
                digital.neobank.features.internetPackage.ItemView item = (digital.neobank.features.internetPackage.ItemView) this.item;
                digital.neobank.features.internetPackage.InternetPackageCallbacks callbacks = (digital.neobank.features.internetPackage.InternetPackageCallbacks) this.argument;
                // Here target is the item mapper nested in InternetPackageCallbacks, and argument
                // is the callbacks object itself.
                digital.neobank.features.internetPackage.InternetPackageCallbacks.InternetPackageItemMapper.onItemClick((digital.neobank.features.internetPackage.InternetPackageCallbacks.InternetPackageItemMapper) this.target, item, callbacks, view);
                break;
            }
            case 8: {
                digital.neobank.features.intraBanksMoneyTransfer.IntraBankAccountAdapter.AccountViewHolder holder = (digital.neobank.features.intraBanksMoneyTransfer.IntraBankAccountAdapter.AccountViewHolder) this.item;
                digital.neobank.core.util.FavoriteDestiantionDto account = (digital.neobank.core.util.FavoriteDestiantionDto) this.argument;
                digital.neobank.features.intraBanksMoneyTransfer.IntraBankAccountAdapter.AccountViewHolder.onItemClick((digital.neobank.features.intraBanksMoneyTransfer.IntraBankAccountAdapter) this.target, holder, account, view);
                break;
            }
            case 9: {
                digital.neobank.features.advanceMoney.SecondaryPaymentInfo info = (digital.neobank.features.advanceMoney.SecondaryPaymentInfo) this.item;
                digital.neobank.features.loans.installmentLoan.ItemAdapter adapter = (digital.neobank.features.loans.installmentLoan.ItemAdapter) this.argument;
                // The data type comes from the advanceMoney package, while the holder and adapter
                // types come from installmentLoan.
                digital.neobank.features.loans.installmentLoan.ItemAdapter.ItemViewHolder.onItemClickBridge((digital.neobank.features.loans.installmentLoan.ItemAdapter.ItemViewHolder) this.target, info, adapter, view);
                break;
            }
            case 10: {
                digital.neobank.features.newPointingSystem.history.NewPointingSystemHistoryFragment fragment = (digital.neobank.features.newPointingSystem.history.NewPointingSystemHistoryFragment) this.target;
                java.lang.String id = (java.lang.String) this.item;
                // The chip is handed on as Object, so this case places no type requirement on
                // argument.
                java.lang.Object chip = this.argument;
                digital.neobank.features.newPointingSystem.history.NewPointingSystemHistoryFragment.onFilterRemoveRequested(fragment, id, chip, view);
                break;
            }
            default: {
                digital.neobank.features.profile.notification.NotificationAdapter.NotificationViewHolder holder = (digital.neobank.features.profile.notification.NotificationAdapter.NotificationViewHolder) this.item;
                digital.neobank.core.util.MainNotificationModel notification = (digital.neobank.core.util.MainNotificationModel) this.argument;
                // Reached by any case number outside 0 to 10. It follows the adapter-first order
                // of cases 1 and 8.
                digital.neobank.features.profile.notification.NotificationAdapter.NotificationViewHolder.onItemClick((digital.neobank.features.profile.notification.NotificationAdapter) this.target, holder, notification, view);
                break;
            }
        }

    }
}
