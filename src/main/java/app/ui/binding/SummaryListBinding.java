/*
 * Binds the summary_list layout, a ConstraintLayout root, to typed fields. The fields cover a
 * LinearLayout container, a ConstraintLayout Group, an icon, a RecyclerView, four text views and a
 * divider. Either inflate overload ends in bind, which resolves nine child IDs in a fixed order
 * and constructs the object only after all are found. The first missing ID is named in a
 * NullPointerException.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class SummaryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * A Group is a ConstraintLayout helper that applies its visibility to the views it references
     * in the layout, so changing it can show or hide several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Bound from R.id.summaryRecycler; every other field uses an ID matching its own name.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView status;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView amount;

    @NonNull
    public final MaterialTextView title;

    /**
     * Parameters follow a different order from bind's lookups; four are MaterialTextView, so only
     * the argument order keeps status, subtitle, amount and title in their right fields.
     */
    private SummaryListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
            @NonNull Group group, @NonNull AppCompatImageView icon, @NonNull RecyclerView list,
            @NonNull MaterialTextView status, @NonNull View divider,
            @NonNull MaterialTextView subtitle, @NonNull MaterialTextView amount,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.group = group;
        this.icon = icon;
        this.list = list;
        this.status = status;
        this.divider = divider;
        this.subtitle = subtitle;
        this.amount = amount;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root its layout params while
        // leaving it detached until addView below; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.summary_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups start with divider and end with container, and id is set before each one. When a
        // lookup returns null, the break leaves id naming it: for example, group is named when
        // divider and icon were found but group was not.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.group;
                    Group group = ViewBindings.findChildViewById(rootView, id);
                    if (group != null) {
                        id = R.id.summaryRecycler;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.title;
                            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.subtitle;
                                MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = R.id.amount;
                                    MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
                                    if (amount != null) {
                                        id = R.id.status;
                                        MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
                                        if (status != null) {
                                            id = R.id.container;
                                            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                                            if (container != null) {
                                                // The cast assumes a ConstraintLayout root; any
                                                // other root type throws ClassCastException here,
                                                // after all nine lookups have succeeded.
                                                return new SummaryListBinding((ConstraintLayout) rootView, container, group, icon, list, status, divider, subtitle, amount, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the break reaches here; the resource name makes the failing ID readable in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
