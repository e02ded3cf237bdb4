/*
 * Subscriber profile with identity, contact, picture and verification fields; Lombok's @Data adds
 * getters, setters, equals, hashCode and toString.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.sql.Timestamp;

import lombok.Data;

@Data
public class AppSubscriber {

    public String subscriberIdentifier;
    public String screenName;
    public Timestamp birthDate;
    public boolean readerMode;
    public String email;
    public String phoneNumber;
    public String username;
    public String profilePictureUrl;
    public boolean emailVerified;
}
