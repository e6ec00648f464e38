package com.zoho.desk.asap.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the ASAPWidgets table: a widget the portal maps to the app's home, in its order; items
 * holds what the widget shows (its articles or topics), which are stored in their own tables.
 */
public class ZDPWidgetEntity {
    public String widgetId;
    public String type;
    public Boolean showName;
    public String content;
    public String name;
    public Integer order;
    public transient List<Object> items = new ArrayList<>();
}
