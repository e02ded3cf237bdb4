/*
 * Request carrying the title and description for a new text meme.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class CreateTextMemeRequest {
    public String title;
    public String description;

    public CreateTextMemeRequest(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
