package com.syvinor.uwcore.geofence;

import java.util.Date;

/**
 * A geofenced area of an event: the request id it is registered under, the instance recorded when
 * it is triggered, and the title and period in which a trigger counts.
 */
public class UWGeofence {
	public String identifier;
	public String instance;
	public String title;
	public Date startDate;
	public Date endDate;

	public UWGeofence(String identifier, String instance, String title, Date startDate, Date endDate) {
		this.identifier = identifier;
		this.instance = instance;
		this.title = title;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getInstance() {
		return instance;
	}

	public String getTitle() {
		return title;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
}
