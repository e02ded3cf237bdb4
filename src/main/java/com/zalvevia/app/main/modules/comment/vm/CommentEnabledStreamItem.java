/*
 * Base for rows in a stream that mixes post sections with comments. Subclasses supply a section
 * kind and a reference, and isEqualTo compares rows by those two values.
 */
package com.zalvevia.app.main.modules.comment.vm;

/**
 * One row of a post page that can also hold comments. Written in Java so that subclasses override
 * the accessors as functions while Kotlin callers read them as properties (isComment, reference).
 */
public abstract class CommentEnabledStreamItem {

    public abstract String sectionType();

    public abstract boolean isComment();

    public abstract boolean isReply();

    public abstract boolean isCommentReplyLoading();

    public abstract String getReference();

    /**
     * Two rows are the same section when their kind and reference match.
     */
    public boolean isEqualTo(CommentEnabledStreamItem other) {
        // A null sectionType or reference on this row throws NullPointerException; a null on the
        // other row's side just gives false.
        return sectionType().equals(other.sectionType()) && getReference().equals(other.getReference());
    }
}
