/*
 * Kinds of paragraph block: plain text, five header levels, images and captions, raw HTML,
 * iframes, and embedded video and social posts.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public enum ParagraphType {
    PLAIN_TEXT,
    IMAGE,
    HEADER_1,
    HEADER_2,
    HEADER_3,
    HEADER_4,
    HEADER_5,
    IMAGE_CAPTION_TEXT,
    HTML,
    IFRAME,
    YOUTUBE_VIDEO,
    TWITTER_EMBED,
    VIDEO,
    INSTAGRAM_EMBED
}
