/*
 * OnCheckedChangeListener shared by four list adapters. It stores the adapter and an item position
 * when attached, and on a toggle forwards the adapter, that position, the button and the new
 * checked state to the holder handler picked by type.
 */
package digital.neobank.features.cardToCard;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import digital.neobank.features.chargePackage.adapter.ChargePackageAdapter;
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankAccountAdapter;
import digital.neobank.features.profile.notification.NotificationAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which adapter handler the checked change is forwarded to
    public final int type;
    public final RecyclerView.g_2 owner;
    /**
     * Fixed at construction, so the handler receives this stored position even if the item later
     * moves, unless a new listener is attached.
     */
    public final int position;

    public CheckedChangeListener(RecyclerView.g_2 adapter, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch ( this.type )
        {
            case 0:
                CardListAdapter.CardViewHolder.onItemCheckedChanged( (CardListAdapter)this.owner, this.position, compoundButton, isChecked );
                return;
            case 1:
                ChargePackageAdapter.ChargePackageItemHolder.onItemCheckedChanged( (ChargePackageAdapter)this.owner, this.position, compoundButton, isChecked );
                return;
            case 2:
                IntraBankAccountAdapter.AccountViewHolder.onItemCheckedChanged( (IntraBankAccountAdapter)this.owner, this.position, compoundButton, isChecked );
                return;
            default:
                // Any type other than 0 to 2 comes here and requires the stored adapter to be a
                // NotificationAdapter, or the cast throws.
                NotificationAdapter.NotificationViewHolder.onItemCheckedChanged( (NotificationAdapter)this.owner, this.position, compoundButton, isChecked );
                return;
        }
    }
}
