/* Stand-in for the push service's notification activity (cn.jpush.android.service), which no registry here serves. */
package cn.jpush.android.service;

import android.app.Activity;

public class JNotifyActivity extends Activity {
}
