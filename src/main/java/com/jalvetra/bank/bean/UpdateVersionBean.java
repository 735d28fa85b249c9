/*
 * Response wrapper for the version check: data carries the latest version string and the address
 * of the install package. The version is a plain string, so comparing it with the installed
 * version is left to the caller.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

/**
 * 版本更新
 */
public class UpdateVersionBean extends BaseBean {

    private UpdateVersionData data;

    public UpdateVersionData getData() {
        return data;
    }

    public void setData(UpdateVersionData data) {
        this.data = data;
    }

    public class UpdateVersionData {
        private String version;
        private String url; // 安装包地址

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
