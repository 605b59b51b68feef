// Alibaba trade SDK stand-in.
package com.ali.auth.third.core.model;

import android.content.Intent;

public class Session {
  public final String nick, avatarUrl, openId, openSid;

  public Session(Intent data) {
    nick = data.getStringExtra("nick");
    avatarUrl = data.getStringExtra("avatarUrl");
    openId = data.getStringExtra("openId");
    openSid = data.getStringExtra("openSid");
  }
}
