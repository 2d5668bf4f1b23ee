// Stand-in for the Scoreloop client SDK's SearchList: the stand-in keeps one list, the global one.
package com.scoreloop.client.android.core.model;

public class SearchList {
    private static final SearchList GLOBAL = new SearchList();

    public static SearchList getGlobalScoreSearchList() {
        return GLOBAL;
    }
}
