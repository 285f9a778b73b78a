/*
 * Holds four private string fields exposed only through getters. Nothing in the class assigns
 * them, so they stay null unless filled by reflection, such as Gson deserialisation.
 */
package com.welsabex.ddmhreader.model;

/**
 * One topic: its id (a String, sent on as the topic_id extra), title, date and banner image.
 */
public class SpecialModel {

    private String topic_id;
    private String title;
    private String time;
    private String image;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }
}
