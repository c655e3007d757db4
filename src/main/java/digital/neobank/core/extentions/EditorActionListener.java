/*
 * Picks an editor-action handler by kind and casts the two stored objects to what that handler
 * needs. The handler also gets the view, action id and key event. The boolean it returns goes back
 * to the platform, where true marks the action as consumed.
 */
package digital.neobank.core.extentions;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.SearchBarBinding2;

import digital.neobank.features.accountTransactionReportExport.AccountTransactionsFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;

    public final Object first;

    public final Object second;


    public EditorActionListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return switch (kind) {

            // For kind 0, first must be an EditText and second a Function0. For any other kind,
            // first must be a SearchBarBinding2 and second the AccountTransactionsFragment.
            case 0 ->
                    ViewExtensionsKt.handleEditorAction((EditText) first, (Function0) second, view, actionId, event);

            default ->
                    AccountTransactionsFragment.onSearchEditorAction((SearchBarBinding2) first, (AccountTransactionsFragment) second, view, actionId, event);
        };
    }

}
