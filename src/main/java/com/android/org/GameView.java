/*
 * Holds the frame bitmap native code draws into and copies it onto the SurfaceView on request.
 * surfaceCreated and surfaceDestroyed toggle surfaceReady, so drawFrame returns false until the
 * surface exists; surfaceChanged copies the whole bitmap once.
 */
package com.android.org;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    
    private Bitmap frameBitmap;
    private int width, height;
    private int pixelFormat;
    
    private boolean surfaceReady = false;
    
    public GameView(Context context, int w, int h, Bitmap.Config config) {
        super(context);
        width = w;
        height = h;
        // The surface format is fixed at RGB_565 whatever config the bitmap was given.
        pixelFormat = PixelFormat.RGB_565;       
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        frameBitmap = Bitmap.createBitmap(w, h, config);
        
    }
    
    public final Bitmap getBitmap() {
        return frameBitmap;
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        holder.setFormat(pixelFormat);
        surfaceReady = true;
        Log.d("GameView", "surfaceCreated: width:"+width+ " height:"+height);
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
            int width, int height) {
        // Uses the stored game size rather than the new surface size it is passed.
        drawFrame(0, 0, this.width, this.height);
        Log.d("GameView", "Update: width:"+this.width+ " height:"+this.height);
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * Locks only the given rectangle yet draws the whole bitmap at the origin, so only that
     * rectangle changes. Returns false when the surface is gone or lockCanvas gives null, letting
     * callers skip the frame.
     */
    public final boolean drawFrame(int left, int top, int right, int bottom) {
        if (!surfaceReady) {
            return false;
        }
        Rect rect = new Rect(left, top, right, bottom);
        Canvas canvas = surfaceHolder.lockCanvas(rect);
        if (canvas == null) {
            return false;
        }
        canvas.drawBitmap(frameBitmap, 0.0f, 0.0f, null);
        surfaceHolder.unlockCanvasAndPost(canvas);
        return true;
    }

}
