// Stand-in for the real Najva push SDK (com.najva.sdk), which is not served here: only the members this app calls.
package com.najva.sdk;

public class NajvaConfiguration {
    private int notificationSmallIcon;
    private boolean firebaseEnabled;

    public void setNotificationSmallIcon(int icon) {
        notificationSmallIcon = icon;
    }

    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public boolean isFirebaseEnabled() {
        return firebaseEnabled;
    }
}
