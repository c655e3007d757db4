/*
 * Gives typed access to the views of the form layout: a NestedScrollView root, a button, three
 * edit fields with three TextInputLayouts, two RecyclerViews, an image, an image button, a divider
 * and a footer. Creation always runs inflate, then bind, then the private constructor, and the
 * final fields are fixed afterwards. bind requires every listed ID to resolve under the root and
 * fails on the first one that does not, rather than leaving a field null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.patternEditText.PatternedEditText;

public final class FormBinding11 implements ViewBinding
{

	/**
	 * Kept private and exposed only through getRoot, whose return type is NestedScrollView because
	 * bind casts the root to that type.
	 */
	@NonNull private final NestedScrollView root;

	@NonNull public final MaterialButton button;

	@NonNull public final View divider;

	@NonNull public final TextInputEditText nationalCodeInput;

	@NonNull public final TextInputEditText emailInput;

	/**
	 * Filled from the formPatternedInput ID. Several field names here differ from their IDs
	 * (fieldInternalClear comes from formClearButton, fieldInternalNumberLayout from
	 * formNumberLayout), so match layout edits against the ID strings in bind, not the field
	 * names.
	 */
	@NonNull public final PatternedEditText fieldPatternedInput;

	@NonNull public final AppCompatImageButton fieldInternalClear;

	@NonNull public final AppCompatImageView fieldImage;

	@NonNull public final RecyclerView favoriteRecyclerView;

	@NonNull public final RecyclerView urlRecyclerView;

	@NonNull public final TextInputLayout fieldInternalInputLayout;

	@NonNull public final TextInputLayout emailLayout;

	@NonNull public final TextInputLayout fieldInternalNumberLayout;

	@NonNull public final View footer;

	private FormBinding11( @NonNull NestedScrollView rootView, @NonNull MaterialButton button,
			@NonNull View divider, @NonNull TextInputEditText nationalCodeInput, @NonNull TextInputEditText emailInput,
			@NonNull PatternedEditText fieldPatternedInput, @NonNull AppCompatImageButton fieldInternalClear,
			@NonNull AppCompatImageView fieldImage, @NonNull RecyclerView favoriteRecyclerView,
			@NonNull RecyclerView urlRecyclerView, @NonNull TextInputLayout fieldInternalInputLayout,
			@NonNull TextInputLayout emailLayout, @NonNull TextInputLayout fieldInternalNumberLayout,
			@NonNull View footer )
	{
		this.root = rootView;
		this.button = button;
		this.divider = divider;
		this.nationalCodeInput = nationalCodeInput;
		this.emailInput = emailInput;
		this.fieldPatternedInput = fieldPatternedInput;
		this.fieldInternalClear = fieldInternalClear;
		this.fieldImage = fieldImage;
		this.favoriteRecyclerView = favoriteRecyclerView;
		this.urlRecyclerView = urlRecyclerView;
		this.fieldInternalInputLayout = fieldInternalInputLayout;
		this.emailLayout = emailLayout;
		this.fieldInternalNumberLayout = fieldInternalNumberLayout;
		this.footer = footer;
	}

	@NonNull @Override public NestedScrollView getRoot()
	{
		return root;
	}

	/**
	 * Searches under rootView for each ID in a fixed order, from formButton to formFooter. id is
	 * reassigned before every search, so when the block is left by break it names the lookup that
	 * returned null. Each result is assigned to a typed local, so a view whose class does not
	 * match the field type fails with ClassCastException at that assignment.
	 */
	@NonNull public static FormBinding11 bind( @NonNull View rootView )
	{
		int id;
		missingId:
		{
			id = R.id.formButton;
			MaterialButton button = ViewBindings.findChildViewById( rootView, id );
			if ( button == null )
			{
				break missingId;
			}

			id = R.id.formDivider;
			View divider = ViewBindings.findChildViewById( rootView, id );
			if ( divider == null )
			{
				break missingId;
			}

			id = R.id.formNationalCodeInput;
			TextInputEditText nationalCodeInput = ViewBindings.findChildViewById( rootView, id );
			if ( nationalCodeInput == null )
			{
				break missingId;
			}

			id = R.id.formEmailInput;
			TextInputEditText emailInput = ViewBindings.findChildViewById( rootView, id );
			if ( emailInput == null )
			{
				break missingId;
			}

			id = R.id.formPatternedInput;
			PatternedEditText fieldPatternedInput = ViewBindings.findChildViewById( rootView, id );
			if ( fieldPatternedInput == null )
			{
				break missingId;
			}

			id = R.id.formClearButton;
			AppCompatImageButton fieldInternalClear = ViewBindings.findChildViewById( rootView, id );
			if ( fieldInternalClear == null )
			{
				break missingId;
			}

			id = R.id.formImage;
			AppCompatImageView fieldImage = ViewBindings.findChildViewById( rootView, id );
			if ( fieldImage == null )
			{
				break missingId;
			}

			id = R.id.formFavoriteList;
			RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById( rootView, id );
			if ( favoriteRecyclerView == null )
			{
				break missingId;
			}

			id = R.id.formUrlList;
			RecyclerView urlRecyclerView = ViewBindings.findChildViewById( rootView, id );
			if ( urlRecyclerView == null )
			{
				break missingId;
			}

			id = R.id.formInputLayout;
			TextInputLayout fieldInternalInputLayout = ViewBindings.findChildViewById( rootView, id );
			if ( fieldInternalInputLayout == null )
			{
				break missingId;
			}

			id = R.id.formEmailLayout;
			TextInputLayout emailLayout = ViewBindings.findChildViewById( rootView, id );
			if ( emailLayout == null )
			{
				break missingId;
			}

			id = R.id.formNumberLayout;
			TextInputLayout fieldInternalNumberLayout = ViewBindings.findChildViewById( rootView, id );
			if ( fieldInternalNumberLayout == null )
			{
				break missingId;
			}

			id = R.id.formFooter;
			View footer = ViewBindings.findChildViewById( rootView, id );
			if ( footer == null )
			{
				break missingId;
			}

			// The cast to NestedScrollView runs only after all thirteen lookups succeed. A root of
			// another type therefore fails here with ClassCastException, and only when no ID is
			// missing.
			return new FormBinding11( ( NestedScrollView ) rootView, button, divider, nationalCodeInput, emailInput,
					fieldPatternedInput, fieldInternalClear, fieldImage, favoriteRecyclerView, urlRecyclerView,
					fieldInternalInputLayout, emailLayout, fieldInternalNumberLayout, footer );
		}
		// Reached only through a break. getResourceName turns the numeric ID into its readable
		// name, so a missing footer gives a message ending in id/formFooter.
		final String resourceName = rootView.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	/**
	 * Without a parent the inflater has no ViewGroup to generate layout params from, so the root
	 * element's layout attributes are not turned into params here.
	 */
	@NonNull public static FormBinding11 inflate( @NonNull LayoutInflater inflater )
	{
		return inflate( inflater, null, false );
	}

	@NonNull public static FormBinding11 inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent )
	{
		// Inflation never attaches directly, and addView below does it on request. attachToParent
		// true therefore needs a non-null parent, or addView throws NullPointerException.
		View root = inflater.inflate( R.layout.layout_form11, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return bind( root );
	}

}
