/*
 * Gives typed access to the views of layout_list_detail, rooted in a ConstraintLayout. These are
 * two nested ConstraintLayouts, two buttons, three image views, a RecyclerView, a ScrollView and
 * six text views. inflate builds the tree and passes the root to bind, which performs fifteen id
 * lookups in order. bind constructs the holder only when all of them succeed, otherwise throwing
 * NullPointerException with the name of the first missing id. The nested layouts and the
 * ScrollView are children found by id, distinct from the root that only getRoot returns.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Found under idRecyclerList. bind sets no adapter or layout manager on it, so those remain
     * for the caller.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * A descendant found under idScrollContainer, distinct from the root returned by getRoot.
     */
    @NonNull
    public final ScrollView scrollContainer;

    /**
     * bind passes values in this parameter order, not in the field order above. Swapping two
     * parameters of the same type, such as the two buttons or any two text views, would still
     * compile and silently exchange views.
     */
    private ListDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailLayout, @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton primaryButton, @NonNull ImageView leadingIcon,
            @NonNull RecyclerView itemList, @NonNull ScrollView scrollContainer,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView statusIcon,
            @NonNull ImageView badgeIcon, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView bodyText, @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView hintText) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.hintText = hintText;
        this.statusIcon = statusIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.itemList = itemList;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.bodyText = bodyText;
        this.leadingIcon = leadingIcon;
        this.footerText = footerText;
        this.scrollContainer = scrollContainer;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step stores the id before the lookup, so a break leaves id pointing at the failed
        // lookup. The order is detail layout, the two buttons, leading icon, list, scroll view,
        // header, status and badge icons, then the six text views. For example, a missing
        // idBadgeIcon is reported even if idHintText is missing too.
        missingId: {
            id = R.id.idDetailLayout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.idPrimaryButton;
            // The variable secondaryButton is looked up under idPrimaryButton, and the next one,
            // primaryButton, under idDetailActionButton. Each goes into the field of the same
            // name.
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.idDetailActionButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.idLeadingIcon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.idRecyclerList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.idScrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.idHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.idStatusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.idBadgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.idDetailTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idDetailBody;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.idFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.idLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.idValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.idHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ListDetailBinding((ConstraintLayout) rootView, detailLayout, secondaryButton,
                    primaryButton, leadingIcon, itemList, scrollContainer, headerLayout, statusIcon,
                    badgeIcon, titleText, bodyText, footerText, labelText, valueText, hintText);
        }
        // Reached only by a break. getResourceName gives a package:id/entry string, such as one
        // ending in id/idHintText, and itself throws Resources.NotFoundException for an id unknown
        // to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
