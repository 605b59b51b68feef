// Alibaba trade SDK stand-in: it opens the page and answers unpaid unless a test sets tradeResult.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import java.util.Map;

public class AlibcTrade {
  public static AlibcTradeResult tradeResult;

  public static void openByUrl(Activity activity, String identity, String url, Object webView,
      Object webViewClient, Object webChromeClient, AlibcShowParams showParams,
      AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .putExtra("pid", taokeParams == null ? null : taokeParams.pid));
    // Answers synchronously, before openByUrl returns. The SDK answers only after the user
    // finishes on its page.
    if (tradeResult == null) {
      callback.onFailure(-1, "not paid");
    } else {
      callback.onTradeSuccess(tradeResult);
    }
  }
}
