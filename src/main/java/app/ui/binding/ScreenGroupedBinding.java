/*
 * Exposes a grouped screen under a NestedScrollView: three constraint Groups, two separator views,
 * two images, two RecyclerViews and four text views. inflate creates the tree from
 * R.layout.screen_grouped and passes it to bind. bind looks up the thirteen children one at a
 * time, in the same order as the fields are declared. A lookup that returns null ends the chain,
 * and the remembered id is turned into the exception message. When all lookups succeed, the root
 * is cast and stored with the children.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenGroupedBinding implements ViewBinding {

    private final NestedScrollView rootScroll;

    /**
     * A ConstraintLayout Group is itself a View, so findChildViewById can return it like any other
     * child.
     */
    public final Group firstGroup;

    /**
     * A plain View; any view with the groupedFirstSeparator id satisfies the lookup.
     */
    public final View firstSeparator;

    public final Group secondGroup;

    public final Group thirdGroup;

    public final View secondSeparator;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    /**
     * bind only finds the two lists; it sets no adapter or layout manager on either of them.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    private ScreenGroupedBinding(
        final NestedScrollView rootScroll,
        final Group firstGroup,
        final View firstSeparator,
        final Group secondGroup,
        final Group thirdGroup,
        final View secondSeparator,
        final AppCompatImageView firstImage,
        final AppCompatImageView secondImage,
        final RecyclerView firstList,
        final RecyclerView secondList,
        final MaterialTextView firstText,
        final MaterialTextView secondText,
        final MaterialTextView thirdText,
        final MaterialTextView fourthText
    ) {

        this.rootScroll = rootScroll;
        this.firstGroup = firstGroup;
        this.firstSeparator = firstSeparator;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.secondSeparator = secondSeparator;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

    }

    /**
     * Worked case: if groupedFirstList is absent, the seven lookups before it succeed, id is set
     * to R.id.groupedFirstList and firstList is null. Every enclosing if then falls through, the
     * exception names groupedFirstList, and the five lookups after it never run.
     */
    public static ScreenGroupedBinding bind(final View view) {

        int id = R.id.groupedFirstGroup;
        final Group firstGroup = ViewBindings.findChildViewById(view, id);
        if (firstGroup != null) {

            id = R.id.groupedFirstSeparator;
            final View firstSeparator = ViewBindings.findChildViewById(view, id);
            if (firstSeparator != null) {

                id = R.id.groupedSecondGroup;
                final Group secondGroup = ViewBindings.findChildViewById(view, id);
                if (secondGroup != null) {

                    id = R.id.groupedThirdGroup;
                    final Group thirdGroup = ViewBindings.findChildViewById(view, id);
                    if (thirdGroup != null) {

                        id = R.id.groupedSecondSeparator;
                        final View secondSeparator = ViewBindings.findChildViewById(view, id);
                        if (secondSeparator != null) {

                            id = R.id.groupedFirstImage;
                            final AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);
                            if (firstImage != null) {

                                id = R.id.groupedSecondImage;
                                final AppCompatImageView secondImage = ViewBindings.findChildViewById(view, id);
                                if (secondImage != null) {

                                    id = R.id.groupedFirstList;
                                    final RecyclerView firstList = ViewBindings.findChildViewById(view, id);
                                    if (firstList != null) {

                                        id = R.id.groupedSecondList;
                                        final RecyclerView secondList = ViewBindings.findChildViewById(view, id);
                                        if (secondList != null) {

                                            id = R.id.groupedFirstText;
                                            final MaterialTextView firstText = ViewBindings.findChildViewById(view, id);
                                            if (firstText != null) {

                                                id = R.id.groupedSecondText;
                                                final MaterialTextView secondText = ViewBindings.findChildViewById(view, id);
                                                if (secondText != null) {

                                                    id = R.id.groupedThirdText;
                                                    final MaterialTextView thirdText = ViewBindings.findChildViewById(view, id);
                                                    if (thirdText != null) {

                                                        id = R.id.groupedFourthText;
                                                        final MaterialTextView fourthText = ViewBindings.findChildViewById(view, id);
                                                        if (fourthText != null) {

                                                            // Casting here means a root that is not a
                                                            // NestedScrollView throws ClassCastException only
                                                            // after all thirteen children were found.
                                                            return new ScreenGroupedBinding((NestedScrollView) view, firstGroup, firstSeparator, secondGroup, thirdGroup, secondSeparator, firstImage, secondImage, firstList, secondList, firstText, secondText, thirdText, fourthText);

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

        // id holds the id of the lookup that failed, since it is reassigned immediately before
        // each search.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    public static ScreenGroupedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static ScreenGroupedBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // Passing false keeps the inflater from attaching, so the returned view is the
        // NestedScrollView root that bind expects, while parent still supplies layout params.
        final View root = inflater.inflate(R.layout.screen_grouped, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
