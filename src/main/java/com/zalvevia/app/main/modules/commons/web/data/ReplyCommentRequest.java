/*
 * Carries the reply text, the identifier of the post, and the identifier of the comment being
 * replied to.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class ReplyCommentRequest {
    String comment;
    String postIdentifier;
    String referencedCommentIdentifier;
}
