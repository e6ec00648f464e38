/*
 * A LinearLayoutManager whose auto-measure setting is the public flag read by
 * isAutoMeasureEnabled: the XML-attribute constructor sets it true, the Context constructor takes
 * it from the caller, and the orientation constructor leaves it false.
 */
package com.syvinor.uwcore.managers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class UWLinearLayoutManager extends LinearLayoutManager
{
	/** Only switched on by the XML constructor */
	public boolean autoMeasureEnabled;
	
	public UWLinearLayoutManager ( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super( context, attrs, defStyleAttr, defStyleRes );
		autoMeasureEnabled = true;
	}

	/** @noinspection unused */
	public UWLinearLayoutManager ( Context context, boolean autoMeasureEnabled )
	{
		super( context );
		this.autoMeasureEnabled = autoMeasureEnabled;
	}

	public UWLinearLayoutManager ( int orientation )
	{
		// The context is null and the layout is not reversed; autoMeasureEnabled keeps its default
		// of false.
		super( null, orientation, false );
	}
	
	@Override
	public final boolean isAutoMeasureEnabled ()
	{
		// Reads the field on each call, so changing it later also changes what RecyclerView sees
		// on its next measure.
		return autoMeasureEnabled;
	}
}
