/*
 * Carries an InputField's text, input type and password flag through saved instance state by
 * writing them to a Parcel after the parent's state. The framework rebuilds it through CREATOR,
 * which calls the Parcel constructor.
 */
package com.ralmefen.ui.component.input;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

public class InputFieldState extends View.BaseSavedState {

  private static final String EMPTY_STRING = "";
  private String text;
  private boolean password;
  private int inputType;

  public InputFieldState(Parcelable superState) {
    super(superState);
  }

  /**
   * Reads must mirror writeToParcel: the string first, then the int, then the password flag.
   */
  public InputFieldState(Parcel in) {
    super(in);
    text = in.readString();
    inputType = in.readInt();
    password = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeString(text);
    out.writeInt(inputType);
    // The boolean is stored as one byte, 1 for true and 0 for false, and read back as true for any
    // non-zero byte.
    out.writeByte((byte) (password ? 1 : 0));
  }

  public boolean isPassword() {
    return password;
  }

  public void setPassword(boolean password) {
    this.password = password;
  }

  @NonNull public String getText() {
    // A null or empty text comes back as the empty string, so callers never receive null.
    return TextUtils.isEmpty(text) ? EMPTY_STRING : text;
  }

  public void setText(@Nullable String text) {
    this.text = text;
  }

  public int getInputType() {
    return inputType;
  }

  public void setInputType(int inputType) {
    this.inputType = inputType;
  }

  public static final Creator<InputFieldState> CREATOR = new Creator<InputFieldState>() {

    public InputFieldState createFromParcel(Parcel in) {
      return new InputFieldState(in);
    }

    public InputFieldState[] newArray(int size) {
      return new InputFieldState[size];
    }
  };
}
