// Stand-in for AgentWeb (not served by any registry): ready() builds the AgentWeb (and its WebView in the
// parent); get() hands it out.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;

public final class PreAgentWeb {

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private AgentWeb agentWeb;

    PreAgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.activity = activity;
        this.parent = parent;
        this.layoutParams = layoutParams;
    }

    public PreAgentWeb ready() {
        if (agentWeb == null) {
            agentWeb = new AgentWeb(activity, parent, layoutParams);
        }
        return this;
    }

    public AgentWeb get() {
        ready();
        return agentWeb;
    }
}
