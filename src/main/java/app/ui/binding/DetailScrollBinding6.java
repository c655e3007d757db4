/*
 * Collects the twenty child views of layout_detail_scroll into final fields, so callers reach them
 * without repeated lookups. inflate builds the tree under an optional parent and passes its root
 * to bind, which checks each required child in a fixed order and only then calls the private
 * constructor. Either every view is present in the binding or no binding is created: the first
 * absent id ends bind with a NullPointerException naming that id. The root is cast to
 * NestedScrollView and returned by getRoot().
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class DetailScrollBinding6 implements ViewBinding {
    /**
     * Private, so getRoot() is the only accessor; bind stores the inflated root here after casting
     * it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up first, so a layout missing both buttons reports idPrimaryButton.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Filled from the view with id idContentLayout, not from an id named after the panel.
     */
    @NonNull
    public final View panelA;

    @NonNull
    public final View panelB;

    @NonNull
    public final View panelC;

    /**
     * Filled from idTitleText; text2 through text15 come from idScrollText2 through idScrollText15
     * in matching order.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text12;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text14;

    @NonNull
    public final TextView text15;

    private DetailScrollBinding6(@NonNull final NestedScrollView rootView,
                                 @NonNull final MaterialButton primaryButton,
                                 @NonNull final MaterialButton secondaryButton,
                                 @NonNull final View panelA,
                                 @NonNull final View panelB,
                                 @NonNull final View panelC,
                                 @NonNull final TextView text1,
                                 @NonNull final TextView text2,
                                 @NonNull final TextView text3,
                                 @NonNull final TextView text4,
                                 @NonNull final TextView text5,
                                 @NonNull final TextView text6,
                                 @NonNull final TextView text7,
                                 @NonNull final TextView text8,
                                 @NonNull final TextView text9,
                                 @NonNull final TextView text10,
                                 @NonNull final TextView text11,
                                 @NonNull final TextView text12,
                                 @NonNull final TextView text13,
                                 @NonNull final TextView text14,
                                 @NonNull final TextView text15) {
        // These are plain assignments with no checks of their own, so the non-null guarantee rests
        // entirely on bind.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
    }

    /**
     * Returns the same NestedScrollView that bind received as rootView; no separate lookup is done
     * for it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScrollBinding6 inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScrollBinding6 inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachToParent) {
        // attachToRoot is passed as false, so the inflater never adds the view itself. Here parent
        // only supplies layout parameters, and the addView call below does any attaching.
        final View root = inflater.inflate(R.layout.layout_detail_scroll, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The result of bind is returned whether or not the view was attached, so both inflate
        // overloads go through the same checks.
        return bind(root);
    }

    /**
     * Can be called on any root that is already inflated, but that root must contain all twenty
     * ids and be a NestedScrollView.
     */
    @NonNull
    public static DetailScrollBinding6 bind(@NonNull final View rootView) {
        // id of the view currently looked up; reported when that view is missing
        int id = R.id.idPrimaryButton;
        // Each lookup sits inside the success branch of the one before it, so the first null stops
        // the search and leaves id naming that view. For example, if both buttons and panelA are
        // found but panelB is missing, id holds R.id.idPanelB when control falls through to the
        // throw.
        final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = R.id.idSecondaryButton;
            final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = R.id.idContentLayout;
                final View panelA = ViewBindings.findChildViewById(rootView, id);
                if (panelA != null) {
                    id = R.id.idPanelB;
                    final View panelB = ViewBindings.findChildViewById(rootView, id);
                    if (panelB != null) {
                        id = R.id.idPanelC;
                        final View panelC = ViewBindings.findChildViewById(rootView, id);
                        if (panelC != null) {
                            // The title lookup comes after the three panels, so a missing panel is
                            // reported even when the title is also absent.
                            id = R.id.idTitleText;
                            final TextView text1 = ViewBindings.findChildViewById(rootView, id);
                            if (text1 != null) {
                                id = R.id.idScrollText2;
                                final TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                if (text2 != null) {
                                    id = R.id.idScrollText3;
                                    final TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                    if (text3 != null) {
                                        id = R.id.idScrollText4;
                                        final TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                        if (text4 != null) {
                                            id = R.id.idScrollText5;
                                            final TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                            if (text5 != null) {
                                                id = R.id.idScrollText6;
                                                final TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                if (text6 != null) {
                                                    id = R.id.idScrollText7;
                                                    final TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text7 != null) {
                                                        id = R.id.idScrollText8;
                                                        final TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text8 != null) {
                                                            id = R.id.idScrollText9;
                                                            final TextView text9 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text9 != null) {
                                                                id = R.id.idScrollText10;
                                                                final TextView text10 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text10 != null) {
                                                                    id = R.id.idScrollText11;
                                                                    final TextView text11 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text11 != null) {
                                                                        id = R.id.idScrollText12;
                                                                        final TextView text12 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (text12 != null) {
                                                                            id = R.id.idScrollText13;
                                                                            final TextView text13 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (text13 != null) {
                                                                                id = R.id.idScrollText14;
                                                                                final TextView text14 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (text14 != null) {
                                                                                    id = R.id.idScrollText15;
                                                                                    // This is the last lookup; construction happens only
                                                                                    // when idScrollText15 also resolves.
                                                                                    final TextView text15 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (text15 != null) {
                                                                                        // The NestedScrollView cast runs only here, after
                                                                                        // all twenty children were found, so a root of
                                                                                        // another type surfaces as ClassCastException only
                                                                                        // when no child is missing.
                                                                                        return new DetailScrollBinding6((NestedScrollView) rootView, primaryButton, secondaryButton, panelA, panelB, panelC, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id left
        // in id into its resource name, for example the entry for idScrollText8 when text1 to
        // text7 were found and text8 was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
