/*
 * Pairs a password reset token with the new password; Lombok generates accessors, equals and
 * hashCode.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class ResetPasswordRequest {
    String resetToken;
    String password;
}
