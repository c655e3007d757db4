/*
 * Click listener that passes a click on an operator row to one of two static handlers on
 * OperatorAdapter.OperatorViewHolder. Each handler gets the adapter, the row position, the
 * Operator and the clicked View.
 */
package digital.neobank.features.chargePackage.adapter;

import android.view.View;

import digital.neobank.features.chargePackage.Operator;

public final class OperatorClickListener implements View.OnClickListener {
    // Selects which view holder handler receives the click.
    public final int index;
    public final OperatorAdapter operatorAdapter;
    /**
     * Row position captured when the listener is built; it is not refreshed if the list shifts
     * afterwards.
     */
    public final int position;
    public final Operator operator;

    public OperatorClickListener(OperatorAdapter operatorAdapter, int position, Operator operator, int index) {
        this.index = index;
        this.operatorAdapter = operatorAdapter;
        this.position = position;
        this.operator = operator;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to handleCheckClick; any other index, negatives included, goes to
        // handleItemClick.
        switch (this.index) {
            case 0:
                Operator operator = this.operator;
                OperatorAdapter.OperatorViewHolder.handleCheckClick(this.operatorAdapter, this.position, operator, view);
                break;
            default:
                Operator operator2 = this.operator;
                OperatorAdapter.OperatorViewHolder.handleItemClick(this.operatorAdapter, this.position, operator2, view);
                break;
        }
    }
}
