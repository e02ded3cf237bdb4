/*
 * Serializable HMI post holding content, engagement counts, moderation flags and owner
 * notification setting, plus helpers that render counts as text and derive an HmiPostStatus.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.hmi.vm.HmiPostStatus;

import java.io.Serializable;

public class HmiPost implements Serializable {

    public String postIdentifier;
    public String title;
    public String body;
    public String postedOn;
    public long likeCount;
    public long dislikeCount;
    public long viewCount;
    public long commentCount;
    public long shareCount;
    public boolean likedByYou;
    public boolean approved;
    public boolean rejected;
    public String approvedBy;
    public String appSubscriberIdentifier;
    public boolean notifyOwnerSubscriberOnComment;

    /**
     * Plain digits via String.valueOf; a count of 0 shows as "0".
     */
    public String getCommentCountText() {
        return String.valueOf(commentCount);
    }

    public String getLikeCountText() {
        return String.valueOf(likeCount);
    }

    /**
     * approved takes precedence over rejected, so both true yields APPROVED; neither true yields
     * PENDING.
     */
    public HmiPostStatus getPostStatus(){
        if (approved) {
            return HmiPostStatus.APPROVED;
        } else if (rejected) {
            return HmiPostStatus.REJECTED;
        } else {
            return HmiPostStatus.PENDING;
        }
    }
}
