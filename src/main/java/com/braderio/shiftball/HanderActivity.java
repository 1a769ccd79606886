/*
 * Bridges requests from the game to ad, purchase and analytics code on the Android side. Callers
 * post Messages to one of three Handlers. Adhandler reads msg.what to show an IronSource ad
 * (20–23) or buy a fixed product id (201–209 and 2010); Tjhandler maps msg.arg1 to an event name;
 * Bfhandler buckets msg.what as a level number into a range name. In Tjhandler and Bfhandler the
 * chosen name feeds only the debug toast. The remaining methods send AppsFlyer events or read and
 * write strings in a private preferences file.
 */
package com.braderio.shiftball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class HanderActivity {

    /**
     * When true, each handler shows its chosen name on screen and Adhandler also opens a dialog;
     * when false, nothing is displayed.
     */
    boolean debug = false;

    /**
     * Created in the constructor; Adhandler passes codes 20 to 23 to its show method.
     */
    IronSourceAD isAd;

    /**
     * Created in the constructor with this object; every purchase code in Adhandler goes through
     * its initClient.
     */
    BillingActivity bill;

    Activity activity;

    Context context;

    AppEventsLogger logger;

    /**
     * Handles ad and purchase requests keyed by msg.what. Codes 20–23 show an ad, code 1 only
     * names a banner, and 201–209 and 2010 each buy one product id. Any other code leaves str
     * null, so the debug display below is skipped. Example: what 205 sets com.sb.sheepball and
     * calls bill.initClient with it, which connects, queries and launches that purchase.
     */
    Handler Adhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = null;

            Log.e("===================",msg.what+"201===========str========="+msg);


            switch (msg.what) {
                // The code itself is forwarded, so isAd.show receives 20, 21, 22 or 23; the name
                // here only feeds the debug display.
                case 20:
                    isAd.show(msg.what);
                    str = "vids_mainui";
                    break;
                case 21:
                    isAd.show(msg.what);
                    str = "vids_mergetriple";
                    break;
                case 22:
                    isAd.show(msg.what);
                    str = "vids_dailydouble";
                    break;
                case 23:
                    isAd.show(msg.what);
                    str = "vids_5times";
                    break;
                case 1:
                    str = "wbb_banner";
                    break;
                // Each purchase case starts a new billing connection with its product id; the
                // purchase result reaches Unity through BillingActivity, not through this handler.
                case 201:
                    str = "com.sb.gold500";
                    Log.d("===================","201===========str========="+str);
                    bill.initClient(str);
                    break;
                case 202:
                    str = "com.sb.whiteball";
                    Log.d("===================","202===========str========="+str);
                    bill.initClient(str);
                    break;
                case 203:
                    str = "com.sb.pinkball";
                    Log.d("===================","203===========str========="+str);
                    bill.initClient(str);
                    break;
                case 204:
                    str = "com.sb.fangsball";
                    Log.d("===================","204===========str========="+str);
                    bill.initClient(str);
                    break;
                case 205:
                    str = "com.sb.sheepball";
                    Log.d("===================","205===========str========="+str);
                    bill.initClient(str);
                    break;
                case 206:
                    str = "com.sb.trumpball";
                    Log.d("===================","206===========str========="+str);
                    bill.initClient(str);
                    break;
                case 207:
                    str = "com.sb.gold100";
                    Log.d("===================","207===========str========="+str);
                    bill.initClient(str);
                    break;
                case 208:
                    str = "com.sb.gold200";
                    Log.d("===================","208===========str========="+str);
                    bill.initClient(str);
                    break;
                case 209:
                    str = "com.sb.gold500normal";
                    Log.d("===================","209===========str========="+str);
                    bill.initClient(str);
                    break;
                // This code follows 209 in the series but is 2010, not 210; a sender must post
                // 2010 to buy this product.
                case 2010:
                    str = "com.sb.gold1000";
                    Log.d("===================","2010===========str========="+str);
                    bill.initClient(str);
                    break;


            }
            Log.d("===================","108===========msg.what============="+msg.what);
            // The debug display runs only for a recognised code: a bottom toast plus a dialog
            // whose positive button sends the code as text to AdManager.AdButtonCallBack and whose
            // negative button sends "100".
            if (debug) {
                if (str != null) {
                    // msg.what is copied into a final local because the button click happens after
                    // handleMessage returns, when the Message may already have been recycled and
                    // reused.
                    final int index = msg.what;
                    Toast toast = Toast.makeText(activity, "当前广告:" + msg.what + "|" + str, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                    TextView messageView = new TextView(activity);
                    messageView.setText("当前广告:"+str);
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");

                    messageView.setTextSize(20);
                    builder.setView(messageView);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", "" + index);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", "100");
                        }
                    });
                    builder.create();
                    builder.show();
                }


            }
            // Handler's own handleMessage is empty, so this call adds nothing to the result.
            super.handleMessage(msg);


        }

    };


    /**
     * Maps msg.arg1, not msg.what, to one of 83 event names numbered 1 to 83. The name is used
     * only for the centred debug toast; no analytics call is made from this handler, and arg1
     * values outside 1–83 show nothing.
     */
    Handler Tjhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = null;


            // Example: arg1 4 selects wbb_vids_offrewarded whatever msg.what holds.
            switch (msg.arg1) {
                case 1:
                    str = "wbb_app_launch";
                    break;
                case 2:
                    str = "wbb_vids_offclick";
                    break;
                case 3:
                    str = "wbb_vids_offclose";
                    break;
                case 4:
                    str = "wbb_vids_offrewarded";
                    break;
                case 5:
                    str = "wbb_vids_reviveclick";
                    break;
                case 6:
                    str = "wbb_vids_reviveclose";
                    break;
                case 7:
                    str = "wbb_vids_reviverewarded";
                    break;
                case 8:
                    str = "wbb_vids_coinplusclick";
                    break;
                case 9:
                    str = "wbb_vids_coinplusclose";
                    break;
                case 10:
                    str = "wbb_vids_coinplusrewarded";
                    break;
                case 11:
                    str = "wbb_vids_presentclick";
                    break;
                case 12:
                    str = "wbb_vids_presentclose";
                    break;
                case 13:
                    str = "wbb_vids_presentrewarded";
                    break;
                case 14:
                    str = "wbb_vids_leaderboardclick";
                    break;
                case 15:
                    str = "wbb_vids_leaderboardclose";
                    break;
                case 16:
                    str = "wbb_vids_leaderboardrewarded";
                    break;
                case 17:
                    str = "wbb_vids_coinclick";
                    break;
                case 18:
                    str = "wbb_vids_coinclose";
                    break;
                case 19:
                    str = "wbb_vids_coinrewarded";
                    break;
                case 20:
                    str = "wbb_vids_tipsclick";
                    break;
                case 21:
                    str = "wbb_vids_tipsclose";
                    break;
                case 22:
                    str = "wbb_vids_tipsrewarded";
                    break;
                case 23:
                    str = "wbb_insert_adclose";
                    break;
                case 24:
                    str = "wbb_insert_adclick";
                    break;
                case 25:
                    str = "wbb_banner_adclick";
                    break;
                case 26:
                    str = "wbb_banner_adclose";
                    break;
                case 27:
                    str = "wbb_achieved_offline";
                    break;
                case 28:
                    str = "wbb_achieved_leaderboard";
                    break;
                case 29:
                    str = "wbb_used_tips";
                    break;
                case 30:
                    str = "wbb_used_dragger";
                    break;
                case 31:
                    str = "wbb_used_smasher";
                    break;
                case 32:
                    str = "wbb_used_supermode01";
                    break;
                case 33:
                    str = "wbb_used_supermode02";
                    break;
                case 34:
                    str = "wbb_used_revive";
                    break;
                case 35:
                    str = "wbb_play_retry";
                    break;
                case 36:
                    str = "wbb_set_click";
                    break;
                case 37:
                    str = "wbb_other_FODclick01";
                    break;
                case 38:
                    str = "wbb_other_FODrewarded01";
                    break;
                case 39:
                    str = "wbb_other_FODclick02";
                    break;
                case 40:
                    str = "wbb_other_FODrewarded02";
                    break;
                case 41:
                    str = "wbb_other_FODclick03";
                    break;
                case 42:
                    str = "wbb_other_FODrewarded03";
                    break;
                case 43:
                    str = "wbb_other_VIPclick01";
                    break;
                case 44:
                    str = "wbb_other_VIPrewarded01";
                    break;
                case 45:
                    str = "wbb_other_VIPclick02";
                    break;
                case 46:
                    str = "wbb_other_VIPrewarded02";
                    break;
                case 47:
                    str = "wbb_other_VIPclick03";
                    break;
                case 48:
                    str = "wbb_other_VIPrewarded03";
                    break;
                case 49:
                    str = "wbb_other_VIPclaim";
                    break;
                case 50:
                    str = "wbb_other_coinp500click01";
                    break;
                case 51:
                    str = "wbb_other_coinp500rewarded01";
                    break;
                case 52:
                    str = "wbb_other_coinp500click02";
                    break;
                case 53:
                    str = "wbb_other_coinp500rewarded02";
                    break;
                case 54:
                    str = "wbb_other_suitp03click";
                    break;
                case 55:
                    str = "wbb_other_suitp03rewarded";
                    break;
                case 56:
                    str = "wbb_other_WEsuitpclick";
                    break;
                case 57:
                    str = "wbb_other_WEsuitprewarded";
                    break;
                case 58:
                    str = "wbb_other_suitp01click01";
                    break;
                case 59:
                    str = "wbb_other_suitp01rewarded01";
                    break;
                case 60:
                    str = "wbb_other_suitp01click02";
                    break;
                case 61:
                    str = "wbb_other_suitp01rewarded02";
                    break;
                case 62:
                    str = "wbb_other_coinp1000click";
                    break;
                case 63:
                    str = "wbb_other_coinp1000rewarded";
                    break;
                case 64:
                    str = "wbb_other_coinp3000click";
                    break;
                case 65:
                    str = "wbb_other_coinp3000rewarded";
                    break;
                case 66:
                    str = "wbb_other_suitp10click";
                    break;
                case 67:
                    str = "wbb_other_suitp10rewarded";
                    break;
                case 68:
                    str = "wbb_other_suit01click01";
                    break;
                case 69:
                    str = "wbb_other_suit01rewarded01";
                    break;
                case 70:
                    str = "wbb_other_suit01click02";
                    break;
                case 71:
                    str = "wbb_other_suit01rewarded02";
                    break;
                case 72:
                    str = "wbb_other_suit01click03";
                    break;
                case 73:
                    str = "wbb_other_suit01rewarded03";
                    break;
                case 74:
                    str = "wbb_other_suit01click04";
                    break;
                case 75:
                    str = "wbb_other_suit01rewarded04";
                    break;
                case 76:
                    str = "wbb_other_coin100click";
                    break;
                case 77:
                    str = "wbb_other_coin100rewarded";
                    break;
                case 78:
                    str = "wbb_other_coin500click";
                    break;
                case 79:
                    str = "wbb_other_coin500rewarded";
                    break;
                case 80:
                    str = "wbb_other_coin2000click";
                    break;
                case 81:
                    str = "wbb_other_coin2000rewarded";
                    break;
                case 82:
                    str = "wbb_other_coin5000click";
                    break;
                case 83:
                    str = "wbb_other_coin5000rewarded";
                    break;


            }
            // Unlike Adhandler there is no dialog or Unity callback here; the toast is the only
            // output.
            if (debug) {
                if (str != null) {
                    Toast toast = Toast.makeText(activity, "当前统计:" + str, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Treats msg.what as a level number and tests inclusive upper bounds in ascending order, so
     * the first match wins. Steps are ten wide up to 100, then 101–120, 121–150, 151–200, and
     * anything above 200. Example: what 95 fails every test through <=90 and matches <=100, giving
     * hive_level_91100achieved; zero or a negative value lands in the first range.
     */
    Handler Bfhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str;
            if(msg.what<=10){
                str = "hive_level_0010achieved";
            } else if(msg.what<=20){
                str = "hive_level_1120achieved";
            } else if(msg.what<=30){
                str = "hive_level_2130achieved";
            } else if(msg.what<=40){
                str = "hive_level_3140achieved";
            } else if(msg.what<=50){
                str = "hive_level_4150achieved";
            } else if(msg.what<=60){
                str = "hive_level_5160achieved";
            } else if(msg.what<=70){
                str = "hive_level_6170achieved";
            } else if(msg.what<=80){
                str = "hive_level_7180achieved";
            } else if(msg.what<=90){
                str = "hive_level_8190achieved";
            } else if(msg.what<=100){
                str = "hive_level_91100achieved";
            } else if(msg.what<=120){
                str = "hive_level_101120achieved";
            }else if(msg.what<=150){
                str = "hive_level_121150achieved";
            } else if(msg.what<=200){
                str = "hive_level_151200achieved";
            }else {
                str = "hive_level_201moreachieved";
            }
            // Every branch above assigns str, so a name exists for every level, but it is
            // displayed only when debug is set, at the top of the screen.
            if (debug) {
                Toast toast = Toast.makeText(activity,"当前关卡统计:"+ str, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * The three Handler fields are initialised before this body runs, on the same thread, so
     * construction needs a thread with a Looper, as the no-argument Handler constructor requires.
     * BillingActivity keeps this object in its handerActivity field.
     */
    HanderActivity(Activity activity) {
        this.activity = activity;
        this.isAd = new IronSourceAD(this.activity, this);
        this.bill = new BillingActivity(this.activity, this);


        // context and activity hold the same object; the AppsFlyer methods below use context, the
        // preference methods use activity.
        this.context = activity;
        logger = AppEventsLogger.newLogger(this.activity);


    }


    /**
     * Sends af_level_achieved with the level under af_level; level 12 sends {af_level=12}. Unlike
     * Bfhandler, the raw number is sent, not a range name.
     */
    void APPS_LEVEl(int level) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_level", level);
        AppsFlyerLib.getInstance().trackEvent(context, "af_level_achieved", eventValue);

    }


    /**
     * Sends an event named by the caller with no attribute map.
     */
    void APPS_NAME(String name) {


        AppsFlyerLib.getInstance().trackEvent(context, name, null);


    }

    /**
     * Sends the caller's event name with the value under the fixed key line; (name, "3") sends
     * {line=3}.
     */
    void APPS_Vule(String name, String value) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("line", value);
        AppsFlyerLib.getInstance().trackEvent(context, name, eventValue);


    }


    /**
     * Writes to the private spgame preferences file; commit writes synchronously, blocking the
     * calling thread until the value is stored.
     */
    public void saveData(String key, String data) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("spgame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();   //获取编辑器
        editor.putString(key, data);
        editor.commit();//提交保存

    }

    /**
     * Reads from the same spgame file saveData writes to; a key never saved returns the string
     * none rather than null.
     */
    public String getData(String key) {

        SharedPreferences sharedPreferences = activity.getSharedPreferences("spgame", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "none");
    }


}
