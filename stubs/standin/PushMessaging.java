package standin;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the push-messaging service, which can't be had here: it hands out a device token
 * made on this machine.
 */
public class PushMessaging {

    public static String getToken(Context context) {
        return context.getPackageName() + ":" + UUID.randomUUID();
    }
}
