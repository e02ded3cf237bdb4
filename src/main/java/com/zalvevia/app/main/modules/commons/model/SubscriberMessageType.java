/*
 * Kinds of subscriber notification, covering post updates, comment replies, owner comment alerts
 * and earning notices.
 */
package com.zalvevia.app.main.modules.commons.model;

public enum SubscriberMessageType {
    SUBSCRIBER_MEME_POST_UPDATE,
    SUBSCRIBER_HMI_POST_UPDATE,
    SUBSCRIBER_BET_FORUM_POST_UPDATE,
    POST_UPDATE,
    COMMENT_REPLY,
    OWNER_POST_COMMENT_NOTIFICATION,
    INCENTIVE_EARNING_NOTIFICATION,
    REFERRAL_EARNING_NOTIFICATION;
}
