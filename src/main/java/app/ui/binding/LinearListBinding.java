/*
 * Inflates or adopts a vertical list layout and holds direct references to its header, list,
 * divider and footer views. Both inflate overloads lead to bind. bind looks up seven required
 * children by id, one after another, and constructs the binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing id. The root LinearLayout is held
 * twice, privately for getRoot and publicly as footerContainer, because bind passes the same cast
 * root for both.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class LinearListBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance as footerContainer.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View emptyDivider;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Not looked up by id; bind fills it with the root view itself.
     */
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Private, so every instance comes from bind with all nine references already non-null.
     */
    private LinearListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout listContainer,
            @NonNull RecyclerView itemsList,
            @NonNull View emptyDivider,
            @NonNull MaterialTextView footerText,
            @NonNull LinearLayout footerContainer) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.listContainer = listContainer;
        this.itemsList = itemsList;
        this.emptyDivider = emptyDivider;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no parent layout parameters until
        // a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build fitting layout parameters, while false keeps the
        // root detached. The addView below attaches it when asked, which needs a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.layout_linear_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order matters only for reporting: when several views are absent, the one checked
     * earliest is named.
     */
    @NonNull
    public static LinearListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each break lands just after this block, at the throw, with id naming the lookup that
        // failed.
        missingId: {
            id = R.id.resTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.resHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.resListContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.resItemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.resEmptyDivider;
            View emptyDivider = ViewBindings.findChildViewById(rootView, id);
            if (emptyDivider == null) {
                break missingId;
            }

            id = R.id.resFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This cast comes after all lookups, so a root of the wrong type fails with
            // ClassCastException only once every child has been found.
            LinearLayout footerContainer = (LinearLayout) rootView;

            return new LinearListBinding(
                (LinearLayout) rootView,
                titleText,
                subtitleText,
                headerLayout,
                listContainer,
                itemsList,
                emptyDivider,
                footerText,
                footerContainer
            );
        }
        // Resolves the numeric id to its resource name. For example, if resItemsList is absent but
        // the four views before it were found, id here equals R.id.resItemsList and the message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
