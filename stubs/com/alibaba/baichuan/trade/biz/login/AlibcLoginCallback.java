// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
  void onSuccess(int resultCode, String resultMsg, String loginResult);

  void onFailure(int code, String msg);
}
