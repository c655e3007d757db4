/*
 * Wraps the loan_type_detail layout, whose ConstraintLayout root holds a LoanTypeDetailView, so
 * callers get that custom view as a typed field. inflate builds the tree and calls bind. bind
 * looks up the single id and either returns the binding or throws with that id's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.features.loans.installmentLoan.LoanTypeDetailView;


public final class LoanTypeDetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LoanTypeDetailView detailView;

    private LoanTypeDetailBinding(ConstraintLayout root, LoanTypeDetailView detailView) {
        this.root = root;
        this.detailView = detailView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoanTypeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoanTypeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the root receives parent-based layout
        // params; attaching below needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.loan_type_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoanTypeDetailBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With only one lookup, a failure here can only ever report loanTypeDetailView.
        missingId: {
            id = R.id.loanTypeDetailView;
            LoanTypeDetailView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new LoanTypeDetailBinding((ConstraintLayout) rootView, detailView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
