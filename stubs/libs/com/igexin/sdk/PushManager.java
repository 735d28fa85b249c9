// Stand-in for the Getui push SDK (vendor repository only; a push service is not rebuilt here): starts the app's
// push service and hands its intent service a client id, kept per installation.
package com.igexin.sdk;

import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public <T extends IntentService> void registerPushIntentService(Context context, Class<T> intentService) {
        SharedPreferences sp = context.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
        String clientId = sp.getString("clientId", null);
        if (clientId == null) {
            // A random local id, where Getui's server would assign one.
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientId", clientId).apply();
        }
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }
}
