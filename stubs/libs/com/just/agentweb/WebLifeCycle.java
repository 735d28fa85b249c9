// Stand-in for AgentWeb (not served by any registry): forwards the activity lifecycle to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
