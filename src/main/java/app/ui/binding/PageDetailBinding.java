/*
 * Binds thirty-five required descendants of the page_detail layout to typed fields beneath a
 * RelativeLayout root. bind walks a fixed chain of lookups, each searching from the root and each
 * nested inside the success of the one before, and reaches the constructor only when all have
 * succeeded. On the first null the nesting unwinds to a single throw that names the id last
 * assigned, so all thirty-five failure cases share one exit. The inflate overloads produce the
 * tree, optionally add it to a parent, and hand it to bind. getRoot returns the root that bind
 * cast.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Instances are built only in bind after every lookup succeeded, and all fields are final. A
 * PageDetailBinding is therefore never seen with a null or replaced view.
 */
public final class PageDetailBinding implements ViewBinding {

    /**
     * bind is static and never reads this field. It only passes its cast parameter to the
     * constructor, which stores it here.
     */
    private final RelativeLayout rootView;
    public final MaterialTextView labelText;
    public final ImageView iconImage;
    public final MaterialTextView valueText;
    public final MaterialTextView subtitleText;
    public final RelativeLayout headerLayout;
    public final LinearLayout buttonRow;
    public final MaterialButton actionButton;
    public final RelativeLayout contentLayout;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final MaterialTextView captionText;
    public final ImageView bannerImage;
    public final MaterialTextView heading1Text;
    public final MaterialTextView heading2Text;
    public final MaterialTextView heading3Text;
    public final MaterialTextView footerText1;
    public final MaterialTextView footerText2;
    public final MaterialTextView footerText3;
    public final RelativeLayout sectionLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final NestedScrollView scrollContainer;
    public final MaterialTextView tertiaryText;
    public final ImageView mediaImage;
    public final Space spacer;
    public final MaterialTextView detailText1;
    public final ImageView detailImage1;
    public final MaterialTextView detailText2;
    public final MaterialTextView detailText3;
    public final ImageView detailImage2;
    public final MaterialTextView detailText4;
    public final MaterialTextView detailText5;
    public final ImageView detailImage3;
    public final MaterialTextView detailText6;

    /**
     * With thirty-six parameters, many of the same type, argument order in bind is the only thing
     * tying a local to a field. For example, swapping _Heading1Text and _Heading2Text still
     * compiles and silently crosses the two fields.
     */
    private PageDetailBinding(RelativeLayout rootView, MaterialTextView labelText, ImageView iconImage, MaterialTextView valueText, MaterialTextView subtitleText, RelativeLayout headerLayout, LinearLayout buttonRow, MaterialButton actionButton, RelativeLayout contentLayout, View dividerTop, View dividerMiddle, View dividerBottom, MaterialTextView captionText, ImageView bannerImage, MaterialTextView heading1Text, MaterialTextView heading2Text, MaterialTextView heading3Text, MaterialTextView footerText1, MaterialTextView footerText2, MaterialTextView footerText3, RelativeLayout sectionLayout, MaterialTextView primaryText, MaterialTextView secondaryText, NestedScrollView scrollContainer, MaterialTextView tertiaryText, ImageView mediaImage, Space spacer, MaterialTextView detailText1, ImageView detailImage1, MaterialTextView detailText2, MaterialTextView detailText3, ImageView detailImage2, MaterialTextView detailText4, MaterialTextView detailText5, ImageView detailImage3, MaterialTextView detailText6) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.buttonRow = buttonRow;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.captionText = captionText;
        this.bannerImage = bannerImage;
        this.heading1Text = heading1Text;
        this.heading2Text = heading2Text;
        this.heading3Text = heading3Text;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.sectionLayout = sectionLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.scrollContainer = scrollContainer;
        this.tertiaryText = tertiaryText;
        this.mediaImage = mediaImage;
        this.spacer = spacer;
        this.detailText1 = detailText1;
        this.detailImage1 = detailImage1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailImage2 = detailImage2;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailImage3 = detailImage3;
        this.detailText6 = detailText6;
    }

    /**
     * Binds an already inflated page_detail view tree. Lookups run in a fixed order and stop at
     * the first one that returns null. The search covers the descendants of rootView, so an id placed on
     * rootView itself is not matched. Each found view is cast to the declared field type, and a tag of a
     * different class throws ClassCastException.
     */
    public static PageDetailBinding bind(View rootView) {
        // id holds the view that was looked up last, so a failed lookup reports its own id
        int id = R.id.detail_label_text;
        // This lookup fails first when the tree has none of the expected ids, for example when
        // bind is given a view from another layout. The error then names detail_label_text, even
        // though every id is absent.
        MaterialTextView _LabelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (_LabelText != null) {
            id = R.id.detail_icon_image;
            // ImageView is cast broadly, so subclasses such as AppCompatImageView also satisfy it.
            ImageView _IconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_IconImage != null) {
                id = R.id.detail_value_text;
                MaterialTextView _ValueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (_ValueText != null) {
                    id = R.id.detail_subtitle_text;
                    MaterialTextView _SubtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (_SubtitleText != null) {
                        id = R.id.detail_header_layout;
                        // Container views like this one are also looked up from rootView and are
                        // not used as the base for their own children's searches. Moving a child
                        // between containers therefore does not change which lookups succeed.
                        RelativeLayout _HeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (_HeaderLayout != null) {
                            id = R.id.top_container;
                            // The id here is top_container, which ProfileBinding casts to
                            // ConstraintLayout. In this tree it must be a LinearLayout. R.id
                            // values are shared across the app, so the same int is searched in
                            // both layouts, each within its own tree.
                            LinearLayout _ButtonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (_ButtonRow != null) {
                                id = R.id.detail_action_button;
                                // The button is bound, but no listener is set on it here.
                                MaterialButton _ActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (_ActionButton != null) {
                                    id = R.id.detail_content_layout;
                                    // This container is bound alongside the views inside it, so
                                    // the container and its children are each reachable through
                                    // their own fields.
                                    RelativeLayout _ContentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (_ContentLayout != null) {
                                        id = R.id.detail_divider_top;
                                        // The three divider lookups have no cast, so each accepts
                                        // any View and only its presence is checked.
                                        View _DividerTop = ViewBindings.findChildViewById(rootView, id);
                                        if (_DividerTop != null) {
                                            id = R.id.detail_divider_middle;
                                            View _DividerMiddle = ViewBindings.findChildViewById(rootView, id);
                                            if (_DividerMiddle != null) {
                                                id = R.id.detail_divider_bottom;
                                                // Eleventh lookup. Failing here means ten views were
                                                // found and then dropped, because the locals holding
                                                // them are discarded when the throw is reached.
                                                View _DividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                if (_DividerBottom != null) {
                                                    id = R.id.detail_caption_text;
                                                    MaterialTextView _CaptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (_CaptionText != null) {
                                                        id = R.id.detail_banner_image;
                                                        // If two descendants carried this id, the search
                                                        // would return one of them and bind would never see
                                                        // the other. Unique ids within the tree are assumed,
                                                        // not checked.
                                                        ImageView _BannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (_BannerImage != null) {
                                                            id = R.id.detail_heading1_text;
                                                            // The heading, footer and detail text views are all
                                                            // MaterialTextView, so each cast requires that class
                                                            // or a subclass in the layout.
                                                            MaterialTextView _Heading1Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (_Heading1Text != null) {
                                                                id = R.id.detail_heading2_text;
                                                                MaterialTextView _Heading2Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (_Heading2Text != null) {
                                                                    id = R.id.detail_heading3_text;
                                                                    MaterialTextView _Heading3Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (_Heading3Text != null) {
                                                                        id = R.id.detail_footer_text1;
                                                                        MaterialTextView _FooterText1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (_FooterText1 != null) {
                                                                            id = R.id.detail_footer_text2;
                                                                            MaterialTextView _FooterText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (_FooterText2 != null) {
                                                                                id = R.id.detail_footer_text3;
                                                                                // Nineteenth lookup and the last of the footer
                                                                                // texts. It runs only after the previous eighteen
                                                                                // succeeded.
                                                                                MaterialTextView _FooterText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (_FooterText3 != null) {
                                                                                    id = R.id.detail_section_layout;
                                                                                    // A third RelativeLayout container besides
                                                                                    // headerLayout and contentLayout. Like them it is
                                                                                    // bound as a whole, while its children are still
                                                                                    // found separately from rootView.
                                                                                    RelativeLayout _SectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (_SectionLayout != null) {
                                                                                        id = R.id.detail_primary_text;
                                                                                        MaterialTextView _PrimaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (_PrimaryText != null) {
                                                                                            id = R.id.detail_secondary_text;
                                                                                            // If both this view and an earlier one were missing,
                                                                                            // only the earlier id would be reported. Repairing a
                                                                                            // layout can therefore take several runs, each
                                                                                            // revealing one missing id.
                                                                                            MaterialTextView _SecondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (_SecondaryText != null) {
                                                                                                id = R.id.detail_scroll_container;
                                                                                                // This requires the androidx NestedScrollView class
                                                                                                // or a subclass. A framework ScrollView under this
                                                                                                // id fails the cast even though both scroll.
                                                                                                NestedScrollView _ScrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (_ScrollContainer != null) {
                                                                                                    id = R.id.detail_tertiary_text;
                                                                                                    MaterialTextView _TertiaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (_TertiaryText != null) {
                                                                                                        id = R.id.detail_media_image;
                                                                                                        // Plain ImageView, like the icon and banner lookups.
                                                                                                        ImageView _MediaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (_MediaImage != null) {
                                                                                                            id = R.id.detail_spacer;
                                                                                                            // The cast requires android.widget.Space or a
                                                                                                            // subclass of it.
                                                                                                            Space _Spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (_Spacer != null) {
                                                                                                                id = R.id.detail_text1;
                                                                                                                // The six detail texts and three detail images that
                                                                                                                // follow are looked up by id, not by position.
                                                                                                                // Reordering them in the layout does not affect
                                                                                                                // binding.
                                                                                                                MaterialTextView _detailText1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (_detailText1 != null) {
                                                                                                                    id = R.id.detail_image1;
                                                                                                                    // Detail images are cast to ImageView rather than
                                                                                                                    // AppCompatImageView, so either class in the layout
                                                                                                                    // satisfies the cast.
                                                                                                                    ImageView _detailImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (_detailImage1 != null) {
                                                                                                                        id = R.id.detail_text2;
                                                                                                                        MaterialTextView _detailText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (_detailText2 != null) {
                                                                                                                            id = R.id.detail_text3;
                                                                                                                            MaterialTextView _detailText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (_detailText3 != null) {
                                                                                                                                id = R.id.detail_image2;
                                                                                                                                ImageView _detailImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (_detailImage2 != null) {
                                                                                                                                    id = R.id.detail_text4;
                                                                                                                                    MaterialTextView _detailText4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (_detailText4 != null) {
                                                                                                                                        id = R.id.detail_text5;
                                                                                                                                        MaterialTextView _detailText5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (_detailText5 != null) {
                                                                                                                                            id = R.id.detail_image3;
                                                                                                                                            // Thirty-fourth lookup. If detail_image3 is missing,
                                                                                                                                            // thirty-three views have been found and the throw
                                                                                                                                            // reports detail_image3.
                                                                                                                                            ImageView _detailImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (_detailImage3 != null) {
                                                                                                                                                id = R.id.detail_text6;
                                                                                                                                                // Last lookup. The constructor call is reached only
                                                                                                                                                // if this one succeeds as well.
                                                                                                                                                MaterialTextView _detailText6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (_detailText6 != null) {
                                                                                                                                                    // Reached only when all thirty-five lookups
                                                                                                                                                    // succeeded. The root is cast, not looked up, so
                                                                                                                                                    // passing a rootView that is not a RelativeLayout throws
                                                                                                                                                    // ClassCastException here, after all the searches.
                                                                                                                                                    return new PageDetailBinding((RelativeLayout) rootView, _LabelText, _IconImage, _ValueText, _SubtitleText, _HeaderLayout, _ButtonRow, _ActionButton, _ContentLayout, _DividerTop, _DividerMiddle, _DividerBottom, _CaptionText, _BannerImage, _Heading1Text, _Heading2Text, _Heading3Text, _FooterText1, _FooterText2, _FooterText3, _SectionLayout, _PrimaryText, _SecondaryText, _ScrollContainer, _TertiaryText, _MediaImage, _Spacer, _detailText1, _detailImage1, _detailText2, _detailText3, _detailImage2, _detailText4, _detailText5, _detailImage3, _detailText6);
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
                }
            }
        }

        // Control arrives here from any of the thirty-five null checks, since each failing check
        // skips its whole nested body. getResourceName turns the int back into the full resource
        // name, for example ending in id/detail_spacer if the spacer lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The message, a fixed prefix plus that name, is the only indication of which view was
        // missing. The type is NullPointerException although nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached and with no parent, so the caller must add getRoot to a hierarchy itself.
     */
    public static PageDetailBinding inflate(LayoutInflater inflater) {
        return PageDetailBinding.inflate(inflater, null, false);
    }

    /**
     * When attach is true, root must be non-null, or root.addView throws NullPointerException
     * before bind runs.
     */
    public static PageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        int id = R.layout.page_detail;
        // attachToRoot is false so the returned view is the page_detail root rather than the
        // parent. A non-null root still supplies layout parameters for it.
        View _LayoutPageDetail = inflater.inflate(id, root, false);
        if (attach) {
            // Attaching before bind means a failed bind leaves the inflated tree already added to
            // root.
            root.addView(_LayoutPageDetail);
        }
        // Passes the inflated root, so bind's cast to RelativeLayout depends on the layout's top
        // element being a RelativeLayout.
        return PageDetailBinding.bind(_LayoutPageDetail);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root. It is never null, since construction happens only after all
        // lookups pass.
        return rootView;
    }
}
