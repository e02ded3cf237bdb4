/*
 * Request body carrying a screen name as its only field.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class UpdateScreenNameRequest {
    public String screenName;
}
