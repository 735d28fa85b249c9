/*
 * Holds the parsed login response. The outer bean carries one LoginData, whose fields Gson fills
 * from the response JSON, by field name or, where a field is annotated, by the key given in
 * @SerializedName. The feature switches arrive as strings and are kept as strings, so callers
 * compare text rather than test booleans; useManual is the only boolean. Nothing here validates or
 * defaults values, so a key missing from the JSON leaves its field null, or false for useManual.
 */
package com.jalvetra.bank.bean;

import com.google.gson.annotations.SerializedName;
import com.jalvetra.bank.base.BaseBean;

/**
 * 登录返回的数据
 */
public class LoginBean extends BaseBean{

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so code that builds one with new needs an enclosing LoginBean
     * instance.
     */
    public class LoginData {

        private String token;
        private String imgServer;
        /**
         * The annotated key, not the field name, is what must match the JSON. Renaming this field
         * changes nothing on the wire, while changing the annotation string changes which key is
         * read; the same holds for the other annotated switches below.
         */
        @SerializedName("app-pd-tjbb")
        private String statistics_isvisible;//统计报表开关
        @SerializedName("app-pd-map")
        private String map_isvisible;//地图调度开关

        @SerializedName("app-pd-nbbx")
        private String internal_is_visible;//内部演示开关

        @SerializedName("app-pd-qf")
        private String qfIsVisible;

        public boolean isUseManual() {
            return useManual;
        }

        public void setUseManual(boolean useManual) {
            this.useManual = useManual;
        }

        /**
         * 是否使用手册
         */
        private boolean useManual;


        public String getQfIsVisible() {
            return qfIsVisible;
        }

        public void setQfIsVisible(String qfIsVisible) {
            this.qfIsVisible = qfIsVisible;
        }

        public String getInternal_is_visible() {
            return internal_is_visible;
        }

        public void setInternal_is_visible(String internal_is_visible) {
            this.internal_is_visible = internal_is_visible;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getImgServer() {
            return imgServer;
        }

        public void setImgServer(String imgServer) {
            this.imgServer = imgServer;
        }

        public String getStatistics_isvisible() {
            return statistics_isvisible;
        }

        public void setStatistics_isvisible(String statistics_isvisible) {
            this.statistics_isvisible = statistics_isvisible;
        }

        public String getMap_isvisible() {
            return map_isvisible;
        }

        public void setMap_isvisible(String map_isvisible) {
            this.map_isvisible = map_isvisible;
        }

        /**
         * Prints every field except token, so logging a LoginData does not write the token out.
         */
        @Override
        public String toString() {
            return "LoginData{" +
                    "imgServer='" + imgServer + '\'' +
                    ", statistics_isvisible='" + statistics_isvisible + '\'' +
                    ", map_isvisible='" + map_isvisible + '\'' +
                    ", internal_is_visible='" + internal_is_visible + '\'' +
                    ", qfIsVisible='" + qfIsVisible + '\'' +
                    ", useManual=" + useManual +
                    '}';
        }
    }
}
