/*
 * Binds the transaction form layout R.layout.transaction_form_layout under a NestedScrollView
 * root. inflate creates the tree, and bind fetches the header and footer views, the submit button,
 * two input fields with their TextInputLayouts, images, a nested header block, the list, an
 * empty-state view, a group and several text views. The summary block is wrapped in a
 * HeaderBinding as soon as it is found, so this holder exposes that section as a binding rather
 * than a view. The first id that cannot be found stops the search and is thrown as a
 * NullPointerException naming that id's resource.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.SmartTransactionsEditText;


public final class TransactionFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * headerView, footerView and emptyStateView are typed plain View, so only their presence is
     * checked.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextInputEditText amountInput;

    /**
     * bind casts the view at smartInputId to SmartTransactionsEditText, so the layout must declare
     * that class there.
     */
    @NonNull
    public final SmartTransactionsEditText smartInput;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ImageView trailingImage;

    /**
     * A HeaderBinding built from the view at summaryBlockId, not the view itself.
     */
    @NonNull
    public final HeaderBinding summaryBlock;

    @NonNull
    public final RecyclerView transactionsList;

    @NonNull
    public final View emptyStateView;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView counterText;

    /**
     * The TextInputLayouts are fetched separately from their edit texts; nothing here ties
     * amountLayout to amountInput or smartLayout to smartInput.
     */
    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputLayout smartLayout;

    /**
     * Private, so instances exist only after bind has found every view; several parameters share a
     * type, so a wrong order still compiles, and a new field must match positions here and in the
     * call in bind.
     */
    private TransactionFormBinding(@NonNull NestedScrollView rootView, @NonNull View headerView,
            @NonNull MaterialButton submitButton, @NonNull View footerView,
            @NonNull TextInputEditText amountInput, @NonNull SmartTransactionsEditText smartInput,
            @NonNull ImageView leadingImage, @NonNull ImageView trailingImage,
            @NonNull HeaderBinding summaryBlock, @NonNull RecyclerView transactionsList,
            @NonNull View emptyStateView, @NonNull Group detailsGroup, @NonNull TextView hintText,
            @NonNull TextView errorText, @NonNull TextView helperText,
            @NonNull TextView counterText, @NonNull TextInputLayout amountLayout,
            @NonNull TextInputLayout smartLayout) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.submitButton = submitButton;
        this.footerView = footerView;
        this.amountInput = amountInput;
        this.smartInput = smartInput;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.summaryBlock = summaryBlock;
        this.transactionsList = transactionsList;
        this.emptyStateView = emptyStateView;
        this.detailsGroup = detailsGroup;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.amountLayout = amountLayout;
        this.smartLayout = smartLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, is returned and bound; parent
        // still supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.transaction_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break reports the first one missing; if
        // summaryBlockId were absent, seven views would already be found and the exception would
        // name summaryBlockId.
        missingId: {
            id = R.id.headerViewId;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.submitButtonId;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.footerViewId;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.amountInputId;
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.smartInputId;
            // The generic lookup casts at this assignment, so a different widget class at
            // smartInputId throws ClassCastException rather than reaching the missing-id path.
            SmartTransactionsEditText smartInput = ViewBindings.findChildViewById(rootView, id);
            if (smartInput == null) {
                break missingId;
            }

            id = R.id.leadingImageId;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = R.id.trailingImageId;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            id = R.id.summaryBlockId;
            View summaryBlock = ViewBindings.findChildViewById(rootView, id);
            if (summaryBlock == null) {
                break missingId;
            }
            // HeaderBinding.bind runs before the remaining lookups, and whatever it throws
            // propagates directly rather than through the message below.
            HeaderBinding binding_summaryBlock = HeaderBinding.bind(summaryBlock);

            id = R.id.transactionsListId;
            RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
            if (transactionsList == null) {
                break missingId;
            }

            id = R.id.emptyStateViewId;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = R.id.detailsGroupId;
            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            // The four text views are plain TextView, so any TextView subclass at these ids is
            // accepted.
            id = R.id.hintTextId;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.errorTextId;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.helperTextId;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = R.id.counterTextId;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.amountLayoutId;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            // Final lookup; reaching the constructor means all seventeen ids were found.
            id = R.id.smartLayoutId;
            TextInputLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLayout == null) {
                break missingId;
            }

            // The root cast requires a NestedScrollView at the top of the layout, otherwise it
            // throws ClassCastException.
            return new TransactionFormBinding((NestedScrollView) rootView, headerView, submitButton,
                    footerView, amountInput, smartInput, leadingImage, trailingImage,
                    binding_summaryBlock, transactionsList, emptyStateView, detailsGroup, hintText,
                    errorText, helperText, counterText, amountLayout, smartLayout);
        }
        // Reached only by a break; getResourceName expands id to its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
