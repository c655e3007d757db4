/*
 * Gives typed access to a profile screen: a button, an image and eleven text views inside a
 * NestedScrollView. inflate builds it from R.layout.screen_profile and hands the root to bind.
 * bind checks the button and the image, casts the root, then resolves the text views in order from
 * first to eleventh. If any lookup returns null, the last assigned id names the missing view in a
 * NullPointerException. Otherwise the root is stored both as the private value behind getRoot and
 * as the public contentScroll.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenProfileBinding implements ViewBinding {

    /**
     * Same object as contentScroll; bind passes the cast root for both.
     */
    private final NestedScrollView rootScroll;

    /**
     * Filled from the primaryButton id.
     */
    public final MaterialButton actionButton;

    /**
     * Typed as a plain ImageView and found under the profileImage id.
     */
    public final ImageView imageView;

    public final NestedScrollView contentScroll;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    public final MaterialTextView fifthText;

    public final MaterialTextView sixthText;

    public final MaterialTextView seventhText;

    public final MaterialTextView eighthText;

    public final MaterialTextView ninthText;

    public final MaterialTextView tenthText;

    public final MaterialTextView eleventhText;

    private ScreenProfileBinding(
        final NestedScrollView rootScroll,
        final MaterialButton actionButton,
        final ImageView imageView,
        final NestedScrollView contentScroll,
        final MaterialTextView firstText,
        final MaterialTextView secondText,
        final MaterialTextView thirdText,
        final MaterialTextView fourthText,
        final MaterialTextView fifthText,
        final MaterialTextView sixthText,
        final MaterialTextView seventhText,
        final MaterialTextView eighthText,
        final MaterialTextView ninthText,
        final MaterialTextView tenthText,
        final MaterialTextView eleventhText
    ) {

        this.rootScroll = rootScroll;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.contentScroll = contentScroll;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;

    }

    /**
     * Example: with profileSixthText missing, the button, the image and the first five texts
     * resolve, then id becomes R.id.profileSixthText and sixthText is null. The nested ifs unwind
     * to the throw, and the seventh through eleventh texts are never searched.
     */
    public static ScreenProfileBinding bind(final View view) {

        int id = R.id.primaryButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {

            id = R.id.profileImage;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {

                // The cast sits between the image lookup and the text lookups. It runs only once
                // the button and image are found, and then a root of the wrong type throws
                // ClassCastException before any text view is searched.
                final NestedScrollView contentScroll = (NestedScrollView) view;
                id = R.id.profileFirstText;
                final MaterialTextView firstText = ViewBindings.findChildViewById(view, id);
                if (firstText != null) {

                    id = R.id.profileSecondText;
                    final MaterialTextView secondText = ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {

                        id = R.id.profileThirdText;
                        final MaterialTextView thirdText = ViewBindings.findChildViewById(view, id);
                        if (thirdText != null) {

                            id = R.id.profileFourthText;
                            final MaterialTextView fourthText = ViewBindings.findChildViewById(view, id);
                            if (fourthText != null) {

                                id = R.id.profileFifthText;
                                final MaterialTextView fifthText = ViewBindings.findChildViewById(view, id);
                                if (fifthText != null) {

                                    id = R.id.profileSixthText;
                                    final MaterialTextView sixthText = ViewBindings.findChildViewById(view, id);
                                    if (sixthText != null) {

                                        id = R.id.profileSeventhText;
                                        final MaterialTextView seventhText = ViewBindings.findChildViewById(view, id);
                                        if (seventhText != null) {

                                            id = R.id.profileEighthText;
                                            final MaterialTextView eighthText = ViewBindings.findChildViewById(view, id);
                                            if (eighthText != null) {

                                                id = R.id.profileNinthText;
                                                final MaterialTextView ninthText = ViewBindings.findChildViewById(view, id);
                                                if (ninthText != null) {

                                                    id = R.id.profileTenthText;
                                                    final MaterialTextView tenthText = ViewBindings.findChildViewById(view, id);
                                                    if (tenthText != null) {

                                                        id = R.id.profileEleventhText;
                                                        final MaterialTextView eleventhText = ViewBindings.findChildViewById(view, id);
                                                        if (eleventhText != null) {

                                                            // contentScroll is passed twice, filling both the
                                                            // private root and the public field.
                                                            return new ScreenProfileBinding(contentScroll, actionButton, imageView, contentScroll, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText);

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

        // Reached only on a null lookup; getResourceName converts the failing id to its resource
        // name.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * No parent is given, so the root gets no container layout params and stays detached.
     */
    public static ScreenProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenProfileBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // The inflater is told not to attach, so bind receives the NestedScrollView rather than
        // the parent; attaching happens by hand below and needs a non-null parent.
        final View root = inflater.inflate(R.layout.screen_profile, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
