// Part of the OkGo replacement (see com.lzy.okgo.OkGo): collects url, headers and parameters (a GET puts them in
// the query, a POST in the body; null values are dropped), then runs the call
// on OkHttp's dispatcher and delivers the result to the callback on the main thread. A cancelled call delivers
// nothing.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    protected final List<String[]> params = new ArrayList<>();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            if (isReplace.length == 0 || isReplace[0]) {
                removeParam(key);
            }
            params.add(new String[]{key, value});
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params(entry.getKey(), entry.getValue(), isReplace);
        }
        return (R) this;
    }

    public R addUrlParams(String key, List<String> values) {
        for (String value : values) {
            params.add(new String[]{key, value});
        }
        return (R) this;
    }

    private void removeParam(String key) {
        for (int i = params.size() - 1; i >= 0; i--) {
            if (params.get(i)[0].equals(key)) {
                params.remove(i);
            }
        }
    }

    protected abstract okhttp3.Request.Builder build(HttpUrl.Builder url);

    /**
     * Only the callback's onSuccess or onError is ever called here, through the delivery poster.
     * OkGo itself also calls onStart before the request is sent and onFinish after either result.
     * This stub calls neither, so work placed in those two methods does not run.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request = build(HttpUrl.get(url).newBuilder()).headers(headers.build()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(call, callback, Response.success(callback.convertResponse(response)), true);
                } catch (Throwable e) {
                    deliver(call, callback, Response.<T>error(e), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
