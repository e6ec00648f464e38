package com.zoho.desk.asap.asap_community.entities;

/**
 * A row of the DeskCommunityWidgetTopics table: a topic one of the home's widgets shows, under the
 * widget's type.
 */
public class WidgetTopicEntity extends TopicEntity {
    private String widgetType;

    public String getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }
}
