/*
 * Holds one subscriber comment on a post as public fields, with like and dislike counts, the
 * viewer's own reactions and a page of replies; Lombok adds accessors, equality and toString.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SubscriberComment {
    public String commentIdentifier;
    public String postIdentifier;
    public String comment;
    public long likeCount;
    public long dislikeCount;
    public String postedBy;
    public String postedOn;
    public boolean likedByYou;
    public boolean dislikedByYou;
    public boolean notificationEnabled;
    public String posterAvatar;
    public SubscriberCommentReplyPage replies;

    /**
     * Adds the reply list to the paging data inherited from PageData.
     */
    public static class SubscriberCommentReplyPage extends PageData {
        public List<SubscriberCommentReply> content;
    }
}
