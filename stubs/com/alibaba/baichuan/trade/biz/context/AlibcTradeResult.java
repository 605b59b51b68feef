// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {
  public AlibcResultType resultType;
  public PayResult payResult;

  public static class PayResult {
    public List<String> paySuccessOrders;
  }
}
