/*
 * Gathers the phone number, email, password and screen name submitted at sign-up, with
 * Lombok-generated accessors.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class SignUpRequest {
    String phoneNumber;
    String email;
    String password;
    String screenName;
}
