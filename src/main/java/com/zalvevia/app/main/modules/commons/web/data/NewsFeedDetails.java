/*
 * Combines a NewsFeed with its body as an ordered list of paragraphs, a page of subscriber
 * comments, and a flag saying whether the item opens in reader mode.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class NewsFeedDetails {
    NewsFeed newsFeed;
    List<Paragraph> paragraphs;
    SubscriberCommentsPage comments;
    public boolean defaultsToReaderMode;
}
