// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
  TYPECART, TYPEPAY
}
