// Replacement for the SMS notifier library: asks for SEND_SMS and sends texts through SmsManager.
package com.welvirix.smsnotifier;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;

public class SMSSender {
    private final String number;

    public SMSSender(Activity activity, String number) {
        this.number = number;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, 101);
    }

    public void smsNotify(String number, String text) {
        SmsManager.getDefault().sendTextMessage(number != null ? number : this.number, null, text, null, null);
    }
}
