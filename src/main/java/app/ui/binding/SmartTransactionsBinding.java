/*
 * Binds a form layout rooted at a NestedScrollView. It holds a button, a divider, a
 * TextInputEditText, a custom SmartTransactionsEditText, an avatar, an included header exposed as
 * a nested HeaderBinding, a RecyclerView, a view bound as emptyView, a constraint Group, a title
 * and two TextInputLayouts. bind resolves the twelve child ids in order and builds the binding
 * only if all are present; otherwise it throws with the resource name of the first missing id. The
 * header's view is bound by HeaderBinding.bind as soon as it is found, before the remaining
 * lookups run. The inflate methods only create the tree and call bind.
 */
package app.ui.binding;

import digital.neobank.databinding.HeaderBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.SmartTransactionsEditText;

public final class SmartTransactionsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final MaterialButton actionButton;
    public final View divider;
    public final TextInputEditText inputEditText;
    public final SmartTransactionsEditText smartTransactionsEditText;
    public final ImageView avatar;
    /**
     * Nested binding for the included header; its own views are resolved by HeaderBinding, not by
     * this class.
     */
    public final HeaderBinding header;
    public final RecyclerView transactionList;
    public final View emptyView;
    /**
     * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
     * references.
     */
    public final Group contentGroup;
    public final TextView titleText;
    public final TextInputLayout amountLayout;
    public final TextInputLayout recipientLayout;
    private SmartTransactionsBinding(NestedScrollView rootView, MaterialButton actionButton, View divider,
            TextInputEditText inputEditText, SmartTransactionsEditText smartTransactionsEditText,
            ImageView avatar, HeaderBinding header, RecyclerView transactionList, View emptyView,
            Group contentGroup, TextView titleText, TextInputLayout amountLayout,
            TextInputLayout recipientLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.inputEditText = inputEditText;
        this.smartTransactionsEditText = smartTransactionsEditText;
        this.avatar = avatar;
        this.header = header;
        this.transactionList = transactionList;
        this.emptyView = emptyView;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.amountLayout = amountLayout;
        this.recipientLayout = recipientLayout;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    @NonNull
    public static SmartTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so there are no parent layout params and no attaching.
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static SmartTransactionsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater never attaches. The next line attaches when
        // attachToParent is true, and then viewGroup must be non-null.
        View rootView = inflater.inflate(R.layout.layout_smart_transactions, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static SmartTransactionsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the failing view. For
        // example, if idAvatar is missing, the fifth check breaks with id = R.id.idAvatar.
        missingId: {
            id = R.id.idActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if(actionButton == null) break missingId;
            id = R.id.idDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null) break missingId;
            id = R.id.idInputEditText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if(inputEditText == null) break missingId;
            id = R.id.idSmartTransactionsEditText;
            SmartTransactionsEditText smartTransactionsEditText = ViewBindings.findChildViewById(rootView, id);
            if(smartTransactionsEditText == null) break missingId;
            id = R.id.idAvatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if(avatar == null) break missingId;
            id = R.id.idHeader;
            View childView = ViewBindings.findChildViewById(rootView, id);
            HeaderBinding header;
            // All remaining lookups sit inside this branch. A null header view skips them and
            // leaves the block with id = R.id.idHeader.
            if(childView != null) {
                // The header's children are bound here, before the later ids are checked, so an
                // exception from HeaderBinding.bind surfaces ahead of any missing view further
                // down.
                header = HeaderBinding.bind(childView);
                id = R.id.idTransactionList;
                RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
                if(transactionList == null) break missingId;
                id = R.id.idEmptyView;
                // childView is reused: from here on it holds the view for idEmptyView. That view,
                // not the header view, is what the constructor receives as emptyView.
                childView = ViewBindings.findChildViewById(rootView, id);
                if(childView == null) break missingId;
                id = R.id.idContentGroup;
                Group contentGroup = ViewBindings.findChildViewById(rootView, id);
                if(contentGroup == null) break missingId;
                id = R.id.idTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if(titleText == null) break missingId;
                id = R.id.idAmountLayout;
                TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
                TextInputLayout recipientLayout;
                // Two nested checks finish the chain. A null amountLayout leaves id =
                // R.id.idAmountLayout and a null recipientLayout leaves id =
                // R.id.idRecipientLayout; both fall through to the throw.
                if(amountLayout != null) {
                    id = R.id.idRecipientLayout;
                    recipientLayout = ViewBindings.findChildViewById(rootView, id);
                    if(recipientLayout != null) {
                        return new SmartTransactionsBinding((NestedScrollView)rootView, actionButton,
                                divider, inputEditText, smartTransactionsEditText, avatar, header,
                                transactionList, childView, contentGroup, titleText, amountLayout,
                                recipientLayout);
                    }
                }
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
