/*
 * Shows the global Scoreloop leaderboard 20 rows per page. One ScoresController and observer serve
 * the first load, the prev/next buttons and the Show Me item. Each request first shows dialog 1,
 * the progress spinner; the observer then dismisses it, fills the list and sets the paging
 * buttons, or on failure shows dialog 0. The static loadFailed flag makes the previous button show
 * the error instead of loading.
 */
package com.android.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.madeleinesmithsi.bmxbiker.R;
import com.scoreloop.client.android.core.controller.RequestCancelledException;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.List;

public class LeaderboardActivity extends Activity {
    // Displays a paged global leaderboard

    private ScoresController     scoresController;
    private RequestControllerObserver scoresObserver;
    private Button               prevButton;
    private Button               nextButton;
    /**
     * Static, so it carries over between instances of this activity in the same process.
     */
    private static boolean loadFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_list_list);
        
        prevButton = (Button) findViewById(R.id.button_page_prev);
        nextButton = (Button) findViewById(R.id.button_page_next);

        scoresObserver = new RequestControllerObserver() {

            @Override
            public void requestControllerDidFail(RequestController requestController, final Exception exception) {
                // A cancelled request is not treated as a failure; the dialog and flag are left as
                // they are.
                if (!(exception instanceof RequestCancelledException)) {
                    dismissDialog(1);
                    showDialog(0);
                    loadFailed = true;
                }
            }

            @Override
            public void requestControllerDidReceiveResponse(RequestController requestController) {
                // The cast holds because this observer is registered only with a ScoresController.
                final ScoresController scoresController = (ScoresController) requestController;
                final List<Score> scores = scoresController.getScores();

                ListView listView = (ListView) findViewById(R.id.leaderboard_list);
                // A new adapter per response replaces the previous page's rows.
                listView.setAdapter(new ArrayAdapter<Score>(LeaderboardActivity.this, android.R.layout.simple_list_item_1, scores) {

                    @Override
                    public View getView(int position, View row, ViewGroup parent) {
                        // Rows are recycled: null rows are inflated, others reused, so every field
                        // and the background are set on each call.
                        if (null == row) {
                            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            row = layoutInflater.inflate(R.layout.sl_list_item, null);
                        }
                        final Score score = getItem(position);
                        User user = score.getUser();
                        TextView nameField = (TextView) row.findViewById(R.id.leaderboard_listitem_username);
                        nameField.setText(user.getDisplayName());

                        TextView rankField = (TextView) row.findViewById(R.id.leaderboard_listitem_rank);
                        rankField.setText(score.getRank().toString());

                        TextView resultField = (TextView) row.findViewById(R.id.leaderboard_listitem_score);
                        resultField.setText(Double.toString(score.getResult()));
                        // If it is mine, highlight score
                        if (user.equals(Session.getCurrentSession().getUser())) {
                            // Both branches set the colour because a recycled row would otherwise
                            // keep the grey of an earlier user.
                            row.setBackgroundColor(Color.LTGRAY);
                        } else {
                            row.setBackgroundColor(Color.WHITE);
                        }
                        return row;
                    }


                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> listView, View row, int position, long id) {
                        Adapter adapter = listView.getAdapter();
                        adapter.getItem(position);
                    }

                });

                // The paging buttons follow what the controller reports about neighbouring ranges.
                nextButton.setEnabled(scoresController.hasNextRange());
                prevButton.setEnabled(scoresController.hasPreviousRange());
                
                // Success clears the flag so the previous button loads again.
                loadFailed = false;
                dismissDialog(1);
            }

  
        };

        scoresController = new ScoresController(scoresObserver);
        // The range length sets the page size, so loadRangeAtRank(1) asks for ranks 1 to 20.
        scoresController.setRangeLength(20);
        scoresController.setSearchList(SearchList.getGlobalScoreSearchList());

        // The spinner goes up before the request so the observer's dismissDialog(1) has a dialog
        // to dismiss.
        showDialog(1);
        scoresController.loadRangeAtRank(1);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDialog(1);
                scoresController.loadNextRange();
            }

        });

        prevButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // After a failed load this only shows the error; the next button still loads.
                if (loadFailed) {
                    showDialog(0);
                }
                else {
                    showDialog(1);
                    scoresController.loadPreviousRange();
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
        case 0:
            dialog = new AlertDialog.Builder(this).setMessage(
                    "The leaderboard could not be loaded. Please check your internet connection!")
                    .setPositiveButton("Too bad…", null).create();
            break;
        case 1:
            dialog = ProgressDialog.show(LeaderboardActivity.this, "", "Loading…");
            break;
        }
        return dialog;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before every menu display, so clearing first keeps the two items from repeating.
        menu.clear();
        menu.add(0, 0, 0, "Your Profile!").setIcon(android.R.drawable.ic_menu_my_calendar);
        menu.add(0, 1, 0, "Show Me!").setIcon(android.R.drawable.ic_menu_mylocation);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rc = true;
        switch(item.getItemId()) {
        case 0:
            startActivity(new Intent(LeaderboardActivity.this, ProfileActivity.class));
            break;
        case 1:
            showDialog(1);
            // Loads the page around the current session's user, with the same observer and page
            // size.
            scoresController.loadRangeForUser(Session.getCurrentSession().getUser());
            break;
        default:
            rc = super.onOptionsItemSelected(item);
        }
        return rc;
    }


}
