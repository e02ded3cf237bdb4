/*
 * Comment text plus the identifier of the post it targets.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.Data;

@Data
public class CommentRequest {
    public String comment;
    public String postIdentifier;
}
