/*
 * Checks the score and leaderboard flow: handler message 3 submits GameActivity.pendingScore and
 * resets it to 0, a success dialog leads to LeaderboardActivity, which lists scores twenty to a
 * page with previous and next buttons, shows a load error dialog, and offers a menu whose item 0
 * opens ProfileActivity and whose item 1 loads the list from rank 1. Scores are read back through
 * the list adapter's row views.
 */
package com.android.org;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.madeleinesmithsi.bmxbiker.R;
import com.scoreloop.client.android.core.model.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends GameTestBase {

    /** Submits the scores 1 to count as the game does, and answers the last success dialog. */
    private static AlertDialog submitScores(int count) {
        // Each score is set and then message 3 is sent and run; pendingScore must be back to 0
        // after each, so every message consumes exactly one score.
        for (int i = 1; i <= count; i++) {
            GameActivity.pendingScore = i;
            GameActivity.messageHandler.sendEmptyMessage(3);
            shadowOf(getMainLooper()).idle();
            assertEquals(0, GameActivity.pendingScore, 0);
        }
        // Only the latest dialog is returned; those from earlier submits stay open.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static LeaderboardActivity openLeaderboard() {
        // Built without an intent, unlike ProfileActivity below, which is built from the intent
        // the menu starts.
        return Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
    }

    /** The rank, name and score texts of a row, and its background colour. */
    private static String row(LeaderboardActivity leaderboard, int position) {
        // getView with no view to reuse builds a fresh row; a first row reads, for example, "1
        // Player 25.0 ffcccccc", the last part being Color.LTGRAY in hex.
        ListView list = (ListView) leaderboard.findViewById(R.id.leaderboard_list);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.leaderboard_listitem_rank)).getText() + " "
                + ((TextView) row.findViewById(R.id.leaderboard_listitem_username)).getText() + " "
                + ((TextView) row.findViewById(R.id.leaderboard_listitem_score)).getText() + " "
                + Integer.toHexString(((ColorDrawable) row.getBackground()).getColor());
    }

    private static ListAdapter rows(LeaderboardActivity leaderboard) {
        return ((ListView) leaderboard.findViewById(R.id.leaderboard_list)).getAdapter();
    }

    @Test
    public void aSubmittedScoreLeadsToTheLeaderboard() {
        GameActivity activity = launch();
        // One submit is enough to raise the success dialog, whose positive button starts
        // LeaderboardActivity.
        AlertDialog dialog = submitScores(1);
        assertEquals("Leaderboard", shadowOf(dialog).getTitle());
        assertEquals("Your Score was submitted to Server. Check out the Leaderboards!", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaderboardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLeaderboardPagesByTwenty() {
        launch();
        // With scores 1 to 25, the first page holds ranks 1 to 20, highest first: rank 1 scores 25
        // and rank 20 scores 25 - 19 = 6. next is enabled as more remain, prev is not on the first
        // page.
        submitScores(25);
        LeaderboardActivity leaderboard = openLeaderboard();
        Button prev = (Button) leaderboard.findViewById(R.id.button_page_prev);
        Button next = (Button) leaderboard.findViewById(R.id.button_page_next);
        String grey = Integer.toHexString(Color.LTGRAY);

        assertEquals(20, rows(leaderboard).getCount());
        assertEquals("1 Player 25.0 " + grey, row(leaderboard, 0));
        assertEquals("20 Player 6.0 " + grey, row(leaderboard, 19));
        assertTrue(next.isEnabled());
        assertFalse(prev.isEnabled());

        // The second page holds the remaining 25 - 20 = 5 rows, starting at rank 21 with score 5,
        // and next turns off.
        next.performClick();
        assertEquals(5, rows(leaderboard).getCount());
        assertEquals("21 Player 5.0 " + grey, row(leaderboard, 0));
        assertFalse(next.isEnabled());
        assertTrue(prev.isEnabled());

        // Going back reloads ranks from 1.
        prev.performClick();
        assertEquals("1 Player 25.0 " + grey, row(leaderboard, 0));
    }

    @Test
    public void aFailedLoadShowsTheErrorAgainOnPrevious() {
        launch();
        // With no score submitted in this test, the list starts empty.
        LeaderboardActivity leaderboard = openLeaderboard();
        assertEquals(0, rows(leaderboard).getCount());

        // Menu item 1 on an empty leaderboard raises the load error.
        shadowOf(leaderboard).clickMenuItem(1);
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The leaderboard could not be loaded. Please check your internet connection!",
                shadowOf(error).getMessage());
        // After the dialog is dismissed, prev shows that same dialog object again.
        error.dismiss();
        leaderboard.findViewById(R.id.button_page_prev).performClick();
        assertTrue(error.isShowing());
    }

    @Test
    public void theMenuShowsTheProfileAndThePlayersPage() {
        launch();
        submitScores(25);
        LeaderboardActivity leaderboard = openLeaderboard();

        // Menu item 0 starts ProfileActivity, whose only content view is a TextView with the
        // session user's display name.
        shadowOf(leaderboard).clickMenuItem(0);
        Intent started = shadowOf(leaderboard).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();
        TextView name = (TextView) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Session.getCurrentSession().getUser().getDisplayName(), name.getText().toString());

        // Menu item 1 after moving to page two brings the list back to rank 1.
        leaderboard.findViewById(R.id.button_page_next).performClick();
        shadowOf(leaderboard).clickMenuItem(1);
        assertEquals("1 Player 25.0 " + Integer.toHexString(Color.LTGRAY), row(leaderboard, 0));
    }
}
