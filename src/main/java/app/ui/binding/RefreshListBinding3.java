/*
 * Binds the refresh_list layout, whose root is a SwipeRefreshLayout holding a NestedScrollView,
 * three RecyclerViews, two divider Views, two buttons, an avatar image and twelve text views.
 * inflate expands the layout and calls bind, which looks up twenty-one required children in a
 * fixed order and passes them, with the root, to the private constructor. Several fields take
 * views whose ids do not match the field name, so the mapping in bind decides what each field
 * holds. The first id that cannot be found aborts binding with a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Filled from the view with id main_action_button.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final NestedScrollView rootNestedScroll;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewCurrencies;

  @NonNull
  public final RecyclerView recyclerViewServices;

  /**
   * Holds the view with id view_divider2, received from bind's local variable named viewDivider2.
   */
  @NonNull
  public final View viewDivider1;

  /**
   * Holds the view with id view_divider3, received from bind's local variable named viewDivider3.
   */
  @NonNull
  public final View viewDivider2;

  /**
   * Same object as rootView, because bind fills it by casting the root, so getRoot() and this
   * field are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textViewBalanceLabel;

  @NonNull
  public final TextView textViewBalanceValue;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final MaterialTextView textViewHelp;

  /**
   * Holds the view with id textView_privacy_policy.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final MaterialTextView textViewTermsPrivacy;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final MaterialTextView versionText;

  @NonNull
  public final MaterialTextView welcomeText;

  @NonNull
  public final MaterialTextView welcomeText1;

  /**
   * Parameters are assigned to same-named fields by position, and many share a type, so bind's
   * argument order alone decides which view lands in which field.
   */
  private RefreshListBinding3(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton logoutButton,
      @NonNull NestedScrollView rootNestedScroll, @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewCurrencies, @NonNull RecyclerView recyclerViewServices,
      @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView textView3,
      @NonNull MaterialTextView textView4, @NonNull MaterialTextView textView5,
      @NonNull MaterialTextView textViewBalanceLabel, @NonNull TextView textViewBalanceValue,
      @NonNull MaterialTextView textView6, @NonNull MaterialTextView textViewHelp,
      @NonNull TextView textView8, @NonNull MaterialTextView textViewTermsPrivacy,
      @NonNull AppCompatImageView userAvatar, @NonNull MaterialTextView versionText,
      @NonNull MaterialTextView welcomeText, @NonNull MaterialTextView welcomeText1) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.logoutButton = logoutButton;
    this.rootNestedScroll = rootNestedScroll;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewCurrencies = recyclerViewCurrencies;
    this.recyclerViewServices = recyclerViewServices;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewBalanceLabel = textViewBalanceLabel;
    this.textViewBalanceValue = textViewBalanceValue;
    this.textView6 = textView6;
    this.textViewHelp = textViewHelp;
    this.textView8 = textView8;
    this.textViewTermsPrivacy = textViewTermsPrivacy;
    this.userAvatar = userAvatar;
    this.versionText = versionText;
    this.welcomeText = welcomeText;
    this.welcomeText1 = welcomeText1;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root the parent's layout params
    // without attaching it. When attachToParent is true, the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failing id. For example, if
    // root_nested_scroll is absent, the message names that id and none of the RecyclerViews or
    // text views are searched.
    missingId: {
      id = R.id.main_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The inner scroll view is a child found by id, separate from the SwipeRefreshLayout root.
      id = R.id.root_nested_scroll;
      NestedScrollView rootNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootNestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler_view_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recycler_view_currencies;
      RecyclerView recyclerViewCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrencies == null) {
        break missingId;
      }

      id = R.id.recycler_view_services;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      // Lookups run in a different order from the field declarations, so the failure that gets
      // reported follows this order, not the field list.
      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // The root view is also the refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView_balance_label;
      MaterialTextView textViewBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceLabel == null) {
        break missingId;
      }

      // This is the only balance view typed as a plain TextView, so any TextView subclass can
      // carry this id.
      id = R.id.textView_balance_value;
      TextView textViewBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceValue == null) {
        break missingId;
      }

      id = R.id.textView6;
      MaterialTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView_help;
      MaterialTextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.textView_privacy_policy;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView_terms_privacy;
      MaterialTextView textViewTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.version_text;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // welcome_text1 is searched before welcome_text, so if both are absent the exception names
      // welcome_text1.
      id = R.id.welcome_text1;
      MaterialTextView welcomeText1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText1 == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      MaterialTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // welcomeText and welcomeText1 are passed in the constructor's order even though they were
      // found in reverse. The root cast throws ClassCastException if the layout's root is not a
      // SwipeRefreshLayout.
      return new RefreshListBinding3((SwipeRefreshLayout) rootView, actionButton, logoutButton,
          rootNestedScroll, recyclerViewCategories, recyclerViewCurrencies, recyclerViewServices,
          viewDivider2, viewDivider3, swipeRefreshLayout, textView3, textView4, textView5,
          textViewBalanceLabel, textViewBalanceValue, textView6, textViewHelp, textView8,
          textViewTermsPrivacy, userAvatar, versionText, welcomeText, welcomeText1);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
