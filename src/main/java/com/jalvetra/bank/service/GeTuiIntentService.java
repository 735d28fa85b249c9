/*
 * Receives push SDK callbacks, and for each reported client id logs it and stores it under key
 * "getui" in the "_preferences" store, replacing any earlier value.
 */
package com.jalvetra.bank.service;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.orhanobut.logger.Logger;

/**
 * 个推事件：保存 clientId，登录时随账号上传
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.d("个推clientId : " + clientId);
        SPUtils.getInstance("_preferences").put("getui", clientId);
    }
}
