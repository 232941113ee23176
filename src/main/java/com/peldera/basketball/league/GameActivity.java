/*
 * Hosts the Unity player and provides public methods for ads through AdPlugin, Google Play Games
 * sign-in and leaderboards, sharing, in-app billing and Umeng analytics. Results go back to the
 * Unity object "GlobalData" through UnitySendMessage, or sit in int status fields the other side
 * reads later (mGoogleLoginStatus, mIAPStatus, sReward). onCreate must run first: it fills the
 * static mInstance and mContext that most methods use, and it starts ads, analytics and billing.
 * initGooglePlus must run before any Google call because it alone assigns mGoogleApiClient. Client
 * callbacks then flow through onConnected into connected.
 */
package com.peldera.basketball.league;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ExitListener;
import com.galrotix.sdk.SDKAgent;
import com.galrotix.sdk.ads.model.AdBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.renbevia.sdkagent.SDKListener;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends com.unity3d.player.UnityPlayerActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //RENBEVIA SDK - BEGIN
    private static Context mContext;
    /**
     * Static so that static helpers such as PostMsg can reach the activity; both hold whichever
     * instance ran onCreate last.
     */
    private static Activity mInstance;
    //RENBEVIA SDK - END

    //google login-share-link
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null until initGooglePlus builds it, so every Google method called before that dereferences
     * null.
     */
    public static GoogleApiClient mGoogleApiClient;
    /**
     * Set by googleLB when it has to connect first; connected reads it to open the leaderboard
     * screen once sign-in completes, then clears it.
     */
    public static Boolean mIsLoginFromLB = false;
    public static Boolean mIsAutoLogin = true;
    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";

    /***********GOOGLE*********************************/
    private String Tag = "Basketball Tournament";
    /**
     * 0 means not connected and 1 means connected; only connected sets 1, while suspension,
     * connection failure and logout set 0.
     */
    public int mGoogleLoginStatus = 0;

    private Player mPlayer = null;
    //unity object
    private String UnityObject = "GlobalData";

    //billing
    protected static BillingProcessor mBillingP = null;
    /**
     * 0 while a purchase is pending (DoBilling resets it), 1 after a purchase succeeds, 2 after a
     * billing error or when billing is not ready.
     */
    public static int mIAPStatus = 0;
    /**
     * Becomes true only in onBillingInitialized, which arrives asynchronously after InitBillData,
     * so DoBilling can run before it is set.
     */
    private static boolean mIsInit = false;

    //reward
    public static int sReward = 0;
    //reward
    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoadSucceeded(AdBase ad) {
        }

        @Override
        public void onAdClicked(AdBase ad) {
        }

        @Override
        public void onAdNoFound(AdBase ad) {

        }

        @Override
        public void onAdClosed(AdBase ad) {

        }

        @Override
        public void onAdError(AdBase ad, String errorCode, Exception e) {

        }

        // Only the reward callback reports anything, sending the same empty-payload
        // "OnMessageVideo" message that mListener sends.
        @Override
        public void onRewarded(AdBase ad) {
            UnityPlayer.UnitySendMessage(UnityObject, "OnMessageVideo", "");
        }
    };
    /**
     * This is the listener actually registered with AdPlugin in onCreate; a finished video is
     * reported to Unity as "OnMessageVideo" with an empty payload.
     */
    private SDKListener mListener = new SDKListener() {
        @Override
        public void onVideoAdStart() {
        }

        @Override
        public void onVideoAdFinished() {
            UnityPlayer.UnitySendMessage(UnityObject, "OnMessageVideo", "");
        }
    };

    //reward leader board
    public static int Leaderboard_ids[] = {
            R.string.leaderboard_levels,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before any other work because InitBillData and getHashKey both go through
        // mInstance.
        mInstance = this;
        mContext = this;

        //ads
        AdPlugin.setListener(mListener);
        AdPlugin.onCreate(this);

        // show an interstitial 3 seconds after start
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Runs on the Timer's background thread 3000 ms after onCreate, not on the UI
                // thread. The -1 is passed through unchanged. Cancelling ends that thread.
                AdPlugin.showInterstitial(-1);
                timer.cancel();
            }
        };

        // One-shot delay of 3000 ms; the task cancels its own timer after firing, so the
        // interstitial is requested exactly once per onCreate.
        timer.schedule(task, 3000);


        //firebase analystics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //umeng analystics
        UMConfigure.init(this, 1, "");

        // Billing setup only starts here; mIsInit stays false until the processor calls back.
        InitBillData();
        getHashKey();

    }

    /**
     * Reads the signatures of the package named by the package_name string resource, not
     * necessarily this app's own package name. Each signature is hashed with SHA-1, Base64-encoded
     * and logged. The returned key is the hash of the last signature, or null when the lookup
     * throws. Base64.DEFAULT wraps lines, so the result ends with a newline.
     */
    public String getHashKey() {
        PackageInfo packageInfo = null;
        String key = null;

        try {
            //getting application package name, as defined in manifest
            String packageName = getResources().getString(R.string.package_name);

            //Retriving package info
            packageInfo = mInstance.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = Base64.encodeToString(md.digest(), Base64.DEFAULT);

                Log.d("KeyHash:", key);
            }
        } catch (Exception e) {
        }
        return key;
    }

    /**
     * Returns "" when the package lookup fails; otherwise returns the manifest versionName, which
     * may itself be null.
     */
    public String getVersionName() {
        String version_name = "";
        try {
            // ---get the package info---
            PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version_name = pi.versionName;
            Log.d("TAG", "版本号:" + version_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_name;
    }

    //RENBEVIA SDK - BEGIN
    public void checkHasBanner() {
        // The answer goes to Unity as the strings "true" or "false", not as a return value.
        if( AdPlugin.hasBanner() == true ){
            UnityPlayer.UnitySendMessage (UnityObject, "OnMessageCheckBanner", "true");
        }else{
            UnityPlayer.UnitySendMessage (UnityObject, "OnMessageCheckBanner", "false");
        }
    }

    /**
     * isLandscape only matters when showing; hiding ignores it.
     */
    public void showBanner(boolean show, boolean isLandscape ) {
        if (show) {
            AdPlugin.showBanner(isLandscape);
        }
        else
        {
            AdPlugin.hideBanner();
        }
    }


    /**
     * type is passed to AdPlugin unchanged.
     */
    public void showPauseInterstitial(int type){
        AdPlugin.showInterstitial(type);
    }

    public void checkHasVideo() {
        if( AdPlugin.hasVideo() == true ){
            UnityPlayer.UnitySendMessage (UnityObject, "OnMessageCheckVideo", "true");
        }else{
            UnityPlayer.UnitySendMessage (UnityObject, "OnMessageCheckVideo", "false");
        }
    }

    /**
     * When no video is ready, nothing is shown and Unity receives no message at all.
     */
    public void showVideo() {
        if(AdPlugin.hasVideo()){
            AdPlugin.showVideo();
        }
    }

    /**
     * Only onExit ends the app through SDKAgent.exit; onNo leaves the game running. With
     * onBackPressed ignored, this is the only exit path shown here.
     */
    public void exitGame() {
        AdPlugin.exitGame(new ExitListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onExit() {
                SDKAgent.exit(mContext);
            }
        });
    }
    //RENBEVIA SDK - END

    //google login-share-link start

    @Override
    public void onConnected(Bundle bundle) {
        connected();

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only the status is reset; no reconnect is attempted here.
        mGoogleLoginStatus = 0;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With a resolution available, the resolution screen starts with request code 6001, and
        // its result arrives in onActivityResult. Without one, the failure ends with status 0 and
        // nothing is sent to Unity.
        mGoogleLoginStatus = 0;
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 6001);
            } catch (IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Return to the default
                // state and attempt to connect to get an updated ConnectionResult.
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            } catch (Exception e) {
            }
        }
    }

    public void initGooglePlus() {

        // The activity serves as both connection and failure callback, so results land in
        // onConnected and onConnectionFailed. build() does not connect; googleLogin and googleLB
        // call connect later.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this, GameActivity.this, this);
        Games.GamesOptions gameOptions = Games.GamesOptions.builder().build();
        builder.addApi(Games.API, gameOptions);

        builder.addScope(Games.SCOPE_GAMES);

        mGoogleApiClient = builder.build();
    }


    /**
     * Returns false for any non-success result; a platform error dialog (request code 9000) is
     * shown only when the user can fix the problem.
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mInstance);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(mInstance, result, 9000).show();
            }
            return false;
        }
        return true;
    }

    public void connected() {
        mGoogleLoginStatus = 1;
        UnityPlayer.UnitySendMessage(UnityObject, "OnMessageGoogleLogin", "true");

        PlayerName();
        // connected is only reached from onConnected, so the client is normally connected here and
        // the leaderboard screen opens right after a sign-in started by googleLB. The flag is
        // cleared in either branch.
        if (mIsLoginFromLB == true) {
            if (mGoogleApiClient.isConnected()) {
                mInstance.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), 5001);
            } else {
                mGoogleApiClient.connect();
            }
            mIsLoginFromLB = false;
        }
    }

    /**
     * commit() writes synchronously; GetIsAutoLogin reads the same file and key.
     */
    public void AutoLogin(Boolean isAutoLogin) {
        SharedPreferences preferences = mInstance.getSharedPreferences("GoogleAutoLogin", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("GoogleAutoLoginFlag", isAutoLogin);
        editor.commit();
    }

    public Boolean GetIsAutoLogin() {
        SharedPreferences preferences = mInstance.getSharedPreferences("GoogleAutoLogin", Activity.MODE_PRIVATE);
        // A flag that was never written reads as false.
        return preferences.getBoolean("GoogleAutoLoginFlag", false);
    }

    public void PlayerName() {
        // When getCurrentPlayer returns null, the placeholder name "New Player" is sent instead.
        mPlayer = Games.Players.getCurrentPlayer(mGoogleApiClient);
        if (mPlayer != null) {
            UnityPlayer.UnitySendMessage(UnityObject, "OnMessageGoogleUserName", mPlayer.getName());
        } else {
            UnityPlayer.UnitySendMessage(UnityObject, "OnMessageGoogleUserName", "New Player");
        }
    }

    public void googleLogin() {
        // The work is posted to the UI thread. A connected client only gets a toast; otherwise
        // connect starts only if Play Services is usable, and the outcome arrives later through
        // onConnected or onConnectionFailed.
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Boolean logged = false;

                if (mGoogleApiClient.isConnected()) {
                    logged = true;
                } else {
                    if (checkPlayServices())
                        mGoogleApiClient.connect();
                }
                if (logged) {
                    Toast.makeText(mContext, "You've already logged in Google Play.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Unity reads this value rather than waiting for a callback.
     */
    public int googleLoginStatus() {
        return mGoogleLoginStatus;
    }


    public void googleLogout() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when already disconnected. Sign-out runs before disconnect because
                // it needs a connected client; the stored auto-login flag is then set to false.
                if (mGoogleApiClient.isConnected()) {
                    Games.signOut(mGoogleApiClient);
                    mGoogleApiClient.disconnect();
                    mGoogleLoginStatus = 0;

                    AutoLogin(false);
                }
            }
        });
    }

    public void googleLB() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mGoogleApiClient.isConnected()) {
                    mInstance.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), 5001);
                } else {
                    if (checkPlayServices()) {
                        // The flag makes connected open the leaderboards once the pending
                        // connection succeeds.
                        mIsLoginFromLB = true;
                        mGoogleApiClient.connect();
                    }
                }
            }
        });
    }

    public void googleUploadLB(final int score, final int type) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scores submitted while disconnected are dropped without any message. type
                // indexes Leaderboard_ids, which has one entry, so only 0 is in range; any other
                // value throws on the UI thread.
                if (mGoogleApiClient.isConnected()) {
                    Games.Leaderboards.submitScore(mGoogleApiClient, mInstance.getString(Leaderboard_ids[type]), score);
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    //google login-share-link end

    //google share link
    public void share(Context context, String appName) {

        String packageName = context.getPackageName();
        String url = GOOGLE_MARKET_PREFIX + packageName;
        String subject;
        String text;


        subject = "%s - Play Free!".replace("%s", appName);
        text = "Tap %u to start.".replace("%u", url);


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        try {
            // No chooser is built; when no app handles ACTION_SEND, the exception is swallowed and
            // nothing is shown.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void googleShare() {
        share(mContext, mInstance.getString(R.string.app_name));
    }

    //google like link
    public void viewInMarket(Context context, String packageName, String vendor) {
        String url = GOOGLE_MARKET_PREFIX + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // A non-null vendor restricts the intent to that app package; null lets the system pick
        // any handler of the market URI.
        if (vendor != null) {
            intent.setPackage(vendor);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // ignore
        }
    }

    public void googleLike() {
        viewInMarket(mContext, mInstance.getPackageName(), null);
    }

    //billing

    public void InitBillData() {
        // Reset first so DoBilling treats the new processor as not ready until its initialized
        // callback. The public key comes from the base64EncodedPublicKey string resource.
        mIsInit = false;

        mBillingP = new BillingProcessor(this, mInstance.getString(R.string.base64EncodedPublicKey), new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // The purchase is consumed right away, so the same product can be bought again;
                // Unity then receives the product id.
                if (mBillingP.isPurchased(productId))
                    mBillingP.consumePurchase(productId);

                mIAPStatus = 1;

                UnityPlayer.UnitySendMessage(UnityObject, "OnMessageBillingSuccess", productId);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // Errors only change the status and send nothing to Unity, so the outcome must be
                // read through GetBillingStatus.
                mIAPStatus = 2;
            }

            @Override
            public void onBillingInitialized() {
                mIsInit = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }
        });

    }

    public void DoBilling(String productId) {
        mIAPStatus = 0;

        // A purchase requested before initialization is not queued: status becomes 2 and the
        // caller has to retry.
        if (mIsInit) {
            mBillingP.purchase(mInstance, productId);
        } else {
            // The toast appears only when the billing service is missing; a service that exists
            // but is still initializing fails silently with status 2.
            if (!BillingProcessor.isIabServiceAvailable(mInstance)) {
                //Not Support Gmarket
                mInstance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "In-app billing service is unavailable, please upgrade Android Market/Play to new version.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            mIAPStatus = 2;
        }
    }

    public static int GetBillingStatus() {
        return mIAPStatus;
    }

    //Reward
    public static int GoogleGetReward() {
        return sReward;
    }

    public static void GoogleResetReward() {
        sReward = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to mBillingP.handleActivityResult first when the processor exists; the
        // superclass receives the result in every branch.
        if (mBillingP != null)
            if (!mBillingP.handleActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);
            else
                super.onActivityResult(requestCode, resultCode, data);
        else
            super.onActivityResult(requestCode, resultCode, data);

    }

    //umeng
    public void umengOnEventValue(String event_id, String _key, String _value,
                                  int event_num) {
        // Wraps the single key/value pair in a map; event_num is passed to Umeng as the event's
        // numeric value, and the arguments are also printed to standard output.
        Map<String, String> value = new HashMap<String, String>();
        value.put(_key, _value);
        System.out.println("===========================");
        System.out.println(event_id);
        System.out.println(_key);
        System.out.println(_value);
        System.out.println(event_num);
        System.out.println("===========================");
        MobclickAgent.onEventValue(mInstance, event_id, value, event_num);

    }

    public void umengOnEventValues(String event_id, HashMap<String, String> hashMap_value,
                                   int event_num) {
        System.out.println("===========================umengOnEventValues");
        // The caller's map is passed through as is.
        MobclickAgent.onEventValue(mInstance, event_id, hashMap_value, event_num);

    }

    public void umengStartLv(String lv) {
        // The level string must match the one later given to umengFinishLv or umengFailLv.
        UMGameAgent.startLevel(lv);
        System.out.println("====umengStartLv====");
        System.out.println(lv);
        System.out.println("====umengStartLv====");
    }

    public void umengFailLv(String lv, String reason) {
        UMGameAgent.failLevel(lv);
        System.out.println("====umengFailLv====");
        System.out.println(lv);
        System.out.println("====umengFailLv====");
    }

    public void umengFinishLv(String lv) {
        UMGameAgent.finishLevel(lv);
        System.out.println("====umengFinishLv====");
        System.out.println(lv);
        System.out.println("====umengFinishLv====");
    }

    public void umengSetPlayerLevel(int lv) {
        UMGameAgent.setPlayerLevel(lv);
        System.out.println("====umengSetPlayerLevel====");
        System.out.println(lv);
        System.out.println("====umengSetPlayerLevel====");
    }

    public void umengPay(float cash, String itemId, int num) {
        UMGameAgent.pay(cash,itemId,num,1.0 ,1);
        System.out.println("====umengPay====");
        System.out.println(cash);
        System.out.println(itemId);
        System.out.println(num);
        System.out.println("====umengPay====");
    }

    public void umengUse(String itemId, int num) {
        UMGameAgent.use(itemId, num, 1.0);
        System.out.println("====umengUse====");
        System.out.println(itemId);
        System.out.println(num);
        System.out.println("====umengUse====");
    }

    public void umengBuy(String item, int counts, int price) {
        UMGameAgent.buy(item, counts, price);
    }

    /**
     * Static and safe to call from any thread, since the toast is posted to the UI thread; it
     * needs onCreate to have set mInstance.
     */
    public static void PostMsg(final String msg) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Not calling super keeps the back key from finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // back key is ignored
    }

    //OnDestroy

    @Override
    protected void onDestroy() {
        if (mBillingP != null) {
            // The billing processor is released before the superclass teardown; AdPlugin is told
            // afterwards.
            mBillingP.release();
        }
        super.onDestroy();

        AdPlugin.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AdPlugin.onPause(this);
        MobclickAgent.onPageEnd("Main"); // 保证 onPageEnd 在onPause 之前调用,
        // 因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // AdPlugin resumes before the Umeng page and session tracking starts, mirroring onPause,
        // where AdPlugin pauses after the superclass.
        AdPlugin.onResume(this);
        MobclickAgent.onPageStart("Main"); //统计页面，"Main"为页面名称
        MobclickAgent.onResume(this);
    }

    //GET PRICE
    public float getProductPrice(String item_id) {
        // Prices come from this fixed table and are not queried from the store. An unknown id or a
        // null id returns 0.0. The null check is needed because a switch on a null String throws.
        float return_price = 0.00f;

        if (item_id == null) {
            return return_price;
        }

        switch (item_id) {
            // The two groups iap_1–iap_6 and iap_7–iap_12 use the same six tiers: for example,
            // iap_2 and iap_8 both return 4.99.
            case "iap_1":
                return_price = 0.99f;
                break;
            case "iap_2":
                return_price = 4.99f;
                break;
            case "iap_3":
                return_price = 9.99f;
                break;
            case "iap_4":
                return_price = 19.99f;
                break;
            case "iap_5":
                return_price = 49.99f;
                break;
            case "iap_6":
                return_price = 99.99f;
                break;
            case "iap_7":
                return_price = 0.99f;
                break;
            case "iap_8":
                return_price = 4.99f;
                break;
            case "iap_9":
                return_price = 9.99f;
                break;
            case "iap_10":
                return_price = 19.99f;
                break;
            case "iap_11":
                return_price = 49.99f;
                break;
            case "iap_12":
                return_price = 99.99f;
                break;
        }

        return return_price;
    }

}
