/*
 * A bet-forum post paired with a page of its comments; Lombok generates accessors.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage;

import lombok.Data;

@Data
public class BetForumPostDetails {
    public BetForumPost betForumPost;
    public SubscriberCommentsPage comments;
}
