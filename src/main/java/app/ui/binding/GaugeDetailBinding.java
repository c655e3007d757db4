/*
 * Binds the gauge detail layout to typed fields under a NestedScrollView root: a
 * SemiCircleArcProgressBar, three image views, a button, a ConstraintLayout, a plain view and
 * twelve text views. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up every required child by ID and builds the binding only when all are found; otherwise it
 * throws, naming the first missing ID. All fields are final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.gauge.SemiCircleArcProgressBar;

public final class GaugeDetailBinding implements ViewBinding
{

	/**
	 * Exposed only through getRoot. It holds the same view that bind received, cast to
	 * NestedScrollView.
	 */
	@NonNull private final NestedScrollView root;

	@NonNull public final MaterialButton button;

	@NonNull public final ConstraintLayout layout;

	@NonNull public final AppCompatImageView imageView;

	/**
	 * bind assigns whatever view carries gaugeDetailProgressBar, so that view must be a
	 * SemiCircleArcProgressBar or the assignment throws ClassCastException.
	 */
	@NonNull public final SemiCircleArcProgressBar progressBar;

	@NonNull public final AppCompatImageView secondImageView;

	@NonNull public final View view;

	@NonNull public final TextView viewOne;

	@NonNull public final TextView viewTwo;

	@NonNull public final TextView viewThree;

	@NonNull public final TextView viewFour;

	@NonNull public final TextView viewFive;

	@NonNull public final TextView viewSix;

	/**
	 * Declared between viewSix and viewSeven, which matches the order of the constructor
	 * parameters and of the lookups in bind.
	 */
	@NonNull public final AppCompatImageView thirdImageView;

	@NonNull public final TextView viewSeven;

	@NonNull public final TextView viewEight;

	@NonNull public final TextView viewNine;

	@NonNull public final TextView viewTen;

	@NonNull public final TextView viewEleven;

	@NonNull public final TextView viewTwelve;

	private GaugeDetailBinding( @NonNull NestedScrollView rootView, @NonNull MaterialButton button,
			@NonNull ConstraintLayout layout, @NonNull AppCompatImageView imageView,
			@NonNull SemiCircleArcProgressBar progressBar, @NonNull AppCompatImageView secondImageView,
			@NonNull View view, @NonNull TextView viewOne, @NonNull TextView viewTwo, @NonNull TextView viewThree,
			@NonNull TextView viewFour, @NonNull TextView viewFive, @NonNull TextView viewSix,
			@NonNull AppCompatImageView thirdImageView, @NonNull TextView viewSeven, @NonNull TextView viewEight,
			@NonNull TextView viewNine, @NonNull TextView viewTen, @NonNull TextView viewEleven,
			@NonNull TextView viewTwelve )
	{
		this.root = rootView;
		this.button = button;
		this.layout = layout;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.secondImageView = secondImageView;
		this.view = view;
		this.viewOne = viewOne;
		this.viewTwo = viewTwo;
		this.viewThree = viewThree;
		this.viewFour = viewFour;
		this.viewFive = viewFive;
		this.viewSix = viewSix;
		this.thirdImageView = thirdImageView;
		this.viewSeven = viewSeven;
		this.viewEight = viewEight;
		this.viewNine = viewNine;
		this.viewTen = viewTen;
		this.viewEleven = viewEleven;
		this.viewTwelve = viewTwelve;
	}

	@NonNull @Override public NestedScrollView getRoot()
	{
		return root;
	}

	/**
	 * Nineteen lookups run in the order the fields are declared, and id is updated before each one
	 * so the error path can name the one that failed. The twelve numbered text IDs map one to one
	 * onto viewOne through viewTwelve, so renumbering texts in the layout changes which field
	 * receives which text.
	 */
	@NonNull public static GaugeDetailBinding bind( @NonNull View rootView )
	{
		int id;
		missingId:
		{
			id = R.id.gaugeDetailButton;
			MaterialButton button = ViewBindings.findChildViewById( rootView, id );
			if ( button == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailLayout;
			ConstraintLayout layout = ViewBindings.findChildViewById( rootView, id );
			if ( layout == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailImage;
			AppCompatImageView imageView = ViewBindings.findChildViewById( rootView, id );
			if ( imageView == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailProgressBar;
			SemiCircleArcProgressBar progressBar = ViewBindings.findChildViewById( rootView, id );
			if ( progressBar == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailSecondImage;
			AppCompatImageView secondImageView = ViewBindings.findChildViewById( rootView, id );
			if ( secondImageView == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailView;
			View view = ViewBindings.findChildViewById( rootView, id );
			if ( view == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextOne;
			TextView viewOne = ViewBindings.findChildViewById( rootView, id );
			if ( viewOne == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextTwo;
			TextView viewTwo = ViewBindings.findChildViewById( rootView, id );
			if ( viewTwo == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextThree;
			TextView viewThree = ViewBindings.findChildViewById( rootView, id );
			if ( viewThree == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextFour;
			TextView viewFour = ViewBindings.findChildViewById( rootView, id );
			if ( viewFour == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextFive;
			TextView viewFive = ViewBindings.findChildViewById( rootView, id );
			if ( viewFive == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextSix;
			TextView viewSix = ViewBindings.findChildViewById( rootView, id );
			if ( viewSix == null )
			{
				break missingId;
			}

			// The third image is looked up between the sixth and seventh texts. When several IDs
			// are missing, this order decides which one the exception names: with both
			// gaugeDetailTextSix and gaugeDetailThirdImage absent, the message names
			// gaugeDetailTextSix.
			id = R.id.gaugeDetailThirdImage;
			AppCompatImageView thirdImageView = ViewBindings.findChildViewById( rootView, id );
			if ( thirdImageView == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextSeven;
			TextView viewSeven = ViewBindings.findChildViewById( rootView, id );
			if ( viewSeven == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextEight;
			TextView viewEight = ViewBindings.findChildViewById( rootView, id );
			if ( viewEight == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextNine;
			TextView viewNine = ViewBindings.findChildViewById( rootView, id );
			if ( viewNine == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextTen;
			TextView viewTen = ViewBindings.findChildViewById( rootView, id );
			if ( viewTen == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextEleven;
			TextView viewEleven = ViewBindings.findChildViewById( rootView, id );
			if ( viewEleven == null )
			{
				break missingId;
			}

			id = R.id.gaugeDetailTextTwelve;
			TextView viewTwelve = ViewBindings.findChildViewById( rootView, id );
			if ( viewTwelve == null )
			{
				break missingId;
			}

			// The root is cast only after every child is found, so a root that is not a
			// NestedScrollView fails with ClassCastException only when no ID is missing.
			return new GaugeDetailBinding( ( NestedScrollView ) rootView, button, layout, imageView, progressBar,
					secondImageView, view, viewOne, viewTwo, viewThree, viewFour, viewFive, viewSix, thirdImageView,
					viewSeven, viewEight, viewNine, viewTen, viewEleven, viewTwelve );
		}
		final String resourceName = rootView.getResources().getResourceName( id );
		throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
	}

	/**
	 * With no parent the root is inflated detached and without parent-derived layout params, and
	 * the caller adds it to a container later.
	 */
	@NonNull public static GaugeDetailBinding inflate( @NonNull LayoutInflater inflater )
	{
		return inflate( inflater, null, false );
	}

	@NonNull public static GaugeDetailBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent )
	{
		// attachToParent is not passed to the inflater. The root is added by addView instead,
		// which requires a non-null parent when the flag is true, and bind runs in both cases.
		View root = inflater.inflate( R.layout.layout_gauge_detail, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return bind( root );
	}

}
