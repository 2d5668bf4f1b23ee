// Stand-in for the Umeng SDK's online config listener.
package com.umeng.analytics;

public interface OnlineConfigListener {
    void onDataReceived();
}
