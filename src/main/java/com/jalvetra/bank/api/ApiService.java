package com.jalvetra.bank.api;

/**
 * 接口相关的构建配置
 */
public class ApiService {

    /**
     * 交通银行版本（启动图不同）；本构建为通用版本
     */
    private static final boolean BOCM = false;

    public static boolean isBOCM() {
        return BOCM;
    }
}
