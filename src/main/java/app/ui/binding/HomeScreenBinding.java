/*
 * Gives typed access to the eighteen child views of the home screen layout and to its
 * ConstraintLayout root. inflate builds the tree from R.layout.home_screen and passes it to bind,
 * which looks up each child in one fixed order and hands them to the private constructor. bind can
 * also wrap a view that is already inflated. Callers then fill the text views, configure the
 * RecyclerView and wire the button through the public fields; the binding itself stores only
 * references.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class HomeScreenBinding implements ViewBinding {
    /**
     * Exposed through getRoot, whose return type narrows View to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * topDivider and separatorView are typed as View, so any view class under their IDs passes
     * bind without a cast.
     */
    public final View topDivider;

    /**
     * cardLayout and footerLayout are containers inside the root, found by ID like any other
     * child; they are distinct from the root itself.
     */
    public final ConstraintLayout cardLayout;

    /**
     * No click listener is attached here; callers wire the button.
     */
    public final MaterialButton actionButton;

    public final View separatorView;

    /**
     * leftIcon and rightIcon are plain ImageView, so any ImageView subclass, such as an
     * AppCompatImageView, satisfies the cast.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * bind only finds this list and sets no adapter or layout manager. Callers must supply both
     * before the list shows items.
     */
    public final RecyclerView itemsList;

    public final ConstraintLayout footerLayout;

    /**
     * titleText through statusText are ten MaterialTextView fields, each filled from its own ID.
     */
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    public final MaterialTextView captionText;

    public final MaterialTextView detailText;

    public final MaterialTextView hintText;

    public final MaterialTextView amountText;

    public final MaterialTextView dateText;

    public final MaterialTextView statusText;

    /**
     * The ten MaterialTextView parameters, the three ConstraintLayouts, and the pairs of Views and
     * ImageViews share types. A swapped argument in bind would still compile, so the order of that
     * call must match this list.
     */
    private HomeScreenBinding(ConstraintLayout root, View topDivider, ConstraintLayout cardLayout,
            MaterialButton actionButton, View separatorView, ImageView leftIcon, ImageView rightIcon,
            RecyclerView itemsList, ConstraintLayout footerLayout, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView labelText, MaterialTextView valueText,
            MaterialTextView captionText, MaterialTextView detailText, MaterialTextView hintText,
            MaterialTextView amountText, MaterialTextView dateText, MaterialTextView statusText) {
        this.root = root;
        this.topDivider = topDivider;
        this.cardLayout = cardLayout;
        this.actionButton = actionButton;
        this.separatorView = separatorView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemsList = itemsList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static HomeScreenBinding bind(View view) {
        // id changes before every lookup, so when a null ends the chain it holds the first missing
        // ID. If the first eight views are found but homeTitleText is not, id is
        // R.id.homeTitleText and the message names it.
        int id = R.id.homeTopDivider;
        View topDivider = ViewBindings.findChildViewById(view, id);
        if (topDivider != null) {
            id = R.id.homeCardLayout;
            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cardLayout != null) {
                id = R.id.homeActionButton;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = R.id.homeSeparator;
                    View separatorView = ViewBindings.findChildViewById(view, id);
                    if (separatorView != null) {
                        id = R.id.homeLeftIcon;
                        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (leftIcon != null) {
                            id = R.id.homeRightIcon;
                            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (rightIcon != null) {
                                id = R.id.homeItemsList;
                                // A view with this ID that is not a RecyclerView throws
                                // ClassCastException here, rather than the NullPointerException
                                // used for absent views.
                                RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (itemsList != null) {
                                    id = R.id.homeFooterLayout;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                        // The ten text lookups that follow run in field order, and
                                        // that order decides which missing ID is reported when
                                        // several are absent. For example, with both dateText and
                                        // statusText gone, only homeDateText appears in the
                                        // message.
                                        id = R.id.homeTitleText;
                                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = R.id.homeSubtitleText;
                                            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = R.id.homeLabelText;
                                                MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (labelText != null) {
                                                    id = R.id.homeValueText;
                                                    MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (valueText != null) {
                                                        id = R.id.homeCaptionText;
                                                        MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (captionText != null) {
                                                            id = R.id.homeDetailText;
                                                            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (detailText != null) {
                                                                id = R.id.homeHintText;
                                                                MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (hintText != null) {
                                                                    id = R.id.homeAmountText;
                                                                    MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                            id);
                                                                    if (amountText != null) {
                                                                        id = R.id.homeDateText;
                                                                        MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                                id);
                                                                        if (dateText != null) {
                                                                            id = R.id.homeStatusText;
                                                                            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                                    id);
                                                                            if (statusText != null) {
                                                                                // The root cast requires the layout's top element to
                                                                                // be a ConstraintLayout; any other type throws
                                                                                // ClassCastException even with all eighteen children
                                                                                // present.
                                                                                return new HomeScreenBinding((ConstraintLayout) view,
                                                                                        topDivider, cardLayout, actionButton,
                                                                                        separatorView, leftIcon, rightIcon,
                                                                                        itemsList, footerLayout, titleText,
                                                                                        subtitleText, labelText, valueText,
                                                                                        captionText, detailText, hintText,
                                                                                        amountText, dateText, statusText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName converts the ID to its
        // package:type/entry name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent is given only so the inflater can create
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.home_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root is added before bind
            // runs, so if bind throws, the view is already in the parent.
            parent.addView(root);
        }
        // Binding the inflated root rather than the parent keeps the lookups inside this layout's
        // own tree.
        return bind(root);
    }
}
