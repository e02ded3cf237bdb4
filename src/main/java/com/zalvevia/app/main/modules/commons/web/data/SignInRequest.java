/*
 * Holds the username and password submitted at sign-in, with Lombok-generated accessors and
 * equality.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class SignInRequest {
    String username;
    String password;
}
