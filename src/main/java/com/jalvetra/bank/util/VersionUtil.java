/*
 * Compares dotted version strings one segment at a time, using the leading digits of each segment
 * as its number.
 */
package com.jalvetra.bank.util;

/**
 * 版本号比较
 */
public class VersionUtil {

    /**
     * 按“.”分段逐段比较数字
     *
     * @return 1 服务器版本更新，0 相同，-1 服务器版本更旧
     */
    public static int compareVersions(String localVersion, String remoteVersion) {
        String[] local = localVersion == null ? new String[0] : localVersion.trim().split("\\.");
        String[] remote = remoteVersion == null ? new String[0] : remoteVersion.trim().split("\\.");
        // Missing segments count as 0, so "1.2" equals "1.2.0", and a null or blank version is all
        // zeros. Example: local "1.9" and remote "1.10" differ at the second segment, and 10 > 9
        // gives 1.
        for (int i = 0; i < Math.max(local.length, remote.length); i++) {
            int l = i < local.length ? number(local[i]) : 0;
            int r = i < remote.length ? number(remote[i]) : 0;
            if (r != l) {
                return r > l ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 一段中开头的数字，没有数字为 0（如 "3-beta" 为 3）
     */
    private static int number(String part) {
        int value = 0;
        // An empty segment, as in "1..2", reads as 0.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
