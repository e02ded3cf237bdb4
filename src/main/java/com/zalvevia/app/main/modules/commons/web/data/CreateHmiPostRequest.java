/*
 * Request for a new HMI post, holding its title and body text.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class CreateHmiPostRequest {
    public String title;
    public String body;

    public CreateHmiPostRequest(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
