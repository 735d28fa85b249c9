/*
 * Parses JSON into the given class with one shared Gson instance.
 */
package com.jalvetra.bank.util;

import com.google.gson.Gson;

/**
 * Json 解析
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
