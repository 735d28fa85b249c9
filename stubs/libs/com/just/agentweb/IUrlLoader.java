// Stand-in for AgentWeb (not served by any registry): loads a url into the AgentWeb's WebView.
package com.just.agentweb;

import java.util.Map;

public interface IUrlLoader {

    void loadUrl(String url, Map<String, String> headers);
}
