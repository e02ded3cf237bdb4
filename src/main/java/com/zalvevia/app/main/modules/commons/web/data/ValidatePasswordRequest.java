/*
 * Request body carrying a single password string to be checked.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class ValidatePasswordRequest {
    public String password;
}
