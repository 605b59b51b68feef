// Alibaba trade SDK stand-in.
package com.ali.auth.third.ui.context;

import android.content.Intent;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

public class CallbackContext {
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    AlibcLogin.getInstance().onLoginResult(resultCode, data);
  }
}
