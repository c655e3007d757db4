/*
 * Binds the details2 layout: a ConstraintLayout root with a header, an icon, subtitle, description
 * and value texts, and a separator view. inflate creates the views and optionally attaches them,
 * then hands the root to bind. bind checks six id lookups in a fixed order and builds the binding
 * only when all of them succeed. The root ConstraintLayout is stored twice, as the private root
 * and as the public container.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Typed as a plain View, so a view of any class under R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private DetailsBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView headerText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView valueText, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent, the root is created detached, and its own layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens separately so that inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding2 bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      // container needs no lookup because it is the root. This cast throws ClassCastException,
      // before any child is searched, if the details2 root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new DetailsBinding2((ConstraintLayout) rootView, container, headerText, iconImage,
          subtitleText, descriptionText, valueText, separator);
    }
    // Reached only through a break. If, say, descriptionText is absent, then headerText, iconImage
    // and subtitleText were found, and id equals R.id.descriptionText, whose name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
