/*
 * Exposes the Alibaba Baichuan trade and login SDK to JavaScript as a React Native native module.
 * Each method reports through a callback in error-first form: a null first argument means success
 * and the payload is second, otherwise the first argument is an error string or a code/msg map.
 * init stores the taoke params that show later passes along, so calling show before init sends
 * null params. The listener registered in the constructor hands activity results to the SDK's
 * CallbackContext so its auth flows can finish.
 */
package com.reactlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

public class RNRnAlibcModule extends ReactContextBaseJavaModule {

    private static final String TAG = "RNAlibcSdkModule";
    /**
     * Cached instance returned by sharedInstance; the constructor is public, so instances built
     * directly do not set it.
     */
    private static RNRnAlibcModule mRNAlibcSdkModule;
    /**
     * These three strings are sent as the first callback argument to report errors without a code.
     */
    private static final String NOT_LOGIN = "not login";
    private static final String INVALID_PARAM = "invalid";
    private static final String INVALID_TRADE_RESULT = "invalid trade result";

    private final ReactApplicationContext reactContext;
    /**
     * Stays null until init runs; show passes whatever value it holds at that moment.
     */
    private AlibcTaokeParams alibcTaokeParams = null;
    private AlibcShowParams alibcShowParams;
    private Map<String, String> exParams;

    public RNRnAlibcModule(ReactApplicationContext reactContext) {
        super(reactContext);

        this.reactContext = reactContext;
        // Field initializers run after super() and before this line, so mActivityEventListener is
        // already set when it is registered here.
        reactContext.addActivityEventListener(mActivityEventListener);

        alibcShowParams = new AlibcShowParams();
        exParams = new HashMap<>();
    }

    /**
     * Lazy and unsynchronized; once an instance exists, later calls return it and ignore the
     * context they pass.
     */
    public static RNRnAlibcModule sharedInstance(ReactApplicationContext reactApplicationContext) {
        if (mRNAlibcSdkModule == null) {
            return mRNAlibcSdkModule = new RNRnAlibcModule(reactApplicationContext);
        } else {
            return mRNAlibcSdkModule;
        }
    }

  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // Only the request code, result code and intent are passed on; the activity argument
            // is not used.
            CallbackContext.onActivityResult(requestCode, resultCode, data);
        }
    };

    @ReactMethod
    public void init(String pid, Boolean isDebug, final Callback callback) {
        // Only the pid is filled; the other two taoke fields are empty strings.
        alibcTaokeParams = new AlibcTaokeParams(pid, "", "");
        // The application context must be an Application for this cast; the callback fires once,
        // from whichever init outcome the SDK reports.
        AlibcTradeSDK.asyncInit((Application) reactContext.getApplicationContext(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                callback.invoke(null, "init success");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure answers with a map of the SDK's numeric code and message as the error
                // argument.
                WritableMap event = Arguments.createMap();
                event.putInt("code", code);
                event.putString("msg", msg);
                callback.invoke(event);
            }
        });
    }

    @ReactMethod
    public void login(final Callback callback) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int resultCode, String resultMsg, String loginResult) {
                // The session is read after success, so the user map reflects the account that
                // just logged in.
                Session session = AlibcLogin.getInstance().getSession();
                WritableMap user = Arguments.createMap();
                user.putString("userNick", session.nick);
                user.putString("avatarUrl", session.avatarUrl);
                user.putString("openId", session.openId);
                // The flag is the string "true", not a boolean.
                user.putString("isLogin", "true");

                callback.invoke(null, user);
            }

            @Override
            public void onFailure(int code, String msg) {
                WritableMap event = Arguments.createMap();
                event.putInt("code", code);
                event.putString("msg", msg);
                callback.invoke(event);
            }
        });
    }

    @ReactMethod
    public void isLogin(final Callback callback) {
        boolean isLogin = AlibcLogin.getInstance().isLogin();
        // The login state goes in the result slot as a boolean, so a logged-out user still gets a
        // null error.
        callback.invoke(null, isLogin);
    }

    @ReactMethod
    public void getUser(final Callback callback) {
        boolean isLogin = AlibcLogin.getInstance().isLogin();
        if (isLogin) {
            Session session = AlibcLogin.getInstance().getSession();
            WritableMap user = Arguments.createMap();
            // The nickname key here is "nick", while login returns it as "userNick"; this map also
            // adds openSid.
            user.putString("nick", session.nick);
            user.putString("avatarUrl", session.avatarUrl);
            user.putString("openId", session.openId);
            user.putString("openSid", session.openSid);
            callback.invoke(null, user);
        } else {
            // Logged-out callers get the NOT_LOGIN string as the error and no user map.
            callback.invoke(NOT_LOGIN);
        }
    }

    @ReactMethod
    public void logout(final Callback callback) {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int resultCode, String resultMsg, String loginResult) {
                callback.invoke(null, "logout success");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message is returned; the failure code is dropped.
                callback.invoke(msg);
            }
        });
    }

    @ReactMethod
    public void show(ReadableMap options, final Callback callback) {
        String openType = options.getString("type");
        // The payload map is read before the type is checked, so it is fetched even for types that
        // end as invalid.
        ReadableMap openDetail = options.getMap("payload");

        // Only "url" is handled; any other or missing type answers "invalid".
        switch (String.valueOf(openType)) {
            case "url":
                // For "url", the payload must hold a "url" string; it is opened in the current
                // activity with an empty title.
                String url = openDetail.getString("url");
                AlibcTrade.openByUrl(getCurrentActivity(), "", url,
                        null, new WebViewClient(), new WebChromeClient(),
                        alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                Log.v("ReactNative", TAG + ":onTradeSuccess");
                                // A cart result is reported to JavaScript with the type string
                                // "card".
                                if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
                                    WritableMap result = Arguments.createMap();
                                    result.putString("type", "card");
                                    callback.invoke(null, result);
                                    return;
                                }

                                if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
                                    WritableMap result = Arguments.createMap();
                                    result.putString("type", "pay");
                                    // Concatenating with an empty string sends the paid-order
                                    // value as its string form rather than as a structured value.
                                    result.putString("orders", "" + alibcTradeResult.payResult.paySuccessOrders);
                                    callback.invoke(null, result);
                                    return;
                                }

                                // Any trade success that is neither cart nor pay is reported as an
                                // error.
                                callback.invoke(INVALID_TRADE_RESULT);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                callback.invoke(msg);
                            }
                        });
                break;
            default:
                callback.invoke(INVALID_PARAM);
        }

    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name in NativeModules.
        return "RNRnAlibc";
    }
}
