/*
 * Binds the detail layout: either inflate overload inflates it and passes its root to bind, which
 * searches for twelve children in a fixed order and builds the binding only once all are present.
 * The root view is cast to ConstraintLayout once and stored twice, as the root and as the content
 * layout field, so both refer to the same object. Most children are held as plain View (spacers
 * and dividers), the rest as image or text views. A missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailLayoutBinding implements ViewBinding {
  /**
   * Same object as resourceIdContentLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  /**
   * Spacers and dividers are typed as View, so their lookups need no cast and accept any view
   * type.
   */
  public final View resourceIdHeaderSpacer;

  /**
   * Not looked up by id: bind fills it with the cast root itself, so changes made through this
   * field or through getRoot affect the same view.
   */
  public final ConstraintLayout resourceIdContentLayout;

  public final View resourceIdFirstDivider;

  public final View resourceIdSecondDivider;

  public final View resourceIdThirdDivider;

  public final View resourceIdFourthDivider;

  public final AppCompatImageView resourceIdPhoto;

  public final View resourceIdMiddleSpacer;

  public final MaterialTextView resourceIdTitleText;

  public final MaterialTextView resourceIdBodyText;

  public final MaterialTextView resourceIdText;

  /**
   * Found by the subtitleText id, which other bindings in this package also look up.
   */
  public final MaterialTextView resourceIdSubtitleText;

  public final View resourceIdBottomSpacer;

  /**
   * Takes the root and the content layout as separate parameters, although bind passes the same
   * view for both.
   */
  private DetailLayoutBinding(ConstraintLayout rootView,
      View resourceIdHeaderSpacer, ConstraintLayout resourceIdContentLayout,
      View resourceIdFirstDivider, View resourceIdSecondDivider,
      View resourceIdThirdDivider, View resourceIdFourthDivider,
      AppCompatImageView resourceIdPhoto, View resourceIdMiddleSpacer,
      MaterialTextView resourceIdTitleText, MaterialTextView resourceIdBodyText,
      MaterialTextView resourceIdText, MaterialTextView resourceIdSubtitleText,
      View resourceIdBottomSpacer) {
    this.rootView = rootView;
    this.resourceIdHeaderSpacer = resourceIdHeaderSpacer;
    this.resourceIdContentLayout = resourceIdContentLayout;
    this.resourceIdFirstDivider = resourceIdFirstDivider;
    this.resourceIdSecondDivider = resourceIdSecondDivider;
    this.resourceIdThirdDivider = resourceIdThirdDivider;
    this.resourceIdFourthDivider = resourceIdFourthDivider;
    this.resourceIdPhoto = resourceIdPhoto;
    this.resourceIdMiddleSpacer = resourceIdMiddleSpacer;
    this.resourceIdTitleText = resourceIdTitleText;
    this.resourceIdBodyText = resourceIdBodyText;
    this.resourceIdText = resourceIdText;
    this.resourceIdSubtitleText = resourceIdSubtitleText;
    this.resourceIdBottomSpacer = resourceIdBottomSpacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailLayoutBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static DetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching, when asked,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.layout_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailLayoutBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup that returns null breaks out with id set to that lookup's id, and later lookups
    // are skipped; for example, with detailPhoto absent, the header spacer and four dividers have
    // been found, id equals R.id.detailPhoto, and that name goes into the message.
    missingId: {
      id = R.id.detailHeaderSpacer;
      View resourceIdHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdHeaderSpacer == null) {
        break missingId;
      }

      // The root itself is also exposed as the content layout.
      ConstraintLayout resourceIdContentLayout = (ConstraintLayout) rootView;

      // The root was cast just above, so a root that is not a ConstraintLayout throws
      // ClassCastException right after the header spacer is found, before any divider lookup.
      id = R.id.detailFirstDivider;
      View resourceIdFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFirstDivider == null) {
        break missingId;
      }

      id = R.id.detailSecondDivider;
      View resourceIdSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSecondDivider == null) {
        break missingId;
      }

      id = R.id.detailThirdDivider;
      View resourceIdThirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdThirdDivider == null) {
        break missingId;
      }

      id = R.id.detailFourthDivider;
      View resourceIdFourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFourthDivider == null) {
        break missingId;
      }

      id = R.id.detailPhoto;
      AppCompatImageView resourceIdPhoto =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdPhoto == null) {
        break missingId;
      }

      id = R.id.detailMiddleSpacer;
      View resourceIdMiddleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdMiddleSpacer == null) {
        break missingId;
      }

      // The text views are cast to MaterialTextView; a view of another type under these ids throws
      // ClassCastException instead of the missing-view error.
      id = R.id.detailTitle;
      MaterialTextView resourceIdTitleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdTitleText == null) {
        break missingId;
      }

      id = R.id.detailBody;
      MaterialTextView resourceIdBodyText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdBodyText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView resourceIdText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView resourceIdSubtitleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSubtitleText == null) {
        break missingId;
      }

      id = R.id.detailBottomSpacer;
      View resourceIdBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdBottomSpacer == null) {
        break missingId;
      }

      // resourceIdContentLayout is passed twice, once as the root and once as the content-layout
      // field.
      return new DetailLayoutBinding(resourceIdContentLayout, resourceIdHeaderSpacer,
          resourceIdContentLayout, resourceIdFirstDivider, resourceIdSecondDivider,
          resourceIdThirdDivider, resourceIdFourthDivider, resourceIdPhoto,
          resourceIdMiddleSpacer, resourceIdTitleText, resourceIdBodyText, resourceIdText,
          resourceIdSubtitleText, resourceIdBottomSpacer);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
