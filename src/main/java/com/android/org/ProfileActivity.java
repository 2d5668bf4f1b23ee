package com.android.org;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.scoreloop.client.android.core.model.Session;

/**
 * Shows the player's profile: the display name of the current session user.
 */
public class ProfileActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView nameView = new TextView(this);
        nameView.setText(Session.getCurrentSession().getUser().getDisplayName());
        setContentView(nameView);
    }
}
