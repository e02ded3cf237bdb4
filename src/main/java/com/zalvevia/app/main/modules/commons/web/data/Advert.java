/*
 * Advert record served in turn by AdManager.getAdvert, with media, priority, view count and link.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class Advert {
    public String advertIdentifier;
    public String name;
    public String mediaUrl;
    public int priority;
    public long viewCount;

    public String advertUrl;
    public AppMediaInformation appMediaInformation;
}
