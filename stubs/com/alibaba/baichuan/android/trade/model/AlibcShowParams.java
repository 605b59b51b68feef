// Alibaba trade SDK stand-in.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
}
