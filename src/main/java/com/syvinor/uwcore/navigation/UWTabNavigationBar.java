package com.syvinor.uwcore.navigation;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.uwcore.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.HintFadeListener;
import unnamed.TabItemConfigBuilder;
import unnamed.UWCoreLogger;
import unnamed.SwitchClickListener;
import unnamed.IndicatorUpdateListener;
import unnamed.ViewCompatHelper;
import unnamed.VisibilityAnimatorListener;
import unnamed.AttributeUtils;
import unnamed.IndexedLambda;
import unnamed.TabItemConfig;
import unnamed.TabItemView;
import android.app.Activity;
import unnamed.TabMenuParser;
import unnamed.OnTabSelectListener;
import unnamed.TabInterpolator;
import unnamed.LayoutPassListener;
import unnamed.ThemeCache;

/** @noinspection SpellCheckingInspection, unused */
public final class UWTabNavigationBar extends FrameLayout implements View.OnClickListener
{
	public static final int DEFAULT_TAB_NAVIGATION_ID = 0;

	// attributes
	public final int barHeight;
	/**
	 * Default of five, replaced by the maxItemsPerRow attribute when it is present.
	 */
	public int maxItemsPerRow = 5; /* default max items per row on the tab bar */
	public int menuResourceId;
	public final int indicatorColor;
	public final int iconPadding;
	public final int expandButtonWidth;
	/**
	 * -1 means no external button is configured, so the constructor creates its own expand button.
	 */
	public int expandButtonId				= -1;
	public boolean centerExpandButton 		= false;
	public boolean hasDividers = false;
	public int dividerColor         		= Color.GRAY;
	// internal state
	public int selectedTab;
	public int maxContentHeight;
	public boolean animationsSuppressed;
	// views
	public LinearLayout[] rows;
	public final FrameLayout contentFrame;
	public final LinearLayout rowContainer;
	public final LinearLayout tabContainer;
	public View expandButton;
	public final View indicator;
	//listeners
	public OnTabSelectListener tabSelectListener;
	// tabs
	public final ArrayList<TabItemView> tabs = new ArrayList<>();
	public TabItemConfig itemConfig = null;

	public UWTabNavigationBar ( Context context, AttributeSet attrs )
	{
		super( context, attrs, 0 );

		TypedArray a = context.getTheme().obtainStyledAttributes(
						attrs,
						R.styleable.UWTabNavigationBar,
						0,
						R.style.Widget_UWCore_UWTabNavigationBar );
		int shadowSize;
		boolean showIndicator;
		try
		{
			barHeight = AttributeUtils.getDimensionPixelSize( getContext(), a, R.styleable.UWTabNavigationBar_barHeight, getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_height ) );
			// The row count only sizes the initial maxContentHeight; populateTabs recomputes it
			// from the rows actually parsed. For example, 3 rows at 56 px give 168 px.
			final int numRows = a.getInteger( R.styleable.UWTabNavigationBar_maxRows, 3 );
			maxItemsPerRow = a.getInteger( R.styleable.UWTabNavigationBar_maxItemsPerRow, maxItemsPerRow );
			hasDividers = a.getBoolean( R.styleable.UWTabNavigationBar_hasDividers, false );
			dividerColor = AttributeUtils.getColor( getContext(), a, R.styleable.UWTabNavigationBar_dividerColor );
			// A color equal to Color.TRANSPARENT is treated as unset and replaced with gray, so a
			// fully transparent divider cannot be configured.
			if ( dividerColor == Color.TRANSPARENT )
				dividerColor = Color.GRAY;

			expandButtonId = a.getResourceId( R.styleable.UWTabNavigationBar_expandButtonId, -1 );
			centerExpandButton = a.getBoolean( R.styleable.UWTabNavigationBar_centerExpandButton, false );

			// initially, the full content height is the sum of all rows
			maxContentHeight = numRows * barHeight;
			// this is the width of the 'expand' button
			expandButtonWidth = AttributeUtils.getDimensionPixelSize(
					getContext(),
					a, R.styleable.UWTabNavigationBar_expandButtonWidth,
					getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_expand_width ) );
			// resource id for the menu entries that we use to create the tabs
			menuResourceId = a.getResourceId( R.styleable.UWTabNavigationBar_items, 0 );
			// icon padding
			iconPadding = AttributeUtils.getDimensionPixelSize( getContext(), a, R.styleable.UWTabNavigationBar_iconPadding, 0 );
			// elevation (shadow) of the bar
			shadowSize = AttributeUtils.getDimensionPixelSize(
					getContext(),
					a, R.styleable.UWTabNavigationBar_elevation,
					getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_elevation ) );
			// by default, the indicator is hidden
			showIndicator = a.getBoolean( R.styleable.UWTabNavigationBar_showIndicator, false );
			// color used for the indicator
			int color = AttributeUtils.getColor( getContext(), a, R.styleable.UWTabNavigationBar_indicatorColor );
			// Same rule for the indicator: transparent becomes red.
			if ( color == Color.TRANSPARENT )
				color = Color.RED;
			indicatorColor = color;
		}
		finally
		{
			// Recycled in finally so the TypedArray is returned even when a read throws; the
			// exception still leaves the constructor.
			a.recycle();
		}
		// default background
		if ( getBackground() == null )
		{
			if ( isInEditMode() )
			{
				// plain color for the layout editor preview
				setBackgroundColor( 0xDD999999 );
			}
			else
			{
				setBackground( new ColorDrawable( getContext().getColor( R.color.tab_default_background ) ) );
			}
		}
		// set elevation
		setElevation( shadowSize );
		// A BOUNDS outline gives the elevation a shadow shaped like the view's rectangle.
		setOutlineProvider( ViewOutlineProvider.BOUNDS );
		// adds internal views
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, barHeight );
		// create frame layout
		contentFrame = new FrameLayout( getContext() );
		contentFrame.setLayoutParams( params );
		addView( contentFrame, params );
		// indicator for the selected tab
		LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams( 0, barHeight );
		indicator = new View( getContext() );
		indicator.setBackgroundColor( indicatorColor );
		indicator.setLayoutParams( indicatorParams );
		// show?
		indicator.setVisibility( showIndicator ? View.VISIBLE : View.GONE );
		contentFrame.addView( indicator, indicatorParams );
		// create multi-row layout
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, barHeight );
		rowParams.weight = 1.0f;
		rowContainer = new LinearLayout( getContext() );
		rowContainer.setOrientation( LinearLayout.HORIZONTAL );
		rowContainer.setLayoutParams( rowParams );
		contentFrame.addView( rowContainer, rowParams );
		// linear layout that is going to hold all of the tabs
		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams( 0, maxContentHeight, 1.0f );
		tabParams.gravity = Gravity.TOP;
		tabContainer = new LinearLayout( getContext() );
		tabContainer.setOrientation( LinearLayout.VERTICAL );
		tabContainer.setLayoutParams( tabParams );
		rowContainer.addView( tabContainer, tabParams );
		// expand button, created here only when no external one is configured
		if ( -1 == expandButtonId )
		{
			if ( centerExpandButton )
			{
				// Clipping is switched off on this view and the content frame so a centred button
				// larger than the frame can draw outside it.
				setClipChildren( false );
				contentFrame.setClipChildren( false );
				// read dimensions
				int width = getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_expand_button_center_width );
				int height = getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_expand_button_center_height );
				FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams( width, height );
				buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
				expandButton = new AppCompatImageButton( getContext(), null );
				expandButton.setBackgroundColor( Color.RED );
				expandButton.setLayoutParams( buttonParams );
				expandButton.setOnClickListener( new SwitchClickListener( this, 21 ) );
				contentFrame.addView( expandButton, buttonParams );
			}
			else
			{
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams( expandButtonWidth, LayoutParams.MATCH_PARENT );
				expandButton = new AppCompatImageButton( getContext(), null );
				expandButton.setBackgroundColor( Color.RED );
				expandButton.setLayoutParams( buttonParams );
				// It starts GONE; populateTabs shows it only when the tabs span more than one row.
				expandButton.setVisibility( View.GONE );
				expandButton.setOnClickListener( new SwitchClickListener( this, 21 ) );
				rowContainer.addView( expandButton, buttonParams );
			}
		}
		// menu - inflates from resource if one was specified
		inflateMenu();

		View rootContent = getRootView();
		IndexedLambda rootListener = new IndexedLambda( 20 );
		WeakHashMap cache = ThemeCache.viewAnimators;
		ViewCompatHelper.applyListener( rootContent, rootListener );
	}

	/**
	 * Lets other classes apply a visibility through the private superclass call without starting
	 * the slide animation.
	 */
	public static void callSuperSetVisibility ( UWTabNavigationBar bar, int visibility )
	{
		bar.superSetVisibility( visibility );
	}

	public static void invokeSuperSetVisibility ( UWTabNavigationBar bar, int visibility )
	{
		bar.superSetVisibility( visibility );
	}

	/** Creates all of the tabs and inflates them with the configured menu */
	public final void inflateMenu ()
	{
		// A menu id of 0 means no menu was set, and the only effect is the log line below.
		if ( menuResourceId != 0 )
		{
			if ( null == itemConfig )
			{
				itemConfig = getTabItemConfig();
			}

			try
			{
				// create a managed parser based on the configured attributes
				TabMenuParser parser = new TabMenuParser( getContext(), getTabItemConfig(), menuResourceId, maxItemsPerRow );
				final List<? extends List<TabItemView>> tabPages = parser.parse();

				populateTabs( tabPages );
			}
			catch ( XmlPullParserException | IOException e )
			{
				UWCoreLogger.log( "[UWTabNavigationBar] Failed to parse menu resource: " + e );
			}

			return;
		}

		UWCoreLogger.log( "[UWTabNavigationBar] No menu resource specified." );
	}

	@Override
	public final void onLayout ( boolean changed, int l, int t, int r, int b )
	{
		super.onLayout( changed, l, t, r, b );
	}

	@Override
	public final void onMeasure ( int widthMeasureSpec, int heightMeasureSpec )
	{
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
	}

	@Override public final void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );
		findExpandButton();
	}

	/**
	 * An external expand button is looked up in the activity window once it holds its views (on
	 * draw, and by the activity before it applies a menu). The lookup repeats until the id is found.
	 */
	public final void findExpandButton ()
	{
		if ( -1 != expandButtonId && null == expandButton )
		{
			// check if the current activity has a view with the configured ID
			//  if so, set it as this instance's expand button
			Context context = getContext();
			if ( context instanceof Activity)
			{
				@SuppressWarnings ( "ConstantConditions" )
				Window window = ( ( Activity ) context ).getWindow();
				expandButton = window.findViewById( expandButtonId );
				if ( null != expandButton )
				{
					expandButton.setOnClickListener( new SwitchClickListener( this, 21 ) );

					// The external button is made visible only when the tabs span more than one
					// row.
					if ( null != rows && rows.length > 1 )
					{
						if ( null != expandButton )
							expandButton.setVisibility( VISIBLE );
					}
				}
			}
		}
	}

	/**
	 * Animates the tab container between the single row height and the full height of all rows,
	 *  and turns the expand button around.
	 */
	public final void toggleExpand ( final View expandButton, final boolean limitReached )
	{
		// While animations are suppressed, toggling does nothing, including the button rotation.
		if ( animationsSuppressed )
			return;

		int startY = barHeight;
		int endY = maxContentHeight;
		// A selected button counts as expanded, so the height runs from all rows back to one.
		// limitReached blocks only this collapse, never an expand.
		if ( expandButton.isSelected() )
		{
			if ( limitReached )
				return;

			startY = maxContentHeight;
			endY = barHeight;
		}

		// For example, with barHeight 56 and 3 rows this animates 56 to 168 over 230 ms.
		ValueAnimator anim = ValueAnimator.ofInt( startY, endY );
		anim.addUpdateListener( new IndicatorUpdateListener( this, 1 ) );
		anim.setDuration( 230L );
		anim.addListener( new HintFadeListener( this, 1, expandButton ) );
		anim.start();

		// Each toggle turns the button by another half turn, in step with the height animation.
		expandButton.animate()
						.rotationBy( 180 )
						.setDuration( 230L )
						.start();
	}

	/** @param animated When true the indicator will animate - otherwise it reacts to the tab instantly */
	public final void selectTab ( int position, boolean animated )
	{
		// Positions at or beyond the tab count are ignored.
		if ( getTabCount() > 0 && position < getTabCount() )
		{
			TabItemView tab = tabs.get( position );

			// this is a programmatic selection - apply it as a click would, with the requested animation
			TabItemView currentTab = getCurrentItem();
			// check internal selection state in case client code rejected the change; the current
			// tab is accepted without asking and only gets its indicator placed again
			if ( trySelectTab( position ) )
			{
				// client code approved the change
				if ( null != currentTab )
					currentTab.setSelectedState( false );
				tab.setSelectedState( true );
				moveIndicatorTo( tab, animated );
			}
		}
	}

	/**
	 * Moves the indicator to the passed in tab, with an optional animation
	 *
	 * @param tab - the item to get a target position/size from
	 * @param animated - controls whether the indicator will animate
	 */
	public final void moveIndicatorTo ( TabItemView tab, boolean animated )
	{
		float startWidth;
		float endWidth;
		float x;
		float y;

		x = tab.getX();
		y = tab.getY();

		// Tabs sit inside row layouts, so the row's Y inside the tab container places the
		// indicator on the right row.
		if ( null != tab.getParent() && tab.getParent() instanceof View )
		{
			// the tab sits inside a row layout, so the row's Y is used
			y = ( ( View ) tab.getParent() ).getY();
		}

		// local reference to the indicator view
		final View indicator = this.indicator;

		startWidth = indicator.getWidth();
		endWidth = tab.getWidth();

		// A tab that has not been laid out yet reports width 0, so the indicator keeps its current
		// width.
		if ( 0 == endWidth )
			endWidth = startWidth;

		if ( animated )
		{
			indicator.animate()
							.translationX( x )
							.translationY( y )
							.setInterpolator( new TabInterpolator() )
							.setDuration( 230L )
							.start();

			// animate the width change as well
			ValueAnimator anim = ValueAnimator.ofFloat( startWidth, endWidth );
			anim.addUpdateListener( new IndicatorUpdateListener( this, 0 ) );
			anim.setDuration( 230L );
			anim.start();
		}
		else
		{
			// instantly move the indicator
			indicator.setTranslationX( x );
			indicator.setTranslationY( y );
			indicator.getLayoutParams().width = ( int ) endWidth;
			indicator.requestLayout();
		}
	}

	//------------------------------------------------------------------
	// TAB ATTRIBUTE HELPERS
	//------------------------------------------------------------------

	private TabItemConfig getTabItemConfig ()
	{
		TabItemConfigBuilder builder = new TabItemConfigBuilder();

		builder.iconPadding = iconPadding;
		builder.indicatorColor = indicatorColor;

		return new TabItemConfig( builder );
	}

	// ------------------------------------------------------------------
	// INTERNAL STATE
	// ------------------------------------------------------------------

	public void setIndicatorColor ( @ColorInt int color )
	{
		indicator.setBackgroundColor( color );

		for ( TabItemView tab : tabs )
		{
			tab.setIndicatorColor( color );
		}
	}

	/**
	 * After sibling tabs have been inflated, call this to populate container linear layout
	 *  with the tabs and associate them with this container
	 */
	public final void populateTabs ( List<? extends List<TabItemView>> tabPages )
	{
		// grab the required "internal" linear layout instance for storing the tabs
		ViewGroup tabRootContainer = tabContainer;
		// Views and the tab list are cleared first so repopulating does not duplicate tabs.
		tabRootContainer.removeAllViews();
		tabs.clear();
		// cache number of total rows we have
		int rowCount = tabPages.size();
		// allocate an array of the views that will actually be added to the main container layout
		LinearLayout[] rowLayouts = new LinearLayout[ rowCount ];
		// tab indices of each row
		ArrayList<List<Integer>> pages = new ArrayList<>();
		// keep track of the number of tabs and rows we've traversed
		int numberOfTabs = 0;
		int rowIndex = 0;
		int tabInList;

		// iterate over each row, and add its tabs to its linear layout
		for ( List<TabItemView> row : tabPages )
		{
			// create a linear layout directly
			LinearLayout lcl = new LinearLayout( getContext() );
			lcl.setOrientation( LinearLayout.HORIZONTAL );
			// setup layout params
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, barHeight );
			params.weight = row.size();
			lcl.setLayoutParams( params );

			// create list that will hold info for this page's tabs
			ArrayList<Integer> tabIndices = new ArrayList<>();
			// traverse over each tab in the row
			tabInList = 0;
			for ( TabItemView item : row )
			{
				// inflate the item's layout into it
				inflate( item.getContext(), item.getLayoutResource(), item );
				// now reset self-imposed layout values
				item.setOrientation( LinearLayout.VERTICAL );
				item.setGravity( Gravity.CENTER );
				params = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
				item.setLayoutParams( params );

				// image
				item.iconView = item.findViewById( R.id.uw_tab_navigation_item_icon );
				item.iconView.setImageResource( item.iconResource );
				item.iconView.setPadding( item.iconPadding, item.iconPadding, item.iconPadding, item.iconPadding );
				item.iconView.setScaleType( ImageView.ScaleType.FIT_CENTER );
				// background (ripple)
				item.setBackgroundResource( R.drawable.ripple_background_transparent );
				// default item width when divided equally by row
				LinearLayout.LayoutParams lcllp = new LinearLayout.LayoutParams( 0, LayoutParams.MATCH_PARENT, 1.0f );
				item.setLayoutParams( lcllp );

				// check if item is currently the selected tab
				if ( numberOfTabs == selectedTab )
				{
					item.setSelectedState( true );
				}
				else
				{
					item.setSelectedState( false );
				}
				// clicks
				item.setOnClickListener( this );
				// dividers for the tab bar
				if ( hasDividers && tabInList > 0 && numberOfTabs != row.size() && false == isInEditMode() )
				{
					LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams( getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_divider_width ), LayoutParams.MATCH_PARENT );
					View divider = new View( getContext() );
					divider.setLayoutParams( dividerParams );
					divider.setBackgroundColor( dividerColor );
					lcl.addView( divider, dividerParams );
				}
				lcl.addView( item, lcllp );
				// add index of this tab for this row
				tabIndices.add( numberOfTabs );
				// numberOfTabs always equals the list size here, so this appends. A tab's index in
				// tabs therefore equals its global position.
				tabs.add( numberOfTabs, item );

				// increase tab count and tab index, which is used for tracking selected tab item
				numberOfTabs++;
				tabInList++;
			}
			// add the current row to the array of rows displayed in the bar
			rowLayouts[rowIndex] = lcl;
			// add page mapping
			pages.add( tabIndices );
			rowIndex++;
		}

		// For example, 2 parsed rows at 56 px give 112 px, which is the target height for
		// toggleExpand.
		maxContentHeight = rowCount * barHeight;
		// cache for later
		rows = rowLayouts;
		// add local rows to the tab container normally
		for ( int i = 0; i < rowCount; i++ )
		{
			View row = rowLayouts[i];
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, barHeight );
			params.gravity = Gravity.CENTER;
			row.setLayoutParams( params );
			// only add rows that have no parent yet
			if ( null == row.getParent() )
			{
				// add the current row
				tabRootContainer.addView( row, params );
				// if enabled, dividers will be created per-row
				if ( hasDividers )
				{
					params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize( R.dimen.uw_tab_navigation_divider_width ) );
					View divider = new View( getContext() );
					divider.setLayoutParams( params );
					divider.setBackgroundColor( dividerColor );
					tabRootContainer.addView( divider, params );
				}
			}
		}


		// indicator width is one column of the first row
		float size = ( float ) getResources().getDisplayMetrics().widthPixels / pages.get( 0 ).size();

		// The expand button appears only with several rows. The side button shares the row width,
		// so with 4 columns 270 minus a quarter of a 48 px button leaves 258 px. The centred button
		// overlays the row and takes nothing.
		if ( rowCount > 1 )
		{
			if ( null != expandButton )
			{
				expandButton.setVisibility( VISIBLE );
				if ( false == centerExpandButton)
				{
					// expand button eats up space on the indicator
					size -= ( float ) expandButtonWidth / pages.get( 0 ).size();
				}
			}
		}

		indicator.getLayoutParams().width = ( int ) size;
		indicator.requestLayout();
	}

	/**
	 * Changes the tab at the passed in index.
	 *
	 * @return a boolean indicating if the selection was allowed
	 */
	public final boolean trySelectTab ( int position )
	{
		int old = this.selectedTab;
		// selectedTab already holds the new value while the listener runs and is restored only if
		// the listener rejects the change.
		this.selectedTab = position;

		if ( position != old )
		{
			OnTabSelectListener listener = tabSelectListener;
			if ( null != listener )
			{
				// notify the listener and see if there's been any modifications to the selected tab
				TabItemView tab = tabs.get( position );
				boolean approved = listener.onTabItemSelected( position, tab );

				if ( false == approved )
					selectedTab = old;

				return approved;
			}
		}

		// Re-selecting the current tab never notifies the listener.
		return true; /*allow the selection when it is unchanged or there is no listener*/
	}

	//------------------------------------------------------------------
	// EVENT CALLBACKS
	//------------------------------------------------------------------

	public void setOnTabSelectListener ( OnTabSelectListener listener )
	{
		if ( null == listener )
		{
			tabSelectListener = null;
			return;
		}

		tabSelectListener = listener;

		// A newly set listener is told the current selection right away; its return value is
		// ignored here.
		if ( getTabCount() > 0 )
		{
			// inform client about currently selected tab
			OnTabSelectListener dummy = tabSelectListener;
			int dummyIndex = selectedTab;
			TabItemView tabViews = tabs.get( dummyIndex );
			dummy.onTabItemSelected( dummyIndex, tabViews );
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onClick ( View v )
	{
		if ( v instanceof TabItemView)
		{
			TabItemView tab = ( TabItemView ) v;
			// verified type, now check whether it's selected already
			TabItemView currentTab = getCurrentItem();
			// Clicking the tab that is already selected neither notifies the listener nor moves
			// the indicator.
			if ( null != currentTab && currentTab == tab )
				return;

			boolean allowed = trySelectTab( tab.getTabItemIndex() );
			if ( allowed )
			{
				// unselect the previous tab and select the clicked one
				if ( null != currentTab )
					currentTab.setSelectedState( false );
				tab.setSelectedState( true );
				moveIndicatorTo( tab, true );
			}
		}
	}

	@SuppressLint ( "WrongConstant" )
	@Override public void setVisibility ( int visibility )
	{
		// Hide/show animation
		float from = getY() - getHeight();
		// Showing applies the visibility first, then slides the view up by its height. Hiding
		// defers the superclass call and slides down instead. For example, y 1800 with height 168
		// ends at 1632 or 1968 after 300 ms.
		if ( visibility != GONE && visibility != INVISIBLE )
			super.setVisibility( visibility );
		else
			from = getY() + getHeight();

		animate().y( from ).setDuration( 300L ).setListener( new VisibilityAnimatorListener( this, visibility ) ).start();
	}

	//------------------------------------------------------------------
	// ACCESSORS/MUTATORS
	//------------------------------------------------------------------

	private TabItemView getCurrentItem ()
	{
		if ( getTabCount() > 0 && selectedTab < getTabCount() )
			return tabs.get( selectedTab );

		return null;
	}

	private int getTabCount ()
	{
		return tabs.size();
	}

	/**
	 * Handles setting the current tab position when a saved state bundle is restored from memory.
	 */
	@SuppressLint ( "WrongConstant" ) @Override
	public final void onRestoreInstanceState ( Parcelable state )
	{
		// Only a bundle from onSaveInstanceState is unwrapped; any other state goes straight to
		// the superclass.
		if ( state instanceof Bundle )
		{
			Bundle bundle = ( Bundle ) state;
			// initially invisible
			indicator.setVisibility( INVISIBLE);
			// add layout listener
			tabContainer.getViewTreeObserver().addOnGlobalLayoutListener( globalLayoutListener );
			// restore the last known state
			restoredSelectedTab = bundle.getInt( "UWTabNavigationBarSelectedTab", selectedTab);
			// get rid of our wrapper bundle
			state = bundle.getParcelable( "lastState" );
		}

		super.onRestoreInstanceState( state );
	}

	// last known position of the tab
	public int restoredSelectedTab = -1;

	/** Registered on the tab container when a saved state is restored. */
	public final LayoutPassListener globalLayoutListener = new LayoutPassListener( this, 1 );

	@Override
	public final Parcelable onSaveInstanceState ()
	{
		final String LAST_DATA = "lastState";

		Bundle wrapper = new Bundle();
		// These keys must match the ones read in onRestoreInstanceState. The parent's state is
		// nested under "lastState".
		wrapper.putInt( "UWTabNavigationBarSelectedTab", selectedTab );
		wrapper.putParcelable( LAST_DATA, super.onSaveInstanceState() );

		return wrapper;
	}

	/**
	 * Calls FrameLayout's setVisibility directly, skipping the slide animation of the override.
	 */
	private void superSetVisibility ( int visibility )
	{
		super.setVisibility( visibility );
	}
}
