// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
  public final String pid;

  public AlibcTaokeParams(String pid, String unionId, String subPid) {
    // unionId and subPid are ignored here, while the SDK class keeps them.
    this.pid = pid;
  }
}
