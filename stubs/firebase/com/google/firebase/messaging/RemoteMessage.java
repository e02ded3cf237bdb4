// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a push
// message carrying its data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
