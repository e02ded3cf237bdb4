/*
 * Serializable notification payload: a message type, a title, a description and a string-to-string
 * map of extra data.
 */
package com.zalvevia.app.main.modules.commons.model;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriberDataMessage implements Serializable {

    public SubscriberMessageType subscriberMessageType;
    public String title;
    public String description;
    public HashMap<String,String> data;
}
