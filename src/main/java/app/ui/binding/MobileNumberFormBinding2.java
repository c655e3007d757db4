/*
 * Binds a mobile-number form whose root is a ConstraintLayout holding a CustomETMobileNumber
 * input, its TextInputLayout, a RecyclerView, two dividers, two text views and a Group. inflate
 * builds the mobile_number_form2 tree and delegates to bind, which resolves each child in a fixed
 * order. bind returns a fully populated instance or throws an exception naming the first missing
 * id. The root is exposed twice: through getRoot and through the container field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.CustomETMobileNumber;


public final class MobileNumberFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final CustomETMobileNumber mobileNumberInput;

    /**
     * container and root refer to the same object, because bind passes the top view for both.
     * Changes made through one are visible through the other.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Group is a ConstraintLayout helper, and its id is looked up like any other child.
     */
    @NonNull
    public final Group group;

    private MobileNumberFormBinding2(@NonNull ConstraintLayout root, @NonNull View firstDivider,
            @NonNull View secondDivider, @NonNull CustomETMobileNumber mobileNumberInput,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
            @NonNull TextInputLayout inputLayout, @NonNull TextView firstText,
            @NonNull MaterialTextView secondText, @NonNull Group group) {
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.mobileNumberInput = mobileNumberInput;
        this.container = container;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.group = group;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MobileNumberFormBinding2 bind(@NonNull View view) {
        int id = R.id.mobileFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (firstDivider != null) {
            id = R.id.mobileSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (secondDivider != null) {
                id = R.id.mobileNumberInput;
                CustomETMobileNumber mobileNumberInput = (CustomETMobileNumber) ViewBindings.findChildViewById(view, id);
                if (mobileNumberInput != null) {
                    // The cast is made after the first three lookups succeed and before the rest.
                    // A root that is not a ConstraintLayout throws ClassCastException only once
                    // both dividers and the input are found. No lookup is needed because container
                    // is the root itself.
                    ConstraintLayout container = (ConstraintLayout) view;
                    id = R.id.mobileRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.mobileInputLayout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = R.id.mobileFirstText;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = R.id.mobileSecondText;
                                MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    id = R.id.mobileGroup;
                                    // This is the last lookup. If only mobileGroup is absent, id
                                    // is R.id.mobileGroup when control reaches the exception.
                                    Group group = (Group) ViewBindings.findChildViewById(view, id);
                                    if (group != null) {
                                        // container fills both the root and the container
                                        // parameters.
                                        return new MobileNumberFormBinding2(container, firstDivider, secondDivider, mobileNumberInput, container, recyclerView, inputLayout, firstText, secondText, group);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing id of the chain appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MobileNumberFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root element's layout_ attributes, so the caller must supply
        // sizing when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MobileNumberFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams here. Attachment, if requested, is done by the
        // addView below.
        View root = inflater.inflate(R.layout.mobile_number_form2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
