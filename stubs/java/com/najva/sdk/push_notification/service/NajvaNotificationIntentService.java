// Stand-in for the real Najva push SDK (com.najva.sdk), which is not served here: only the members this app calls.
package com.najva.sdk.push_notification.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NajvaNotificationIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
