/*
 * Passes values to WidgetActivity through one ValueCallback class. The case index from
 * construction chooses onRefreshChanged or onCardChanged.
 */
package digital.neobank.features.widget;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.BankCardDto;

public final class WidgetActivityCallback implements ValueCallback {
    public WidgetActivityCallback(WidgetActivity widgetActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = widgetActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a Boolean and any other index expects a BankCardDto. A mismatched value
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return WidgetActivity.onRefreshChanged(this.target, (Boolean) obj);
            default:
                return WidgetActivity.onCardChanged(this.target, (BankCardDto) obj);
        }
    }

    public final WidgetActivity target;

    public final int caseIndex;
}
