/*
 * Binds the scroll_form3 layout, whose root is a NestedScrollView, to 32 required views beneath
 * it: images, a button, plain divider views, three ConstraintLayout Groups and a long run of
 * MaterialTextViews. bind looks them up one at a time in a fixed order. It stops at the first ID
 * that resolves to nothing and throws with that ID's resource name. When all are found, it casts
 * the root and passes everything positionally to the private constructor. The inflate overloads
 * create the layout, optionally add it to a parent and then go through bind, so both entry points
 * apply the same checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Holds only final references set once in the constructor; it keeps no other state and does
 * nothing with the views after binding.
 */
public final class ScrollFormBinding3 implements ViewBinding {
    /**
     * The view handed to bind, cast to NestedScrollView; private and read through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * First ID checked in bind, so a layout missing it reports avatarImage whichever other views
     * are also absent.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * The generic lookup result is cast when assigned to this MaterialButton field, so an ID on a
     * different widget type fails with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * dividerTop, dividerBottom, separatorOne, separatorTwo and footerDivider are typed as plain
     * View. Any widget carrying these IDs is accepted, and their lookups can fail only by absence.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing one
     * Group's visibility can show or hide several of the fields here at once.
     */
    @NonNull
    public final Group groupFirst;

    /**
     * Checked after groupFirst and before groupThird; all three Groups must exist beneath the root
     * under their own IDs.
     */
    @NonNull
    public final Group groupSecond;

    @NonNull
    public final Group groupThird;

    /**
     * The five image fields are not checked together. bind interleaves them with the text views in
     * field order, so iconFourth, for example, is checked between textThirteenth and
     * textFourteenth.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    /**
     * A MaterialTextView that sits between iconSecond and iconThird, both in the field list and in
     * the lookup chain.
     */
    @NonNull
    public final MaterialTextView titleFirst;

    @NonNull
    public final AppCompatImageView iconThird;

    /**
     * textFirst through textThirteenth are thirteen consecutive MaterialTextView lookups. This is
     * the longest same-type run, where a mix-up in argument order would still compile.
     */
    @NonNull
    public final MaterialTextView textFirst;

    @NonNull
    public final MaterialTextView textSecond;

    @NonNull
    public final MaterialTextView textThird;

    @NonNull
    public final MaterialTextView textFourth;

    @NonNull
    public final MaterialTextView textFifth;

    @NonNull
    public final MaterialTextView textSixth;

    @NonNull
    public final MaterialTextView textSeventh;

    /**
     * textEighth is the 21st lookup; if it is missing, the twenty views before it have already
     * been found.
     */
    @NonNull
    public final MaterialTextView textEighth;
    @NonNull
    public final MaterialTextView textNinth;
    @NonNull
    public final MaterialTextView textTenth;
    @NonNull
    public final MaterialTextView textEleventh;
    @NonNull
    public final MaterialTextView textTwelfth;
    @NonNull
    public final MaterialTextView textThirteenth;
    /**
     * Breaks the run of text views; its ID must resolve to an AppCompatImageView, or the
     * assignment cast fails.
     */
    @NonNull
    public final AppCompatImageView iconFourth;
    @NonNull
    public final MaterialTextView textFourteenth;
    @NonNull
    public final MaterialTextView textFifteenth;
    /**
     * iconFifth comes between textFifteenth and textSixteenth in both the constructor and bind.
     */
    @NonNull
    public final AppCompatImageView iconFifth;
    @NonNull
    public final MaterialTextView textSixteenth;

    /**
     * Last lookup, so reaching it means the other 31 views were found; its absence alone is
     * reported as footerDivider.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Takes 33 arguments: the root first, then the 32 views in the order bind finds them. Many
     * share a type, so swapping two neighbouring text views in the call or in this list compiles
     * cleanly but binds each field to the other's view.
     */
    private ScrollFormBinding3(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView avatarImage,
            @NonNull MaterialButton actionButton,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull View separatorOne,
            @NonNull View separatorTwo,
            @NonNull Group groupFirst,
            @NonNull Group groupSecond,
            @NonNull Group groupThird,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull MaterialTextView titleFirst,
            @NonNull AppCompatImageView iconThird,
            @NonNull MaterialTextView textFirst,
            @NonNull MaterialTextView textSecond,
            @NonNull MaterialTextView textThird,
            @NonNull MaterialTextView textFourth,
            @NonNull MaterialTextView textFifth,
            @NonNull MaterialTextView textSixth,
            @NonNull MaterialTextView textSeventh,
            @NonNull MaterialTextView textEighth,
            @NonNull MaterialTextView textNinth,
            @NonNull MaterialTextView textTenth,
            @NonNull MaterialTextView textEleventh,
            @NonNull MaterialTextView textTwelfth,
            @NonNull MaterialTextView textThirteenth,
            @NonNull AppCompatImageView iconFourth,
            @NonNull MaterialTextView textFourteenth,
            @NonNull MaterialTextView textFifteenth,
            @NonNull AppCompatImageView iconFifth,
            @NonNull MaterialTextView textSixteenth,
            @NonNull View footerDivider
                         ) {
        // Each assignment pairs a parameter with the field of the same name. The fields are final,
        // so a binding cannot be pointed at other views after this runs.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleFirst = titleFirst;
        this.iconThird = iconThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.iconFourth = iconFourth;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
        this.iconFifth = iconFifth;
        this.textSixteenth = textSixteenth;
        this.footerDivider = footerDivider;
    }

    public static ScrollFormBinding3 bind(@NonNull View view) {
        // id is overwritten just before each lookup and read only by the throw at the end, so
        // after a failed check it names the absent view. Example: if textFifth is missing, the
        // chain stops with id equal to the textFifth ID; the seventeen views before it were found,
        // and the fourteen after it are never searched.
        int id = R.id.avatarImage;
        // findChildViewById searches the children beneath the given view rather than matching the
        // view itself, and returns null when no view carries the ID; the null check below sends
        // that case to the throw.
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.dividerTop;
                // Assigned to a plain View, so this lookup has no type to fail on.
                View dividerTop = ViewBindings.findChildViewById(view, id);
                if (dividerTop != null) {
                    id = R.id.dividerBottom;
                    View dividerBottom = ViewBindings.findChildViewById(view, id);
                    if (dividerBottom != null) {
                        id = R.id.separatorOne;
                        View separatorOne = ViewBindings.findChildViewById(view, id);
                        if (separatorOne != null) {
                            id = R.id.separatorTwo;
                            View separatorTwo = ViewBindings.findChildViewById(view, id);
                            if (separatorTwo != null) {
                                id = R.id.groupFirst;
                                // Groups are found by ID like ordinary children, so a layout edit
                                // that drops a Group breaks binding of the whole screen.
                                Group groupFirst = ViewBindings.findChildViewById(view, id);
                                if (groupFirst != null) {
                                    id = R.id.groupSecond;
                                    Group groupSecond = ViewBindings.findChildViewById(view, id);
                                    if (groupSecond != null) {
                                        id = R.id.groupThird;
                                        Group groupThird = ViewBindings.findChildViewById(view, id);
                                        if (groupThird != null) {
                                            id = R.id.iconFirst;
                                            // First of the AppCompatImageView lookups after the
                                            // three Groups; a null here skips all later checks.
                                            AppCompatImageView iconFirst = ViewBindings.findChildViewById(view, id);
                                            if (iconFirst != null) {
                                                id = R.id.iconSecond;
                                                AppCompatImageView iconSecond = ViewBindings.findChildViewById(view, id);
                                                if (iconSecond != null) {
                                                    id = R.id.titleFirst;
                                                    // The heading text is checked before iconThird,
                                                    // matching the field order.
                                                    MaterialTextView titleFirst = ViewBindings.findChildViewById(view, id);
                                                    if (titleFirst != null) {
                                                        id = R.id.iconThird;
                                                        AppCompatImageView iconThird = ViewBindings.findChildViewById(view, id);
                                                        if (iconThird != null) {
                                                            id = R.id.textFirst;
                                                            // Start of the thirteen-step text run; each step has
                                                            // the same shape, differing only in the ID assigned
                                                            // to id and the local that holds the result.
                                                            MaterialTextView textFirst = ViewBindings.findChildViewById(view, id);
                                                            if (textFirst != null) {
                                                                id = R.id.textSecond;
                                                                MaterialTextView textSecond = ViewBindings.findChildViewById(view, id);
                                                                if (textSecond != null) {
                                                                    id = R.id.textThird;
                                                                    MaterialTextView textThird = ViewBindings.findChildViewById(view, id);
                                                                    if (textThird != null) {
                                                                        id = R.id.textFourth;
                                                                        MaterialTextView textFourth = ViewBindings.findChildViewById(view, id);
                                                                        if (textFourth != null) {
                                                                            id = R.id.textFifth;
                                                                            MaterialTextView textFifth = ViewBindings.findChildViewById(view, id);
                                                                            if (textFifth != null) {
                                                                                id = R.id.textSixth;
                                                                                MaterialTextView textSixth = ViewBindings.findChildViewById(view, id);
                                                                                if (textSixth != null) {
                                                                                    id = R.id.textSeventh;
                                                                                    MaterialTextView textSeventh = ViewBindings.findChildViewById(view, id);
                                                                                    if (textSeventh != null) {
                                                                                        id = R.id.textEighth;
                                                                                        // A missing textEighth stops the chain here, with id
                                                                                        // left at the textEighth ID for the message.
                                                                                        MaterialTextView textEighth = ViewBindings.findChildViewById(view, id);
                                                                                        if (textEighth != null) {
                                                                                            id = R.id.textNinth;
                                                                                            MaterialTextView textNinth = ViewBindings.findChildViewById(view, id);
                                                                                            if (textNinth != null) {
                                                                                                id = R.id.textTenth;
                                                                                                MaterialTextView textTenth = ViewBindings.findChildViewById(view, id);
                                                                                                if (textTenth != null) {
                                                                                                    id = R.id.textEleventh;
                                                                                                    MaterialTextView textEleventh = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textEleventh != null) {
                                                                                                        id = R.id.textTwelfth;
                                                                                                        MaterialTextView textTwelfth = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textTwelfth != null) {
                                                                                                            id = R.id.textThirteenth;
                                                                                                            MaterialTextView textThirteenth = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textThirteenth != null) {
                                                                                                                id = R.id.iconFourth;
                                                                                                                // An image lookup inside the text run; a wrong
                                                                                                                // widget type under this ID fails on the cast, not
                                                                                                                // on the null check.
                                                                                                                AppCompatImageView iconFourth = ViewBindings.findChildViewById(view, id);
                                                                                                                if (iconFourth != null) {
                                                                                                                    id = R.id.textFourteenth;
                                                                                                                    MaterialTextView textFourteenth = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textFourteenth != null) {
                                                                                                                        id = R.id.textFifteenth;
                                                                                                                        MaterialTextView textFifteenth = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textFifteenth != null) {
                                                                                                                            id = R.id.iconFifth;
                                                                                                                            AppCompatImageView iconFifth = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (iconFifth != null) {
                                                                                                                                id = R.id.textSixteenth;
                                                                                                                                // Last text lookup; any MaterialTextView subtype
                                                                                                                                // under this ID passes the assignment cast.
                                                                                                                                MaterialTextView textSixteenth = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textSixteenth != null) {
                                                                                                                                    id = R.id.footerDivider;
                                                                                                                                    // Final check; once footerDivider is non-null, all
                                                                                                                                    // 32 children are known to be present.
                                                                                                                                    View footerDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (footerDivider != null) {
                                                                                                                                        // The root cast is the last step, so a root that is
                                                                                                                                        // not a NestedScrollView surfaces as
                                                                                                                                        // ClassCastException only after all 32 children were
                                                                                                                                        // found. The arguments follow the constructor's
                                                                                                                                        // order exactly.
                                                                                                                                        return new ScrollFormBinding3((NestedScrollView) view,
                                                                                                                                                                      avatarImage, actionButton, dividerTop, dividerBottom,
                                                                                                                                                                      separatorOne, separatorTwo,
                                                                                                                                                                      groupFirst, groupSecond, groupThird,
                                                                                                                                                                      iconFirst, iconSecond, titleFirst,
                                                                                                                                                                      iconThird, textFirst, textSecond, textThird,
                                                                                                                                                                      textFourth, textFifth, textSixth, textSeventh, textEighth, textNinth, textTenth, textEleventh, textTwelfth, textThirteenth,
                                                                                                                                                                      iconFourth, textFourteenth, textFifteenth,
                                                                                                                                                                      iconFifth, textSixteenth, footerDivider
                                                                        );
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
        // Reached from any of the 32 failed checks. The message appends the name getResourceName
        // gives for id, in the package:id/entry form, such as a name ending in id/footerDivider
        // when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout_ attributes on the root element
        // have no container to build parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // parameters, and inflate then returns the layout's own root, which bind needs to search
        // and cast to NestedScrollView.
        View root = inflater.inflate(R.layout.scroll_form3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        // The inflated tree goes through the same checks as a view supplied to bind by a caller,
        // so a layout that drops one of the 32 IDs fails here, at inflation time.
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that was passed to the constructor, not a new view.
        return rootView;
    }
}
