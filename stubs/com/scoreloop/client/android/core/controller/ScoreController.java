// Stand-in for the Scoreloop client SDK's ScoreController: submitting keeps the score in the
// current Session under its user.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {

    public ScoreController(RequestControllerObserver observer) {
        super(observer);
    }

    public void submitScore(Score score) {
        Session.getCurrentSession().keepScore(score);
        observer.requestControllerDidReceiveResponse(this);
    }
}
