/*
 * Describes one video post with its provider, counts and whether the viewer liked it.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class VideoPost implements Serializable {
    public String videoIdentifier;
    public String title;
    public String thumbnail;
    public String url;
    public String youtubeVideoId;
    public String videoProvider;
    private String description = "";
    public long viewCount;
    public long likeCount;
    public long dislikeCount;
    public long commentCount;
    /**
     * These start as empty strings, so they are non-null unless set to null.
     */
    public String postedOn = "";
    public String source = "";
    public boolean likedByYou;
}
