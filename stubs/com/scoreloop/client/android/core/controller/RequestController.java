// Stand-in for the Scoreloop client SDK's RequestController: a request whose answer goes to its
// observer. The stand-in answers inside the call, as no server is asked.
package com.scoreloop.client.android.core.controller;

public abstract class RequestController {
    final RequestControllerObserver observer;

    RequestController(RequestControllerObserver observer) {
        this.observer = observer;
    }
}
