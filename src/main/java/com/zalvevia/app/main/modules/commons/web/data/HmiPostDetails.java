/*
 * Bundles an HmiPost with one page of subscriber comments; Lombok generates accessors, equals,
 * hashCode and toString, and the fields are public.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class HmiPostDetails {
    HmiPost hmiPost;
    SubscriberCommentsPage comments;
}
