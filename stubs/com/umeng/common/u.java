// Stand-in for the Umeng SDK's activity that GameActivity.startSecondaryActivity opens.
package com.umeng.common;

import android.app.Activity;

public class u extends Activity {
}
