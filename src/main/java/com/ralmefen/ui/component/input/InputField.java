/*
 * Wraps an EditText and an ImageView action button in one view, configured from XML attributes.
 * The action button appears only while the field has focus and holds text. For a password field it
 * toggles the text between masked and plain; otherwise it clears the text. An error set through
 * setError(int) is cleared by the next text change, which calls setNormalState. Text, input type
 * and the password flag survive view recreation through InputFieldState.
 */
package com.ralmefen.ui.component.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralmefen.ui.component.R;

public class InputField extends FrameLayout {

  private EditText input;
  private ImageView actionButton;
  /**
   * These are read from XML only in the two-argument constructor; the other constructors leave all
   * three false.
   */
  private boolean isPassword, showTextHints, numbersOnly;
  private boolean isPasswordHidden = true;
  private boolean isActive = false;
  private boolean isErrored = false;

  private int removeIcon = R.drawable.wizard_remove_icon;
  private int showIcon = R.drawable.wizard_show_icon;
  private int hideIcon = R.drawable.wizard_hide_icon;
  /**
   * Holds the resource id of the hint text, or 0 when none is given.
   */
  private int hintText;

  public InputField(Context context) {
    super(context);
    init();
  }

  public InputField(Context context, AttributeSet attrs) {
    super(context, attrs);
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputField, 0, 0);

    removeIcon = a.getResourceId(R.styleable.InputField_removeIcon, R.drawable.wizard_remove_icon);
    showIcon = a.getResourceId(R.styleable.InputField_showIcon, R.drawable.wizard_show_icon);
    hideIcon = a.getResourceId(R.styleable.InputField_hideIcon, R.drawable.wizard_hide_icon);
    isPassword = a.getBoolean(R.styleable.InputField_isPassword, false);
    showTextHints = a.getBoolean(R.styleable.InputField_showTextHints, false);
    numbersOnly = a.getBoolean(R.styleable.InputField_numbersOnly, false);
    hintText = a.getResourceId(R.styleable.InputField_hintText, 0);

    // recycle must come after every read from the array, and init must come after that, because
    // init and setView use the values just read.
    a.recycle();
    init();
  }

  public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View root = inflate(getContext(), R.layout.view_input_field, this);
    input = (EditText) root.findViewById(R.id.ralmefenFieldEditText);
    actionButton = (ImageView) root.findViewById(R.id.ralmefenFieldButton);
    setView();
    setButtonAction();
    // 0 means no hint resource was given
    if (hintText != 0) {
      input.setHint(getResources().getText(hintText));
    }
    input.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Runs on every edit, including setText calls, so clearing or restoring text also updates
      // the button and drops an error set by setError(int).
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        showHideButton();
        if (isErrored) {
          setNormalState();
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  private void setView() {
    // The button starts hidden, and showHideButton reveals it once the field is focused and
    // non-empty.
    actionButton.setVisibility(GONE);
    if (isPassword) {
      actionButton.setImageResource(showIcon);
      input.setTransformationMethod(new PasswordTransformationMethod());
    } else {
      actionButton.setImageResource(removeIcon);
    }

    input.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        isActive = hasFocus;
        setCursor(hasFocus);
        showHideButton();
      }
    });

    input.setInputType(resolveInputType());
  }

  /**
   * The flags are checked in a fixed order: showTextHints wins over isPassword, which wins over
   * numbersOnly. For example, with showTextHints and isPassword both true the field gets the
   * email-address text type, while setView still masks the text because isPassword is true.
   */
  private int resolveInputType() {
    return showTextHints ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT
        : isPassword ? InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT
            : numbersOnly ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT;
  }

  /**
   * When the field gains focus and holds text, the cursor goes to the end. When it loses focus,
   * the cursor goes to the start, even right after being moved to the end. An empty field that
   * gains focus is left alone.
   */
  private void setCursor(boolean hasFocus) {
    if (!TextUtils.isEmpty(input.getText())) {
      setCursorPosition(Position.END);
    }
    if (!hasFocus) {
      setCursorPosition(Position.BEGINNING);
    }
  }

  private void setCursorPosition(Position position) {
    switch (position) {
      case BEGINNING:
        input.setSelection(0);
        break;
      case END:
        input.setSelection(input.getText().length());
        break;
    }
  }

  /**
   * Both conditions are needed: the button shows only when the field is focused and holds text,
   * and losing focus or emptying the field hides it.
   */
  private void showHideButton() {
    if (isActive && !TextUtils.isEmpty(input.getText())) {
      actionButton.setVisibility(VISIBLE);
    } else {
      actionButton.setVisibility(GONE);
    }
  }

  private void setButtonAction() {
    actionButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // For a password field the button only toggles masking and never clears the text.
        if (isPassword) showOrHidePassword();
        else input.setText("");
      }
    });
  }

  /**
   * A null transformation shows plain text. While the text is visible the button shows hideIcon,
   * and while it is masked the button shows showIcon. Both branches put the cursor back at the
   * end.
   */
  private void showOrHidePassword() {
    if (isPasswordHidden) {
      input.setTransformationMethod(null);
      isPasswordHidden = false;
      actionButton.setImageResource(hideIcon);
      setCursorPosition(Position.END);
    } else {
      input.setTransformationMethod(new PasswordTransformationMethod());
      isPasswordHidden = true;
      actionButton.setImageResource(showIcon);
      setCursorPosition(Position.END);
    }
  }

  public String getText() {
    return input.getText().toString();
  }

  public void setText(String text) {
    input.setText(text);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    input.addTextChangedListener(watcher);
  }

  public void removeTextChangedListener(TextWatcher watcher) {
    input.removeTextChangedListener(watcher);
  }

  /**
   * The error drawable's bounds are set to its intrinsic size because
   * EditText.setError(CharSequence, Drawable) needs a drawable whose bounds are already set.
   */
  public void setError(String error) {
    Drawable errorIcon = getResources().getDrawable(R.drawable.transparent_error_image);
    errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
    input.setError(error, errorIcon);
    input.setBackgroundResource(R.drawable.edit_text_error_background);
  }

  /**
   * Focus is requested first so the error appears on the focused field. Only this overload sets
   * isErrored, which lets the next text change call setNormalState.
   */
  public void setError(int errorId) {
    final String error = getContext().getResources().getString(errorId);
    input.requestFocus();
    setError(error);
    isErrored = true;
  }

  public void setNormalState() {
    input.setBackgroundResource(R.drawable.edit_text_background);
    input.setError(null);
    isErrored = false;
  }

  /**
   * Clears the error message but leaves the background and isErrored unchanged.
   */
  @Override public void clearFocus() {
    input.clearFocus();
    input.setError(null);
    super.clearFocus();
  }

  /**
   * The non-error background here is input_background, a different drawable from the
   * edit_text_background that setNormalState applies.
   */
  public void hintError(boolean shouldBeHintedWithError) {
    input.setBackgroundResource(
        shouldBeHintedWithError ? R.drawable.edit_text_error_background : R.drawable.input_background);
  }

  public void setHint(@StringRes int resId) {
    input.setHint(resId);
  }

  public void setHint(String text) {
    input.setHint(text);
  }

  public void setFilters(@NonNull InputFilter[] filters) {
    input.setFilters(filters);
  }

  /**
   * Saves the text, the EditText's current input type and the password flag together with the
   * parent view's state.
   */
  @Override public Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    final InputFieldState ss = new InputFieldState(superState);
    ss.setPassword(isPassword);
    ss.setText(input.getText().toString());
    ss.setInputType(input.getInputType());
    return ss;
  }

  /**
   * A state of any other type goes straight to the parent. Setting the text here fires the text
   * watcher, so the button's visibility follows the restored text.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof InputFieldState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    InputFieldState ss = (InputFieldState) state;
    super.onRestoreInstanceState(ss.getSuperState());

    isPassword = ss.isPassword();
    input.setText(ss.getText());
    input.setInputType(ss.getInputType());
  }

  private enum Position {BEGINNING, END}
}
