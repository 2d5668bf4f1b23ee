// Stand-in for the Scoreloop client SDK's ScoresController: loads ranges of the global list that
// the current Session keeps.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;

public class ScoresController extends RequestController {
    private int rangeLength = 25;
    /** Index on the list of the range's first entry. */
    private int rangeStart = 0;
    private int listSize = 0;
    private List<Score> scores = new ArrayList<Score>();

    public ScoresController(RequestControllerObserver observer) {
        super(observer);
    }

    public void setRangeLength(int rangeLength) {
        this.rangeLength = rangeLength;
    }

    /** The stand-in keeps one list, the global one, so there is nothing to choose. */
    public void setSearchList(SearchList searchList) {
    }

    public void loadRangeAtRank(int rank) {
        loadRange(rank - 1);
    }

    public void loadNextRange() {
        loadRange(rangeStart + rangeLength);
    }

    public void loadPreviousRange() {
        loadRange(Math.max(0, rangeStart - rangeLength));
    }

    /** Loads the range that holds the user's best score; fails when the user has none. */
    public void loadRangeForUser(User user) {
        List<Score> ranked = Session.getCurrentSession().getRankedScores();
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getUser().equals(user)) {
                loadRange(i / rangeLength * rangeLength);
                return;
            }
        }
        observer.requestControllerDidFail(this, new IllegalStateException("The user has no score on the list"));
    }

    private void loadRange(int start) {
        List<Score> ranked = Session.getCurrentSession().getRankedScores();
        rangeStart = start;
        listSize = ranked.size();
        scores = new ArrayList<Score>(ranked.subList(Math.min(start, listSize), Math.min(start + rangeLength, listSize)));
        observer.requestControllerDidReceiveResponse(this);
    }

    public List<Score> getScores() {
        return scores;
    }

    public boolean hasNextRange() {
        return rangeStart + rangeLength < listSize;
    }

    public boolean hasPreviousRange() {
        return rangeStart > 0;
    }
}
