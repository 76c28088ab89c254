/*
 * Shows a dialog with a message, an optional title and up to two action buttons. Only the nested
 * Builder can create it, because the constructor is private. The Builder gathers the content,
 * title, theme and actions, and build rejects more than two actions before handing its fields to
 * the dialog. When the dialog is created it inflates its layout, looks up its views and picks a
 * button layout from the number of actions. Each button press runs that action's callback and then
 * dismisses the dialog.
 */
package com.ralmefen.ui.component.hud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmefen.ui.component.R;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public final class Hud extends Dialog {

  private List<HudAction> actionList;
  private TextView titleView, firstAction, secondAction, singleAction;
  private TextView contentView;
  private LinearLayout hudBackground;
  private LinearLayout oneAction;
  private LinearLayout twoActions;
  private String title;
  private String content;

  private Hud(final Builder builder) {
    super(builder.context, builder.theme);
    this.title = builder.title;
    this.content = builder.content;
    this.actionList = builder.actions;
    HudUtil.Companion.setTransparentBackground(getWindow(), getContext());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_hud);
    setViews();
    init();
  }

  private void init() {
    setTitle();
    contentView.setText(content);
    // With no actions only the single-button row remains, labelled with the ok string, and
    // pressing it just closes the dialog.
    if (actionList.size() == 0) {
      twoActions.setVisibility(View.GONE);
      setDefaultButton();
    } else if (actionList.size() == 1) {
      twoActions.setVisibility(View.GONE);
      setButton(singleAction, actionList.get(0));
    } else {
      oneAction.setVisibility(View.GONE);
      hudBackground.setBackgroundResource(R.drawable.wizard_hud_2);
      setButton(firstAction, actionList.get(0));
      setButton(secondAction, actionList.get(1));
    }
  }

  private void setDefaultButton() {
    singleAction.setText(R.string.ok);
    singleAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The callback runs before dismiss, so it executes while the dialog is still showing.
   */
  private void setButton(final TextView button, final HudAction action) {
    button.setText(action.getButtonName());
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        action.getActionCallback().onClicked();
        dismiss();
      }
    });
  }

  /**
   * A null or empty title sets the title view to GONE, so it takes no space in the layout.
   */
  private void setTitle() {
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }
  }

  /**
   * Must run after setContentView, because the lookups search the inflated layout; init relies on
   * every one of these fields being set.
   */
  private void setViews() {
    titleView = (TextView) findViewById(R.id.title);
    contentView = (TextView) findViewById(R.id.content);
    hudBackground = (LinearLayout) findViewById(R.id.hudBackground);
    oneAction = (LinearLayout) findViewById(R.id.oneAction);
    twoActions = (LinearLayout) findViewById(R.id.twoActions);
    singleAction = (TextView) findViewById(R.id.singleAction);
    firstAction = (TextView) findViewById(R.id.firstAction);
    secondAction = (TextView) findViewById(R.id.secondAction);
  }

  public static class Builder {
    private final List<HudAction> actions = new ArrayList<>();
    private final Context context;
    private final String content;
    public final int theme;
    private String title;

    /**
     * The resource id is resolved to text at once, so the Builder keeps only the string.
     */
    public Builder(final Context context, final int theme, final int content) {
      this.content = context.getResources().getString(content);
      this.context = context;
      this.theme = theme;
    }

    public Builder(final Context context, final int theme, final String content) {
      this.content = content;
      this.context = context;
      this.theme = theme;
    }

    /**
     * HudException is checked, but SneakyThrows lets build throw it without a throws clause. For
     * example, three addAction calls make build throw, while zero, one or two succeed.
     */
    @SneakyThrows
    public Hud build() {
      if (actions.size() > 2) {
        throw new HudException("Too many actions, limit is 2");
      } else {
        return new Hud(this);
      }
    }

    public Builder setTitle(final String title) {
      this.title = title;
      return this;
    }

    public Builder setTitle(final int title) {
      this.title = context.getResources().getString(title);
      return this;
    }

    public Builder addAction(final HudAction action) {
      actions.add(action);
      return this;
    }
  }
}
