/*
 * Binds the recycler_layout resource to thirty references: a header area, a RecyclerView, a title
 * block, seven label and value rows, a footer, and one nested binding for an included button
 * layout. inflate builds the tree and passes the root to bind. bind resolves each id in a fixed
 * order, delegates the button layout's own view to ButtonLayoutBinding.bind, and builds the object
 * only when every lookup succeeds. Errors surface as exceptions rather than null fields. A missing
 * id is reported by resource name, while failures inside the nested binding come from
 * ButtonLayoutBinding itself.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding2 implements ViewBinding {

    /**
     * Private, and returned unchanged by getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView listIcon;

    /**
     * Holds a nested binding rather than a view. It is built from the view found under
     * R.id.buttonLayout, so that layout's children are reached through this object and are not
     * fields here.
     */
    @NonNull
    public final ButtonLayoutBinding buttonLayout;

    /**
     * Kept as ConstraintLayout containers, so listHeader, listContent and footer can be shown,
     * hidden or constrained as groups.
     */
    @NonNull
    public final ConstraintLayout listHeader;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final AppCompatImageView headerStartImage;

    @NonNull
    public final AppCompatImageView headerEndImage;

    /**
     * Only the reference is stored. No adapter or layout manager is set anywhere in this class, so
     * the caller must supply both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout listContent;

    @NonNull
    public final MaterialTextView listTitle;

    /**
     * listSubtitle and listCaption are plain TextView fields, so any TextView subclass satisfies
     * them, unlike the MaterialTextView fields.
     */
    @NonNull
    public final TextView listSubtitle;

    @NonNull
    public final TextView listCaption;

    @NonNull
    public final MaterialTextView firstRowLabel;

    @NonNull
    public final MaterialTextView firstRowValue;

    @NonNull
    public final MaterialTextView secondRowLabel;

    @NonNull
    public final MaterialTextView secondRowValue;

    @NonNull
    public final MaterialTextView thirdRowLabel;

    @NonNull
    public final MaterialTextView thirdRowValue;

    @NonNull
    public final MaterialTextView fourthRowLabel;

    @NonNull
    public final MaterialTextView fourthRowValue;

    @NonNull
    public final MaterialTextView fifthRowLabel;

    @NonNull
    public final MaterialTextView fifthRowValue;

    @NonNull
    public final MaterialTextView sixthRowLabel;

    @NonNull
    public final MaterialTextView sixthRowValue;

    @NonNull
    public final MaterialTextView seventhRowLabel;

    @NonNull
    public final MaterialTextView seventhRowValue;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final MaterialTextView footerLabel;

    @NonNull
    public final MaterialTextView footerValue;

    /**
     * The footer dividers are plain View fields, so any view class under their ids passes the
     * lookup.
     */
    @NonNull
    public final View footerDividerTop;

    @NonNull
    public final View footerDividerBottom;

    /**
     * Private, so only bind creates instances after checking every argument, including the nested
     * binding.
     */
    private RecyclerLayoutBinding2(@androidx.annotation.NonNull ConstraintLayout rootView, @NonNull ImageView listIcon, @NonNull ButtonLayoutBinding buttonLayout,
            @NonNull ConstraintLayout listHeader, @NonNull ImageView headerImage, @NonNull AppCompatImageView headerStartImage,
            @NonNull AppCompatImageView headerEndImage, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout listContent,
            @NonNull MaterialTextView listTitle, @NonNull TextView listSubtitle, @NonNull TextView listCaption,
            @NonNull MaterialTextView firstRowLabel, @NonNull MaterialTextView firstRowValue,
            @NonNull MaterialTextView secondRowLabel, @NonNull MaterialTextView secondRowValue,
            @NonNull MaterialTextView thirdRowLabel, @NonNull MaterialTextView thirdRowValue,
            @NonNull MaterialTextView fourthRowLabel, @NonNull MaterialTextView fourthRowValue,
            @NonNull MaterialTextView fifthRowLabel, @NonNull MaterialTextView fifthRowValue,
            @NonNull MaterialTextView sixthRowLabel, @NonNull MaterialTextView sixthRowValue,
            @NonNull MaterialTextView seventhRowLabel, @NonNull MaterialTextView seventhRowValue,
            @NonNull ConstraintLayout footer,
            @NonNull MaterialTextView footerLabel, @NonNull MaterialTextView footerValue, @NonNull View footerDividerTop,
            @NonNull View footerDividerBottom) {
        this.rootView = rootView;
        this.listIcon = listIcon;
        this.buttonLayout = buttonLayout;
        this.listHeader = listHeader;
        this.headerImage = headerImage;
        this.headerStartImage = headerStartImage;
        this.headerEndImage = headerEndImage;
        this.recyclerView = recyclerView;
        this.listContent = listContent;
        this.listTitle = listTitle;
        this.listSubtitle = listSubtitle;
        this.listCaption = listCaption;
        this.firstRowLabel = firstRowLabel;
        this.firstRowValue = firstRowValue;
        this.secondRowLabel = secondRowLabel;
        this.secondRowValue = secondRowValue;
        this.thirdRowLabel = thirdRowLabel;
        this.thirdRowValue = thirdRowValue;
        this.fourthRowLabel = fourthRowLabel;
        this.fourthRowValue = fourthRowValue;
        this.fifthRowLabel = fifthRowLabel;
        this.fifthRowValue = fifthRowValue;
        this.sixthRowLabel = sixthRowLabel;
        this.sixthRowValue = sixthRowValue;
        this.seventhRowLabel = seventhRowLabel;
        this.seventhRowValue = seventhRowValue;
        this.footer = footer;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.footerDividerTop = footerDividerTop;
        this.footerDividerBottom = footerDividerBottom;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root keeps only the params the layout can give without
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params here. Attaching is left to the branch
        // below.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Ids are resolved top to bottom, so with several views absent only the earliest one
            // in this sequence is named.
            id = R.id.listIcon;
            ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
            if (listIcon == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            // Looked up as a plain View because it is only passed on to ButtonLayoutBinding.bind
            // and not stored itself.
            View buttonLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutView == null) {
                break missingId;
            }
            // Runs before the later lookups. Any exception from ButtonLayoutBinding.bind is not
            // caught here and propagates unchanged, with its own message instead of the one built
            // below, and the remaining ids are never checked.
            ButtonLayoutBinding buttonLayout = ButtonLayoutBinding.bind(buttonLayoutView);

            id = R.id.listHeader;
            ConstraintLayout listHeader = ViewBindings.findChildViewById(rootView, id);
            if (listHeader == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.headerStartImage;
            AppCompatImageView headerStartImage = ViewBindings.findChildViewById(rootView, id);
            if (headerStartImage == null) {
                break missingId;
            }

            id = R.id.headerEndImage;
            AppCompatImageView headerEndImage = ViewBindings.findChildViewById(rootView, id);
            if (headerEndImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The assignment casts the generic result. A view of another class under
            // R.id.recyclerView throws ClassCastException at this point.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.listContent;
            ConstraintLayout listContent = ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.listTitle;
            MaterialTextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.listSubtitle;
            TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (listSubtitle == null) {
                break missingId;
            }

            id = R.id.listCaption;
            TextView listCaption = ViewBindings.findChildViewById(rootView, id);
            if (listCaption == null) {
                break missingId;
            }

            // Rows are checked label first, then value, from the first row to the seventh. A row
            // missing both views reports its label id.
            id = R.id.firstRowLabel;
            MaterialTextView firstRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstRowLabel == null) {
                break missingId;
            }

            id = R.id.firstRowValue;
            MaterialTextView firstRowValue = ViewBindings.findChildViewById(rootView, id);
            if (firstRowValue == null) {
                break missingId;
            }

            id = R.id.secondRowLabel;
            MaterialTextView secondRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondRowLabel == null) {
                break missingId;
            }

            id = R.id.secondRowValue;
            MaterialTextView secondRowValue = ViewBindings.findChildViewById(rootView, id);
            if (secondRowValue == null) {
                break missingId;
            }

            id = R.id.thirdRowLabel;
            MaterialTextView thirdRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowLabel == null) {
                break missingId;
            }

            id = R.id.thirdRowValue;
            MaterialTextView thirdRowValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowValue == null) {
                break missingId;
            }

            id = R.id.fourthRowLabel;
            MaterialTextView fourthRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowLabel == null) {
                break missingId;
            }

            id = R.id.fourthRowValue;
            MaterialTextView fourthRowValue = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowValue == null) {
                break missingId;
            }

            id = R.id.fifthRowLabel;
            MaterialTextView fifthRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthRowLabel == null) {
                break missingId;
            }

            id = R.id.fifthRowValue;
            MaterialTextView fifthRowValue = ViewBindings.findChildViewById(rootView, id);
            if (fifthRowValue == null) {
                break missingId;
            }

            id = R.id.sixthRowLabel;
            MaterialTextView sixthRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthRowLabel == null) {
                break missingId;
            }

            id = R.id.sixthRowValue;
            MaterialTextView sixthRowValue = ViewBindings.findChildViewById(rootView, id);
            if (sixthRowValue == null) {
                break missingId;
            }

            id = R.id.seventhRowLabel;
            MaterialTextView seventhRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhRowLabel == null) {
                break missingId;
            }

            id = R.id.seventhRowValue;
            MaterialTextView seventhRowValue = ViewBindings.findChildViewById(rootView, id);
            if (seventhRowValue == null) {
                break missingId;
            }

            // The footer container is checked before its label, value and dividers. A layout
            // without the footer therefore reports R.id.footer even if its children are also
            // absent.
            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.footerLabel;
            MaterialTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.footerValue;
            MaterialTextView footerValue = ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }

            id = R.id.footerDividerTop;
            View footerDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (footerDividerTop == null) {
                break missingId;
            }

            id = R.id.footerDividerBottom;
            View footerDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (footerDividerBottom == null) {
                break missingId;
            }

            // The root is cast only after all lookups and the nested bind succeed. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            return new RecyclerLayoutBinding2((ConstraintLayout) rootView, listIcon, buttonLayout,
                    listHeader, headerImage, headerStartImage,
                    headerEndImage, recyclerView, listContent,
                    listTitle, listSubtitle, listCaption,
                    firstRowLabel, firstRowValue, secondRowLabel,
                    secondRowValue, thirdRowLabel, thirdRowValue,
                    fourthRowLabel, fourthRowValue, fifthRowLabel,
                    fifthRowValue, sixthRowLabel, sixthRowValue,
                    seventhRowLabel, seventhRowValue, footer,
                    footerLabel, footerValue, footerDividerTop,
                    footerDividerBottom);
        }
        // This line is reached only through a break, so id is the failed lookup. For example, if
        // only seventhRowValue is missing, the message ends with package:id/seventhRowValue.
        String missingId = rootView.getResources().getResourceName(id);
        // Problems inside the nested button layout never reach this line, because those errors
        // come from ButtonLayoutBinding.bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
