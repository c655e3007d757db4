package digital.neobank.platform.custom_views;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

/**
 * Supplier that captures a view holder, item, callback and adapter. 0 handles a row click, and any
 * other selector handles a radio click.
 */
public final class ItemModelSupplier implements NoArgCallback {
    public final int selector;
    public final ItemSelectAdapter.ItemViewHolder binder;
    public final ItemModel item;
    public final ValueCallback callback;
    public final ItemSelectAdapter owner;

    public ItemModelSupplier(ItemSelectAdapter.ItemViewHolder binder, ItemModel item, ValueCallback callback, ItemSelectAdapter owner, int selector) {
        this.selector = selector;
        this.binder = binder;
        this.item = item;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ItemSelectAdapter.ItemViewHolder.selectOnClick(this.binder, this.item, this.callback, this.owner);
            default:
                return ItemSelectAdapter.ItemViewHolder.selectOnRadioClick(this.binder, this.item, this.callback, this.owner);
        }
    }
}
