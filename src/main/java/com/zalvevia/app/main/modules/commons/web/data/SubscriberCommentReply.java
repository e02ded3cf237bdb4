/*
 * Holds one reply to a comment, with its own reply, like and dislike counts and the viewer's
 * reactions; Lombok generates accessors, equality and toString.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SubscriberCommentReply {
    public String commentIdentifier;
    public String postIdentifier;
    public String comment;
    public String postedBy;
    public String posterAvatar;
    public long replyCount;
    public long likeCount;
    public long dislikeCount;
    public String postedOn;
    public boolean likedByYou;
    public boolean dislikedByYou;
    public boolean notificationEnabled;
}
