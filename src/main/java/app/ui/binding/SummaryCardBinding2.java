/*
 * Binds summary_card2, a ConstraintLayout root with an icon and four MaterialTextView fields, to a
 * ViewBinding. inflate builds the tree detached, adds it to the parent when asked, and calls bind.
 * bind looks up the five children in order and returns a binding only if all exist. Otherwise it
 * throws NullPointerException with the resource name of the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryCardBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Bound from R.id.summaryIconView, not from an id spelled like the field. The four text fields
     * use ids that match their names.
     */
    public final AppCompatImageView iconView;

    public final MaterialTextView textFirst;

    public final MaterialTextView textSecond;

    public final MaterialTextView textThird;

    public final MaterialTextView textFourth;

    private SummaryCardBinding2(ConstraintLayout root, AppCompatImageView iconView,
            MaterialTextView textFirst, MaterialTextView textSecond,
            MaterialTextView textThird, MaterialTextView textFourth) {
        this.root = root;
        this.iconView = iconView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SummaryCardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation, but the view is attached to it only by
     * the addView call. So parent must be non-null whenever attachToParent is true.
     */
    public static SummaryCardBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryCardBinding2 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Example: if the icon and textFirst are found but textSecond is not, id is
        // R.id.textSecond at the break. textThird and textFourth are skipped, and the message
        // names textSecond.
        missingId: {
            id = R.id.summaryIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.textFirst;
            MaterialTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.textSecond;
            MaterialTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.textThird;
            MaterialTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.textFourth;
            MaterialTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            return new SummaryCardBinding2((ConstraintLayout) rootView, iconView, textFirst,
                    textSecond, textThird, textFourth);
        }
        // getResourceName converts the numeric id to its package:type/entry name so the message
        // identifies the view. The exception type is NullPointerException even though no null was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
