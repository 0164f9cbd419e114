/*
 * Handles broadcasts from the push SDK, keyed by the integer "action" extra. For a message (10001)
 * it first sends a feedback broadcast when both task and message ids are present. It then parses
 * the payload as JSON and posts a notification whose tap target depends on whether the app still
 * has activities on its stack. For a client id (10002) it stores the id in this receiver and in
 * the application context. Notification ids come from a counter on the application context, which
 * is shared with any other code reading it.
 */
package com.welberia.lcq.hlh;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.igexin.sdk.c_2;
import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.base.AppContext;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.app.otherui.activity.OrderDetailActivity;
import com.welberia.app.otherui.activity.ServiceAppointDetailActivity;
import com.welberia.app.otherui.activity.TeamAppointDetailActivity;
import com.welberia.app.otherui.activity.WorkAppointDetailActivity;

import io.rong.common.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
	public static final String TAG = "GetuiSdkDemo";
	
	/**
	 * Every received payload is appended here followed by a newline; nothing in this class clears
	 * it, and being static it outlives each receiver instance.
	 */
	public static StringBuilder payloadLog = new StringBuilder();
	public String clientId;
	private AppContext appContext;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Refreshed on every broadcast, since both branches write to the application object.
		appContext = (AppContext)context.getApplicationContext();
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));
		
		switch (bundle.getInt("action")) {
			case 10001:
				byte[] payload = bundle.getByteArray("payload");
				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");
				
				//发送事件反馈
				c_2 pushManager = c_2.a();
				boolean result;
				// The feedback needs both ids; without either one nothing is sent, and result only
				// records that for the log line.
				if (taskid != null && messageid != null) {
					Intent feedback = new Intent("com.igexin.sdk.action.pushmanager");
					// Only receivers in this app's own package get the feedback intent.
					feedback.setPackage(context.getPackageName());
					feedback.putExtra("verifyCode", pushManager.b);
					feedback.putExtra("action", "sendFeedbackMessage");
					feedback.putExtra("taskid", taskid);
					feedback.putExtra("messageid", messageid);
					feedback.putExtra("actionid", "90001");
					context.sendBroadcast(feedback);
					result = true;
				} else {
					result = false;
				}
				System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
				
				if (payload != null) {
					String data = new String(payload);
					Log.d(TAG, "receiver payload : " + data);
					
					//发送通知提示
					payloadLog.append(data);
					payloadLog.append("\n");
					try {
						JSONObject obj = new JSONObject(data);
						String type = DeviceUtil.getJsonValue("type",obj);
						String message = DeviceUtil.getJsonValue("message",obj);
						// Integer.valueOf throws NumberFormatException, which this catch also
						// handles, if "id" is not numeric.
						int id = Integer.valueOf(DeviceUtil.getJsonValue("id", obj));
						NotificationManager notificationManager = (NotificationManager)context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
								.setContentTitle("佳期消息")
								.setContentText(message)
								.setTicker(message)
								.setSmallIcon(R.drawable.ic_launcher);
						builder.setPriority(0);
						builder.setOngoing(false);
						NotificationCompat.Builder mBuilder=builder;
						mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
						NotificationCompat.Builder temp=mBuilder;
						Intent intentMessage= new Intent();
						// The detail screens are opened directly only when the process is running
						// and the activity stack holds at least one entry.
						boolean isRunning = SystemUtils.isAppRunning(context, "com.welberia.lcq.hlh");
						int openActivities = 0;
						if (isRunning) {
							ActivityStack.init();
							openActivities = ActivityStack.stack != null ? ActivityStack.stack.size() : 0;
						}
						//应用有存活的页面时直接打开对应的详情页
						if (openActivities != 0) {
							// Example: payload {"type":"ADVANCE_WORK","message":"hi","id":"7"}
							// opens WorkAppointDetailActivity with extra id 7. An unknown type
							// leaves intentMessage as the empty Intent created above.
							switch (type) {
							case "ORDER":
								intentMessage = new Intent(context, OrderDetailActivity.class);
								intentMessage.putExtra("id",id);
								break;
							case "ADVANCE_SERVICE":
								intentMessage = new Intent(context, ServiceAppointDetailActivity.class);
								intentMessage.putExtra("id",id);
								break;
							case "ADVANCE_WORK":
								intentMessage = new Intent(context, WorkAppointDetailActivity.class);
								intentMessage.putExtra("id",id);
								break;
							case "ADVANCE_TEAM":
								intentMessage = new Intent(context, TeamAppointDetailActivity.class);
								intentMessage.putExtra("id",id);
								break;
							default:
								break;
							}
						} else {
							Log.i("NotificationReceiver", "the app process is alive");
							// With no live activity the app is started through its launcher
							// intent, and type and id travel as extras for whatever screen handles
							// them.
							intentMessage = context
								.getPackageManager()
								.getLaunchIntentForPackage("com.welberia.lcq.hlh");
							intentMessage.putExtra("type",type);
							intentMessage.putExtra("id",id);
						}
						// Each notification uses its own id as request code, and FLAG_ONE_SHOT makes
						// the intent usable only once.
						PendingIntent pendingIntent = PendingIntent
								.getActivity(context, appContext.notificationId,intentMessage,
									PendingIntent.FLAG_ONE_SHOT);
						temp.setContentIntent(pendingIntent);
						notificationManager.notify(appContext.notificationId, temp.build());
						// Incrementing after notify gives the next notification a different id and
						// request code, so it neither replaces this one nor reuses its pending
						// intent.
						appContext.notificationId++;
					} catch (JSONException | NumberFormatException e) {
						e.printStackTrace();
					}
				}
				break;
			case 10002:
		    	String cid = bundle.getString("clientid");
				Log.v("cid------", cid);
		    	// clientId lives only on this receiver instance; appContext.defaultString is the
		    	// copy other code can reach.
		    	clientId = cid;
		    	appContext.defaultString = cid;
		    	break;
			default:
				break;
		}
	}
}
