// Stand-in for CheckVersionLib v2 (not served by any registry): the entry point; makes a
// DownloadBuilder for a download-only mission and remembers the last one so its result can be read.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder lastDownloadBuilder;

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        lastDownloadBuilder = new DownloadBuilder(uiData);
        return lastDownloadBuilder;
    }

    /** The builder of the last downloadOnly call, or null. */
    public DownloadBuilder getLastDownloadBuilder() {
        return lastDownloadBuilder;
    }
}
