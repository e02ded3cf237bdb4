/*
 * Pairs a Meme with one page of subscriber comments; Lombok generates accessors, equals, hashCode
 * and toString.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class MemeDetails {
    Meme meme;
    SubscriberCommentsPage comments;
}
