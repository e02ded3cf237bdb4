package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.jokes.vm.JokesPostStatus;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PUBLIC)
public class Meme {
    boolean likedByYou;
    String memeIdentifier;
    String appSubscriberIdentifier;
    String posterScreenName;
    String posterAvatar;
    boolean notifyOwnerSubscriberOnComment;
    boolean subscriberCreated;
    boolean approved;
    boolean rejected;
    String title;
    String description;
    MemeType type;
    String mediaUrl;
    AppMediaInformation appMediaInformation;
    long likeCount;
    long dislikeCount;
    long viewCount;
    long commentCount;
    String postedOn;

    /**
     * Approved wins if both flags are set; neither set means pending.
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
     * Never returns null: a missing description is returned as an empty string.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
