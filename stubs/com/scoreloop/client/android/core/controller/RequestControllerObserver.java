// Stand-in for the Scoreloop client SDK's RequestControllerObserver.
package com.scoreloop.client.android.core.controller;

public interface RequestControllerObserver {
    void requestControllerDidFail(RequestController requestController, Exception exception);

    void requestControllerDidReceiveResponse(RequestController requestController);
}
