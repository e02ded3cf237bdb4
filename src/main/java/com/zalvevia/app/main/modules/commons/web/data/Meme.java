/*
 * Holds a meme's content, poster details, moderation flags and counters as public fields, and
 * derives a single moderation status from the approved and rejected flags.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.jokes.vm.JokesPostStatus;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PUBLIC)
public class Meme {
    public boolean likedByYou;
    public String memeIdentifier;
    public String appSubscriberIdentifier;
    public String posterScreenName;
    public String posterAvatar;
    public boolean notifyOwnerSubscriberOnComment;
    public boolean subscriberCreated;
    public boolean approved;
    public boolean rejected;
    public String title;
    public String description;
    public MemeType type;
    public String mediaUrl;
    public AppMediaInformation appMediaInformation;
    public long likeCount;
    public long dislikeCount;
    public long viewCount;
    public long commentCount;
    public String postedOn;

    /**
     * Approved takes precedence: with both flags true the result is APPROVED, and with neither
     * flag set it is PENDING.
     */
    public JokesPostStatus getPostStatus() {
        if (approved) {
            return JokesPostStatus.APPROVED;
        } else if (rejected) {
            return JokesPostStatus.REJECTED;
        } else {
            return JokesPostStatus.PENDING;
        }
    }

    /**
     * Returns an empty string in place of null, so callers can use the result directly; the field
     * itself can still hold null.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
