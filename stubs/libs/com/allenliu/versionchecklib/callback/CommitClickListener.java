// Stand-in for CheckVersionLib v2 (not served by any registry): the commit-click callback interface.
package com.allenliu.versionchecklib.callback;

public interface CommitClickListener {
    void onCommitClick();
}
