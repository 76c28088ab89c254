/*
 * Keeps a button disabled until every given InputField holds text; one variant also waits for a
 * checkbox to be checked. A single TextWatcher is shared by all the fields, and on every edit it
 * checks each field again. The button is disabled as soon as the helper is attached, whatever the
 * fields already contain, until the next edit.
 */
package com.ralmefen.ui.component.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class InputFieldHelper {

  public void setInactiveButton(final Button button, final InputField... fields) {
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isAnyEditTextEmpty(fields)) {
          button.setEnabled(false);
        } else {
          button.setEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    setButtonAndInputFields(button, watcher, fields);
  }

  /**
   * A checkbox change updates the button only while every field has text; with an empty field the
   * button stays disabled. Setting this listener replaces any checked-change listener the checkbox
   * already had.
   */
  public void setInactiveButton(final Button button, final CheckBox checkBox,
      final InputField... fields) {
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isAnyEditTextEmpty(fields)) {
          button.setEnabled(false);
        } else {
          button.setEnabled(checkBox.isChecked());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isAnyEditTextEmpty(fields)) {
          button.setEnabled(isChecked);
        }
      }
    });
    setButtonAndInputFields(button, watcher, fields);
  }

  private void setButtonAndInputFields(Button button, TextWatcher watcher,
      InputField[] fields) {
    button.setEnabled(false);
    for (InputField field : fields) {
      field.addTextChangedListener(watcher);
    }
  }

  /**
   * Stops at the first empty field; for example, the texts "ab" and "" give true. With no fields
   * it returns false.
   */
  private boolean isAnyEditTextEmpty(InputField... fields) {
    for (final InputField field : fields) {
      boolean isEmpty = field.getText().length() == 0;

      if (isEmpty) {
        return true;
      }
    }
    return false;
  }
}
