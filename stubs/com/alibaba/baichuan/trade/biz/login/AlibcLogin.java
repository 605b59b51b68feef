// Alibaba login stand-in: with no account service, the login screen's result makes the session.
package com.alibaba.baichuan.trade.biz.login;

import android.app.Activity;
import android.content.Intent;
import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
  private static final AlibcLogin instance = new AlibcLogin();
  private AlibcLoginCallback waiting;
  private Session session;

  public static AlibcLogin getInstance() {
    return instance;
  }

  public void showLogin(AlibcLoginCallback callback) {
    // Only keeps the callback and opens no login screen, unlike the SDK. A test must feed the
    // result to onLoginResult itself.
    waiting = callback;
  }

  public void onLoginResult(int resultCode, Intent data) {
    AlibcLoginCallback callback = waiting;
    if (callback == null) {
      return;
    }
    waiting = null;
    if (resultCode != Activity.RESULT_OK || data == null) {
      callback.onFailure(resultCode, "login failed");
      return;
    }
    session = new Session(data);
    callback.onSuccess(resultCode, "login success", session.openId);
  }

  public boolean isLogin() {
    return session != null;
  }

  public Session getSession() {
    return session;
  }

  public void logout(AlibcLoginCallback callback) {
    if (session == null) {
      callback.onFailure(-1, "not login");
      return;
    }
    session = null;
    callback.onSuccess(0, "logout success", null);
  }
}
