/*
 * Click listener for a bank account row. The holder, the row's item, the adapter and the clicked
 * view are passed together to one of two static view holder handlers. Variant 0 goes to the item
 * handler, and any other value goes to the action handler, so one class can serve as both the row
 * click and the action click. All four values are fixed at construction, so a listener stays bound
 * to the item it was built with, even if the holder is later rebound.
 */
package digital.neobank.features.profile;

import android.view.View;

/* Forwards a click on a bank account row to the view holder handler chosen by variant. */
public final class ProfileItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the item click; any other value selects the action click.
     */
    public final int variant;
    public final ProfileAccountsAdapter.BankAccountViewHolder holder;
    public final ProfileAccountItem item;
    public final ProfileAccountsAdapter adapter;

    public ProfileItemClickListener(ProfileAccountsAdapter.BankAccountViewHolder holder, ProfileAccountItem item, ProfileAccountsAdapter adapter, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    ProfileAccountItem item = this.item;
                    ProfileAccountsAdapter.BankAccountViewHolder.onItemClick(holder, item, adapter, view);
                    return;
                }
            default:
                {
                    ProfileAccountItem item = this.item;
                    ProfileAccountsAdapter.BankAccountViewHolder.onActionClick(holder, item, adapter, view);
                    return;
                }
        }
    }
}
