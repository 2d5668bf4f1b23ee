package com.android.org;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-screen keys, laid over the game view. GameActivity hit-tests them in onTouchEvent, and
 * the engine reads each key's held state by its place in keyViews: 0 left, 1 right.
 */
public class OverlayView {
    private static final int KEY_SIZE_DP = 96;
    private static final String[] KEY_LABELS = { "Left", "Right" };
    private static final int[] KEY_GRAVITIES = { Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };

    private final Context context;
    public FrameLayout parentLayout;
    public List<KeyView> keyViews = new ArrayList<KeyView>();
    public boolean active = false;

    public OverlayView(Context context, FrameLayout parentLayout) {
        this.context = context;
        this.parentLayout = parentLayout;
    }

    /**
     * Adds the keys to parentLayout. Does nothing while they are showing, so a repeated call adds
     * no second set.
     */
    public void show() {
        if (active) {
            return;
        }
        int size = (int) (KEY_SIZE_DP * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < KEY_LABELS.length; i++) {
            KeyView keyView = new KeyView(KEY_LABELS[i]);
            parentLayout.addView(keyView, new FrameLayout.LayoutParams(size, size, KEY_GRAVITIES[i]));
            keyViews.add(keyView);
        }
        active = true;
    }

    /**
     * One key, drawn as a solid square with its label: dark grey when up, blue while held.
     */
    public class KeyView extends View {
        /** Read by the engine, as it reads GameActivity.accelX. */
        public boolean clicked = false;
        public int touchX, touchY;
        /** The pointer that holds this key, or -1 when it is not held. */
        public int pointerIndex = -1;
        private final String label;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        KeyView(String label) {
            super(context);
            this.label = label;
        }

        public void setClick(boolean clicked) {
            this.clicked = clicked;
        }

        public void redraw() {
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(clicked ? Color.rgb(21, 101, 192) : Color.DKGRAY);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(getHeight() / 4f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, getWidth() / 2f, (getHeight() + paint.getTextSize() * 0.7f) / 2f, paint);
        }
    }
}
