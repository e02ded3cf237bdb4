/*
 * Serializable bet-forum post holding content, poster details, engagement counts, moderation flags
 * and media information, plus helpers that turn counts into text and derive a moderation status.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.betforum.vm.BetForumPostStatus;

import java.io.Serializable;

public class BetForumPost implements Serializable {

    public String postIdentifier;
    public String title;
    public String body;
    public String mediaUrl;
    public String postedOn;
    public String appSubscriberIdentifier;
    public long likeCount;
    public long dislikeCount;
    public long viewCount;
    public long commentCount;
    public boolean likedByYou;
    public boolean approved;
    public boolean rejected;
    public String approvedBy;
    public boolean notifyOwnerSubscriberOnComment;
    public String posterScreenName;
    public String posterAvatar;
    public long shareCount;

    public AppMediaInformation appMediaInformation;

    /**
     * String.valueOf gives plain digits, so a count of 1200 shows as "1200" with no abbreviation.
     */
    public String getCommentCountText() {
        return String.valueOf(commentCount);
    }

    public String getLikeCountText() {
        return String.valueOf(likeCount);
    }

    /**
     * approved is checked first, so a post flagged both approved and rejected reports APPROVED;
     * with neither flag set it is PENDING.
     */
    public BetForumPostStatus getPostStatus(){
        if (approved) {
            return BetForumPostStatus.APPROVED;
        } else if (rejected) {
            return BetForumPostStatus.REJECTED;
        } else {
            return BetForumPostStatus.PENDING;
        }
    }
}
