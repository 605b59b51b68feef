// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
  void onSuccess();

  void onFailure(int code, String msg);
}
