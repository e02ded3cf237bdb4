// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService,
// which needs Google Play services. No push service reaches it here: the two callbacks run only
// when something calls them (a test, for instance).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
