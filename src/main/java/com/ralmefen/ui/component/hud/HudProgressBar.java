/*
 * A dialog that shows the progress-bar layout once it is created. The constructor makes it
 * non-cancelable, so neither the back key nor a touch outside closes it, and the code that shows
 * it must dismiss it.
 */
package com.ralmefen.ui.component.hud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.ralmefen.ui.component.R;

public class HudProgressBar extends Dialog {

  public HudProgressBar(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    HudUtil.Companion.setTransparentBackground(getWindow(), getContext());
    setCancelable(false);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_hud_progressbar);
  }
}
