/*
 * Adapts clearing the searchField of a ListScreenBinding7 to a Kotlin Function0. invoke calls
 * clearText and returns Unit.INSTANCE, the value Kotlin expects from a function with no result.
 */
package digital.neobank.platform.custom_views;

import app.ui.binding.ListScreenBinding7;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearTextSupplier implements Function0 {
    final ListScreenBinding7 binding;

    public ClearTextSupplier(ListScreenBinding7 listScreenBinding7) {
        this.binding = listScreenBinding7;
    }

    public final void clearText() {
        this.binding.searchField.setText("");
    }

    @Override
    public Object invoke() {
        clearText();
        return Unit.INSTANCE;
    }
}
