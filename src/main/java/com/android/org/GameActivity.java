/*
 * Hosts the game. onCreate builds a FrameLayout holding a GameView, whose bitmap is handed to
 * NativeBridge, adds an on-screen key overlay, then schedules ad loading on autoAdHandler. Touches
 * and lifecycle and focus changes are forwarded to NativeBridge as numbered events. The static
 * messageHandler lets other code toggle the banner and overlay, submit pendingScore to Scoreloop
 * or open the secondary activity. Most state is static and reached through instance, so the static
 * helpers assume onCreate has run; Umeng online config can replace the ad IDs before the ad
 * objects are built.
 */
package com.android.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.madeleinesmithsi.bmxbiker.R;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.OnlineConfigListener;
import com.umeng.common.u;

import java.util.Random;

public class GameActivity extends Activity {

    /**
     * Picks the orientation locked in onCreate and which orientation counts as visible in
     * onConfigurationChanged; when true, width is the longer screen side.
     */
    public boolean landscape = true;
    /**
     * Set in onCreate; the static ad, score and dialog helpers reach the activity through it, so
     * calling them before onCreate has run finds null.
     */
    public static GameActivity instance = null;
    public static MobileCoreAd mobileCoreAd = null;
    public static GameView gameView = null;
    public static OverlayView overlayView = null;
    public static PlaybackTracker gameLogic = null;
    /**
     * Set by LeaveButtonListener; once true, the ad failure paths pass an OfferWallConfirmation
     * callback to the offer wall instead of null.
     */
    public static boolean leaveConfirmed = false;
    
	// for accelerometer
	private SensorManager sensorManager = null;
	private Sensor accelerometer = null;
	/**
	 * Gate for registerSensor: while it is 0, onResume does not register the accelerometer, so
	 * readings arrive only after resumeSensors.
	 */
	private int sensorActive = 0;
	/**
	 * Outside code switches accelerometer updates with this pair; the flag makes later onResume
	 * calls keep that choice.
	 */
	public final void resumeSensors() { sensorActive = 1; registerSensor(); }
	public final void pauseSensors() { sensorActive = 0; unregisterSensor(); }
	
	/**
	 * Copies the three axes into the static accelX/Y/Z fields, which other code polls; accuracy
	 * changes are ignored.
	 */
	private final SensorEventListener sensorListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			accelX = event.values[0];
			accelY = event.values[1];
			accelZ = event.values[2];
		}
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	/**
	 * Registers only when enabled and when the device reported an accelerometer; onPause and
	 * onResume call this pair.
	 */
	private void registerSensor() { 
		if(sensorActive != 0 && sensorManager != null && accelerometer != null) 
		    sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME); 
	}
	private void unregisterSensor() { 
		if(sensorManager != null && accelerometer != null) 
			sensorManager.unregisterListener(sensorListener); 
	}
	
	/**
	 * Other code posts what-codes here: 1 hides and 2 shows the banner, 5 removes the overlay's
	 * key views, 6 shows the overlay, 3 submits pendingScore, 4 opens the secondary activity; any
	 * other code is ignored.
	 */
	static public Handler messageHandler = new Handler() {
		public final void handleMessage(Message msg) {
			if (msg.what == 1) { 
				if (bannerView != null)
					bannerView.setVisibility(View.INVISIBLE);
			} else if (msg.what == 2) { 
				if (bannerView != null)
					bannerView.setVisibility(View.VISIBLE);
			} else if (msg.what == 5) {
				if (overlayView != null) {
					// hide the on-screen keys
					OverlayView overlay = overlayView;
					// Only an active overlay is torn down; setting active false also stops
					// onTouchEvent from routing touches to keys, and the views are detached before
					// the list is cleared.
					if (overlay.active) {
						overlay.active = false;
						for (int i = 0; i < overlay.keyViews.size(); i++) {
							OverlayView.KeyView keyView = overlay.keyViews.get(i);
							overlay.parentLayout.removeView(keyView);
						}
						overlay.keyViews.clear();
						return;
					}
				}
			} else if (msg.what == 6) {
				if (overlayView != null)
					overlayView.show();
			} else if (msg.what == 3) {
		      submitScore();
		    } else if (msg.what == 4) {
		      if (instance != null)
		      		startSecondaryActivity();
		    }
		}
	};	 

	// Sensor vars
	static public float accelX = 0f, accelY = 0f, accelZ = 0f;
	
	static public ProgressDialog progressDialog = null;
	  
    /**
     * Value submitScore sends; reset to 0 by whichever callback closes the progress dialog.
     */
    static public double pendingScore = 0;
	
	/**
	 * Default ad unit IDs; refreshAdIds can replace them, but only ad objects created afterwards
	 * use the new values.
	 */
	public static String bannerAdId = "YOUR_ADMOB_BANNER_ID";
    public static String interstitialAdId = "YOUR_ADMOB_INTERSTITIAL_ID";

    static public View bannerView = null;
    /**
     * Holds the latest auto-ad runnable; autoAdHandler also carries the startup and StartApp
     * posts, so onDestroy clears them all at once.
     */
    static public Runnable autoAdRunnable = null;
    static public Handler autoAdHandler = null;
  
	public static InterstitialAd interstitialAd = null;
	public static StartAppAd startAppAd = null;
	

	/**
	 * Used by showStartAppAd: a loaded StartApp ad is shown at once, and a load failure falls back
	 * to the MobileCore offer wall.
	 */
	public static AdEventListener startAppListener = new AdEventListener() {
		public final void onReceiveAd(Ad ad) {
			if (GameActivity.startAppAd != null)
				GameActivity.startAppAd.show();
		}

		public final void onFailedToReceiveAd(Ad ad) {
			if (GameActivity.leaveConfirmed) { // on exit!
				MobileCore.showOfferWall(GameActivity.instance,
					new OfferWallConfirmation());
			} else {
				MobileCore.showOfferWall(GameActivity.instance, null);
			}
		}
	};

	/**
	 * Shows the AdMob interstitial as soon as the current one loads; on failure it uses the
	 * StartApp ad if one exists, otherwise the offer wall.
	 */
	public static AdListener interstitialListener = new AdListener() {
		@Override
		public final void onReceiveAd(com.google.ads.Ad ad) {
			if (ad == GameActivity.interstitialAd) {
				GameActivity.interstitialAd.show();
			}
		}

		@Override
		public final void onFailedToReceiveAd() {
			if (GameActivity.startAppAd != null) {
				GameActivity.startAppAd.show();
			} else if (GameActivity.leaveConfirmed) {
				MobileCore.showOfferWall(GameActivity.instance,
						new OfferWallConfirmation());
			} else {
				MobileCore.showOfferWall(GameActivity.instance, null);
			}
		}
	};

	/**
	 * Sends pendingScore to Scoreloop behind a progress dialog. The dialog is shown before
	 * submitScore, so either callback finds it set; the callback dismisses it, resets pendingScore
	 * and shows a result alert. instance must be set, since the dialogs and icon use it.
	 */
	public static void submitScore() {
		Score score = new Score(pendingScore, null);
		RequestControllerObserver observer = new RequestControllerObserver() {
		      public final void requestControllerDidFail(RequestController requestController,
		          Exception exception)
		      {
		        // Acts only while the progress dialog is still up, so a second callback for the
		        // same request shows no second alert.
		        if (GameActivity.progressDialog != null)
		        {
		          GameActivity.progressDialog.dismiss();
		          GameActivity.progressDialog = null;
		          
		          GameActivity.pendingScore = 0;
		          new AlertDialog.Builder(GameActivity.instance).setMessage("The score could not be submitted.").setIcon(GameActivity.instance.getResources().getDrawable(R.drawable.sl_icon_pic)).setPositiveButton("Too bad…", null).create().show();
		        }
		      }

		      public final void requestControllerDidReceiveResponse(RequestController requestController) {
		        if (GameActivity.progressDialog != null) {
		          GameActivity.progressDialog.dismiss();
		          GameActivity.progressDialog = null;
		          
		          GameActivity.pendingScore = 0;
		          // The success alert's positive button opens LeaderboardActivity; the negative
		          // one just closes it.
		          new AlertDialog.Builder(GameActivity.instance).setMessage("Your Score was submitted to Server. Check out the Leaderboards!").setIcon(GameActivity.instance.getResources().getDrawable(R.drawable.sl_icon_pic)).setTitle("Leaderboard").setPositiveButton("Leaderboard", new DialogInterface.OnClickListener()
		          {
		            public final void onClick(DialogInterface dialog, int which) {
		              GameActivity.instance.startActivity(new Intent(GameActivity.instance, LeaderboardActivity.class));
		            }
		          }).setNegativeButton("Awesome!", null).create().show();
		        }
		      }
		    };
		    
		    ScoreController scoreController = new ScoreController(observer);
		    progressDialog = ProgressDialog.show(instance, "", "Submitting your Score...");
		    scoreController.submitScore(score);
	}
	
	/**
	 * Replaces any existing banner instead of stacking a second one, pinning the new one top-left
	 * in adContainer over the game view; adContainer exists only after onCreate.
	 */
	public final void addBannerAd() {
		if (bannerView != null) {
			removeBannerAd();
		}

		AdView bannerAd = new AdView(this, AdSize.BANNER, bannerAdId);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		// View.setAlpha exists from API 11 on, so older devices get an opaque banner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			bannerAd.setAlpha(0.7f);
		}

		adContainer.addView(bannerAd, layoutParams);
		bannerAd.loadAd(new AdRequest());
		// Kept static so messageHandler, onResume and removeBannerAd can reach it.
		bannerView = bannerAd;
	}
	
	/**
	 * Destroys the AdView before detaching it and clears bannerView, so a second call does
	 * nothing.
	 */
	private static void removeBannerAd() {
		if (bannerView != null) {
			((AdView) bannerView).destroy();
			instance.adContainer.removeView(bannerView);
			bannerView = null;
		}
	}
	
	/**
	 * Opens u on top of this activity; the More button, message 4, the auto-ad timer and the Leave
	 * path all come here.
	 */
	public static void startSecondaryActivity() {
		GameActivity.instance.startActivity(new Intent(GameActivity.instance, u.class));
	}
	
	static void scheduleAutoAd() {
		// Delay is 60, 120 or 180 s: nextInt(3) gives 0 to 2, plus 1, times 60; for example 2
		// gives 180 s, posted as 180000 ms.
		int delay_seconds = 60 * (new Random().nextInt(3) + 1);
	  	// Each call replaces the stored runnable but keeps the handler, so onDestroy cancels every
	  	// pending one.
	  	if (autoAdHandler == null) autoAdHandler = new Handler();
	  	autoAdRunnable = new Runnable() {
	  		@Override
		    public void run() {
	  			startSecondaryActivity();
		    }
	    };
	    autoAdHandler.postDelayed(GameActivity.autoAdRunnable, 1000*delay_seconds);
	}

	/**
	 * Called when Umeng online config arrives; copies non-empty ADMOB_BANNER_ID and ADMOB_FULL_ID
	 * values over the current IDs and returns true if either changed; an empty value keeps the old
	 * ID.
	 */
	public static boolean refreshAdIds() {
		boolean dataRefreshed = false;
		
		String ad_banner_id = MobclickAgent.getConfigParams(instance, "ADMOB_BANNER_ID");
		if(ad_banner_id.length() != 0) {
			if(!ad_banner_id.equals(bannerAdId)) {
				bannerAdId = ad_banner_id;
				dataRefreshed = true;
			}
		}
		
		String ad_full_id = MobclickAgent.getConfigParams(instance, "ADMOB_FULL_ID");
		if(ad_full_id.length() != 0) {
			if(!ad_full_id.equals(interstitialAdId)) {
				interstitialAdId = ad_full_id;
				dataRefreshed = true;
			}
		}
		
		return dataRefreshed;
	}
	
	/**
	 * Creates the StartApp and interstitial objects once, requests a fresh interstitial on every
	 * call, arms another auto-ad and queues a StartApp load 8 s later. The interstitial keeps the
	 * ID it was built with. autoAdHandler must be non-null, which it is not after onDestroy.
	 */
	public static void loadAdsAndSchedule() {
		  
		if (startAppAd == null)
		  startAppAd = new StartAppAd(instance);
	      
	    if (interstitialAd == null) {
	    	interstitialAd = new InterstitialAd(instance, interstitialAdId);
	    }
	    
	      
	    if (interstitialAd != null) {
	    	AdRequest request = new AdRequest();
	    	interstitialAd.loadAd(request);
	        interstitialAd.setAdListener(interstitialListener);
	    }
	      
	    scheduleAutoAd();
	    
	    Runnable r = new Runnable() {
	      @Override
	      public void run() {
	    	  showStartAppAd();
	      }
	    };
	    autoAdHandler.postDelayed(r, 8000);
	}
	
	/**
	 * Only loads; startAppListener shows the ad once it arrives.
	 */
	public static void showStartAppAd() {
	  if (startAppAd != null)
	    startAppAd.load(startAppListener);
	}
	
	  
	/**
	 * Android calls this only for configuration changes the activity declares it handles. The
	 * window is hidden while the device is in the orientation opposite the requested one and shown
	 * again on return; other orientation values leave it as is.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (this.landscape) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// landscape mode action
				setVisible(true);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				// portrait mode action
				setVisible(false);
			}
		} else {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				// portrait mode action
				setVisible(true);
			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// landscape mode action
				setVisible(false);
			}
		}
	}

    /**
     * Order matters: instance is set before any static helper can run, window features are
     * requested before setContentView, and adContainer exists before the delayed runnable adds the
     * banner.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts fetching online config; when it arrives the listener refreshes the ad IDs, which
        // affects only ads created afterwards.
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setOnlineConfigListener(new OnlineConfigListener() {

			@Override
			public void onDataReceived() {
				Log.i("OnlineConfigure", "onDataReceived");
				refreshAdIds();
			}
        });
        
        instance = this;
        
        // Set the window to full screen mode
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Keep the app running instead of going to sleep
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set background music volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        Display display = getWindowManager().getDefaultDisplay(); 
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        
        int width = 0, height = 0;
        // Sizes come from the long and short screen sides, not the current rotation: metrics of
        // 720x1280 give width 1280 and height 720 in landscape, so the bitmap matches the locked
        // orientation.
        if(this.landscape) {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            width = Math.max(dm.widthPixels, dm.heightPixels);
            height = Math.min(dm.widthPixels, dm.heightPixels);
        } else {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        	width = Math.min(dm.widthPixels, dm.heightPixels);
            height = Math.max(dm.widthPixels, dm.heightPixels);
        }
        
        adContainer = new FrameLayout(this);
        
        gameLogic = new PlaybackTracker();
        
        // GameView owns the RGB_565 frame bitmap; NativeBridge receives it with the size and SDK
        // level so native code renders into it.
        gameView = new GameView(this, width, height, Bitmap.Config.RGB_565);
        NativeBridge.setupRenderer(Build.VERSION.SDK_INT, width, height,
                                   gameView.getBitmap(), new NativeBridge());
        adContainer.addView(gameView);
        setContentView(adContainer);
        
        overlayView = new OverlayView(this, adContainer);
        overlayView.show();
        
        
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION); // initialize the MobileCore OfferWall Module
        
        autoAdHandler = new Handler();
      	Runnable r = new Runnable() {
      		@Override
      		public void run() {
      			loadAdsAndSchedule();
      			addBannerAd();
      		}
        };
        // Posted to the main thread 2 s after creation, on autoAdHandler so onDestroy can cancel it.
        // The runnable also adds the banner, which needs adContainer.
        autoAdHandler.postDelayed(r, 2000);
        
      	// for accelerometers
      	sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
      	// Null when the device has no accelerometer; registerSensor and unregisterSensor then do
      	// nothing.
      	accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      	// Sensors stay off across onResume until resumeSensors is called.
      	sensorActive = 0;
    }
    
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
		
		// Event 5 is also sent from onStop and on focus loss, and 6 on resume and focus gain, so
		// native code can receive each more than once per cycle.
		NativeBridge.sendEvent(5, 0, 0);
		
		unregisterSensor();
		
		if (startAppAd != null)
			startAppAd.doHome();
	}
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
		
		NativeBridge.sendEvent(6, 0, 0);
		
		registerSensor();
		// Shows the banner again in case message 1 hid it when focus was lost.
		if(bannerView != null) bannerView.setVisibility(View.VISIBLE);
	}
	@Override
	public void onStop() {
		super.onStop();
		
		NativeBridge.sendEvent(5, 0, 0);
	}
	@Override
	public void onDestroy() {    
		// Cancels the pending ad work (start, auto ads, StartApp loads) so it cannot start the
		// secondary activity or show an ad after this activity is gone.
		if (autoAdHandler != null) {
			autoAdHandler.removeCallbacksAndMessages(null);
			autoAdHandler = null;
		}
		
		// Runs while instance still refers to this activity, whose adContainer holds the banner.
		removeBannerAd();
		
		NativeBridge.sendEvent(7, 0, 0);
		
		super.onDestroy();
	}
	
    public FrameLayout adContainer = null;
	
	/**
	 * Back opens a three-button leave dialog and returns false; menu reloads ads and consumes the
	 * key; other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Notify");
			builder.setMessage("Are you sure Leave ?");
			builder.setIcon(R.drawable.sl_icon_pic);
			builder.setPositiveButton("More", new MoreButtonListener(this));
			builder.setNeutralButton("Leave", new LeaveButtonListener(this));
			builder.setNegativeButton("NO", new CancelButtonListener(this));
			builder.show();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			loadAdsAndSchedule();
			ret = true; 
		} else {
			ret = super.onKeyDown(keyCode, event);
	    }
		return ret;
	}
	
    /**
     * While the overlay is active, a down on an on-screen key marks it pressed and stores its
     * pointer index, and ups release keys. A touch a key handled goes to super, not to native
     * code. Otherwise down, up and move become native events 1, 2 and 3 at the first pointer's
     * position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {    
        boolean eventReturn = false;
        
        if(overlayView != null && overlayView.active) {
        	// route touches that hit an on-screen key to that key
        	OverlayView overlay = overlayView;
        	boolean keyHandled = false;
        	// The pointer index is packed in the action's upper bits; a second finger's
        	// ACTION_POINTER_DOWN gives index 1. The bound check guards getX and getY.
        	int pointerIndex = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        	if (pointerIndex < event.getPointerCount()) {
        		switch (event.getAction() & MotionEvent.ACTION_MASK) {
        		case MotionEvent.ACTION_DOWN:
        		case MotionEvent.ACTION_POINTER_DOWN: {
        			int touchX = (int) event.getX(pointerIndex);
        			int touchY = (int) event.getY(pointerIndex);
        			for (int i = 0; i < overlay.keyViews.size(); i++) {
        				OverlayView.KeyView keyView = overlay.keyViews.get(i);
        				// Bounds are strict, so a touch exactly on a key's edge misses it; the
        				// first key hit wins.
        				if (touchX > keyView.getLeft() && touchX < keyView.getRight() && touchY > keyView.getTop()
        						&& touchY < keyView.getBottom()) {
        					keyView.setClick(true);
        					keyView.touchX = touchX;
        					keyView.touchY = touchY;
        					keyView.pointerIndex = pointerIndex;
        					keyView.redraw();
        					keyHandled = true;
        					break;
        				}
        			}
        			break;
        		}
        		case MotionEvent.ACTION_UP:
        			// ACTION_UP ends the last pointer, so it releases the first key still holding
        			// any pointer index.
        			for (int i = 0; i < overlay.keyViews.size(); i++) {
        				OverlayView.KeyView keyView = overlay.keyViews.get(i);
        				if (keyView.pointerIndex != -1) {
        					keyView.setClick(false);
        					keyView.redraw();
        					keyView.pointerIndex = -1;
        					keyHandled = true;
        					break;
        				}
        			}
        			break;
        		case MotionEvent.ACTION_POINTER_UP:
        			// A non-final pointer lifting releases only the key that stored that same
        			// index.
        			for (int i = 0; i < overlay.keyViews.size(); i++) {
        				OverlayView.KeyView keyView = overlay.keyViews.get(i);
        				if (keyView.pointerIndex == pointerIndex) {
        					keyView.setClick(false);
        					keyView.redraw();
        					keyView.pointerIndex = -1;
        					keyHandled = true;
        					break;
        				}
        			}
        			break;
        		default:
        			break;
        		}
        	}
        	if (keyHandled) {
        		return super.onTouchEvent(event);
        	}
        }
        
        // The raw action is compared, so pointer-down and pointer-up actions, which carry index
        // bits, match none of these branches.
        int action = event.getAction();
        int x = (int)event.getX(), y = (int)event.getY();
        if(action == MotionEvent.ACTION_MOVE) {
        	NativeBridge.sendEvent(3, x, y);
    		eventReturn = true;
        } else if(action == MotionEvent.ACTION_DOWN) {
        	NativeBridge.sendEvent(1, x, y);
    		eventReturn = true;
        } else if(action == MotionEvent.ACTION_UP) {
        	NativeBridge.sendEvent(2, x, y);
    		eventReturn = true;
        } 

        if (eventReturn) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
    
    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
    	// Mirrors pause and resume to native code and posts message 2 or 1 to show or hide the
    	// banner on the handler's next turn.
    	if(hasFocus) {
    		NativeBridge.sendEvent(6, 0, 0);
    		messageHandler.sendEmptyMessageDelayed(2, 0);
    	} else {
    		NativeBridge.sendEvent(5, 0, 0);
    		messageHandler.sendEmptyMessageDelayed(1, 0);
    	}
    	
    	super.onWindowFocusChanged (hasFocus);
    }
}
