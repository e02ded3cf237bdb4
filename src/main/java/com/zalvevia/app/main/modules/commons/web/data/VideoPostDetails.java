/*
 * Bundles a video post with a page of its subscriber comments; Lombok adds accessors and equality.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class VideoPostDetails {
    public VideoPost videoPost;
    public SubscriberCommentsPage comments;
}
