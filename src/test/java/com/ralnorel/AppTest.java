/*
 * Robolectric tests that start MainActivity, take the RNRnAlibc module from the application's
 * React context and drive it through the Alibaba stubs. Every module call gets one Callback that
 * records its arguments, and expect checks the latest record. Login results come back as activity
 * results, and the static AlibcTrade.tradeResult decides how a trade answers.
 */
package com.ralnorel;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.context.*;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.*;
import com.reactlibrary.RNRnAlibcModule;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Each Callback invocation appends its argument array here. JUnit creates a new test instance
   * for each test, so this list starts empty every time.
   */
  private final List<List<Object>> calls = new ArrayList<>();
  private final Callback callback = args -> calls.add(Arrays.asList(args));
  private MainActivity activity;
  private ReactApplicationContext context;
  private RNRnAlibcModule module;

  @Before
  public void setUp() throws Exception {
    // The module's static mRNAlibcSdkModule and the static AlibcLogin instance outlive a test. The
    // field is cleared before the activity builds a new context and module.
    Field shared = RNRnAlibcModule.class.getDeclaredField("mRNAlibcSdkModule");
    shared.setAccessible(true);
    shared.set(null, null);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    context = ((MainApplication) activity.getApplication()).getReactNativeHost().getCurrentReactContext();
    module = (RNRnAlibcModule) context.getNativeModule("RNRnAlibc");
    // Ends any session an earlier test left behind. Its answer stays in calls but is never
    // checked, because expect reads only the last entry.
    module.logout(callback);
  }

  private void expect(Object... args) {
    // Takes only the latest call, so a module call must come before each expect. With no calls
    // recorded, remove(-1) throws.
    List<Object> call = calls.remove(calls.size() - 1);
    // A ReadableMap is turned into its HashMap so that it equals the Map.of values the tests pass
    // in.
    call.replaceAll(arg -> arg instanceof ReadableMap ? ((ReadableMap) arg).toHashMap() : arg);
    assertEquals(Arrays.asList(args), call);
  }

  private void login(Intent data) {
    module.login(callback);
    // Null data is sent as RESULT_CANCELED, which is 0. The login stub forwards that code, which
    // gives the code 0 expected in the failure map.
    shadowOf(activity).callOnActivityResult(7, data == null ? RESULT_CANCELED : RESULT_OK, data);
  }

  private void login() {
    login(new Intent().putExtra("nick", "ann").putExtra("avatarUrl", "a")
        .putExtra("openId", "o").putExtra("openSid", "s"));
  }

  private void show(String type) {
    WritableMap options = Arguments.createMap(), payload = Arguments.createMap();
    payload.putString("url", "http://item/1");
    options.putString("type", type);
    options.putMap("payload", payload);
    module.show(options, callback);
  }

  @Test
  public void startShowsSplashAndRegistersModules() {
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());
    assertNotNull(splash.findViewById(R.id.launch_screen));
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals("quanbaibai", ((ReactRootView) content.getChildAt(0)).getJSModuleName());
    assertNotNull(context.getNativeModule("SplashScreen"));
  }

  @Test
  public void sharedInstanceIsTheRegisteredModule() {
    assertSame(module, RNRnAlibcModule.sharedInstance(context));
  }

  @Test
  public void initPassesPidToShow() {
    module.init("mm_1", false, callback);
    expect(null, "init success");
    show("url");
    Intent page = shadowOf(activity).getNextStartedActivity();
    // The AlibcTrade stub starts an ACTION_VIEW intent with the URL and the taoke pid. The pid
    // given to init therefore shows up as the "pid" extra.
    assertEquals("http://item/1", page.getDataString());
    assertEquals("mm_1", page.getStringExtra("pid"));
  }

  @Test
  public void loginAnswersUserOrError() {
    login();
    expect(null, Map.of("userNick", "ann", "avatarUrl", "a", "openId", "o", "isLogin", "true"));
    login(null);
    expect(Map.of("code", 0, "msg", "login failed"));
  }

  @Test
  public void isLoginFollowsSession() {
    module.isLogin(callback);
    expect(null, false);
    login();
    module.isLogin(callback);
    expect(null, true);
  }

  @Test
  public void getUserNeedsLogin() {
    module.getUser(callback);
    expect("not login");
    login();
    module.getUser(callback);
    expect(null, Map.of("nick", "ann", "avatarUrl", "a", "openId", "o", "openSid", "s"));
  }

  @Test
  public void logoutNeedsLogin() {
    module.logout(callback);
    expect("not login");
    login();
    module.logout(callback);
    expect(null, "logout success");
  }

  @Test
  public void showAnswersTradeResult() {
    show("url");
    expect("not paid");
    // Setting the static tradeResult makes the stub report success instead of the "not paid"
    // failure.
    AlibcTradeResult result = AlibcTrade.tradeResult = new AlibcTradeResult();
    result.resultType = AlibcResultType.TYPECART;
    show("url");
    expect(null, Map.of("type", "card"));
    result.resultType = AlibcResultType.TYPEPAY;
    result.payResult = new AlibcTradeResult.PayResult();
    result.payResult.paySuccessOrders = List.of("9", "10");
    show("url");
    // The order list arrives as its toString text, not as an array.
    expect(null, Map.of("type", "pay", "orders", "[9, 10]"));
    show("item");
    // Only type "url" is accepted here; "item" and a missing type both answer "invalid".
    expect("invalid");
    show(null);
    expect("invalid");
  }
}
