package com.jalvetra.bank;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用入口：初始化工具库、日志和网络请求
 */
public class App extends Application {

    /**
     * 代码中写的两个接口地址（同一个后台）
     */
    private static final String[] API_HOSTS = {"203.0.113.10", "203.0.113.1"};

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // 百度地图 SDK 须在创建 MapView 之前初始化
        SDKInitializer.initialize(getApplicationContext());
        Logger.addLogAdapter(new AndroidLogAdapter());
        final HttpUrl server = HttpUrl.get(getString(R.string.server_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(toServer(chain.request(), server));
                    }
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /**
     * 发往代码中接口地址的请求改发到设置的服务器（res/values/config.xml 的 server_url）
     */
    private static Request toServer(Request request, HttpUrl server) {
        for (String host : API_HOSTS) {
            if (host.equals(request.url().host())) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return request.newBuilder().url(url).build();
            }
        }
        return request;
    }
}
