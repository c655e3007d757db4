/*
 * Holds typed references to the views of the card_details2 layout so callers can reach each child
 * without looking it up by id. The inflate and inflateAttached factories create the layout and
 * hand its root to bind. bind finds each required child under that root, stops at the first one it
 * cannot find and throws an exception naming that id; otherwise it builds the binding. The root
 * ConstraintLayout is stored twice, once as the value getRoot returns and once as contentLayout.
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points at.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class CardDetailsBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final View actionArea;

    public final View badge;

    /**
     * bind does not look this up as a child: it casts the root view itself to ConstraintLayout and
     * passes it here, so this is the same object getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final View dividerBottom;

    public final View dividerTop;

    public final MaterialTextView dateText;

    public final View iconBackground;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final MaterialTextView titleText;

    /**
     * bind looks this view up by R.id.primaryLabel. The same id name appears in other layouts,
     * which does no harm because each lookup searches only below its own root.
     */
    public final MaterialTextView subtitleText;

    public final MaterialTextView noteText;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    public final View itemBackground;

    public final View itemSeparator;

    public final MaterialTextView amountText;

    public final MaterialTextView statusText;

    /**
     * The parameters come in a different order from the field declarations, so a caller must match
     * this signature rather than the field order. bind passes the root view twice, first as root
     * and again as contentLayout.
     */
    private CardDetailsBinding2(ConstraintLayout root, View itemBackground, View itemSeparator, ConstraintLayout contentLayout, View dividerTop, View dividerBottom, View iconBackground, View actionArea, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, View badge, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView amountText, MaterialTextView dateText, MaterialTextView statusText, MaterialTextView noteText, MaterialTextView labelText, MaterialTextView valueText) {
        this.root = root;
        this.itemBackground = itemBackground;
        this.itemSeparator = itemSeparator;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconBackground = iconBackground;
        this.actionArea = actionArea;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    // Root view of the inflated layout.
    @Override
    public ConstraintLayout getRoot() {
        // The binding attaches this view to a parent only when it is created through
        // inflateAttached with attachToParent true; otherwise the caller must add it or set it as
        // content.
        return root;
    }

    /**
     * Passing a null parent gives the inflater no parent to build layout parameters for the root's
     * layout attributes, so prefer inflateAttached when the eventual parent is known.
     */
    public static CardDetailsBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so the parent
     * only supplies layout parameters unless attachToParent is true. When it is true, parent must
     * be non-null or addView throws a NullPointerException.
     */
    public static CardDetailsBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_details2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing child is reported only after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Each lookup assigns its id to id before the result is tested, so when a lookup returns null
     * the code falls out of the nested ifs with id holding that view's id. Lookups run in the
     * order written, and only the first missing view is reported. For example, if
     * cardItemBackground exists but cardItemSeparator does not, id is R.id.cardItemSeparator and
     * no later lookup runs.
     */
    public static CardDetailsBinding2 bind(View rootView) {
        // This needs no initial value because the first lookup always assigns it, so it is
        // definitely assigned when the exception is built.
        int id;
        View itemBackground = ViewBindings.findChildViewById(rootView, id = R.id.cardItemBackground);
        if (itemBackground != null) {
            View itemSeparator = ViewBindings.findChildViewById(rootView, id = R.id.cardItemSeparator);
            if (itemSeparator != null) {
                // The root layout also serves as the content layout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                View dividerTop = ViewBindings.findChildViewById(rootView, id = R.id.cardDividerTop);
                if (dividerTop != null) {
                    View dividerBottom = ViewBindings.findChildViewById(rootView, id = R.id.cardDividerBottom);
                    if (dividerBottom != null) {
                        View iconBackground = ViewBindings.findChildViewById(rootView, id = R.id.cardIconBackground);
                        if (iconBackground != null) {
                            View actionArea = ViewBindings.findChildViewById(rootView, id = R.id.cardActionArea);
                            if (actionArea != null) {
                                // The cast runs on the result before the null test. Casting null
                                // is legal in Java, so a missing icon still reaches the null
                                // check, while a view of another type throws ClassCastException
                                // here.
                                AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.cardIcon1);
                                if (icon1 != null) {
                                    AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.cardIcon2);
                                    if (icon2 != null) {
                                        AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.cardIcon3);
                                        if (icon3 != null) {
                                            View badge = ViewBindings.findChildViewById(rootView, id = R.id.cardBadge);
                                            if (badge != null) {
                                                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardTitle);
                                                if (titleText != null) {
                                                    MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.primaryLabel);
                                                    if (subtitleText != null) {
                                                        MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardAmount);
                                                        if (amountText != null) {
                                                            MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardDate);
                                                            if (dateText != null) {
                                                                MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardStatus);
                                                                if (statusText != null) {
                                                                    MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardNote);
                                                                    if (noteText != null) {
                                                                        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardLabel);
                                                                        if (labelText != null) {
                                                                            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.cardValue);
                                                                            if (valueText != null) {
                                                                                // This line is reached only when all eighteen child
                                                                                // lookups returned non-null views, so no field of
                                                                                // the result is null.
                                                                                return new CardDetailsBinding2(contentLayout, itemBackground, itemSeparator, contentLayout, dividerTop, dividerBottom, iconBackground, actionArea, icon1, icon2, icon3, badge, titleText, subtitleText, amountText, dateText, statusText, noteText, labelText, valueText);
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
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the missing view's resource name, for example id/cardDividerTop
        // when that divider is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
