package com.ralmefen.intercom.extension

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

import com.ralmefen.intercom.R
import com.ralmefen.ui.component.input.InputField

/**
 * Appends a filter rather than replacing the existing ones, so repeated calls stack and the
 * smallest max wins.
 */
fun InputField.setMaxLength(max: Int) {
    val text: EditText = this
            .findViewById(R.id.ralmefenFieldEditText)
    text.apply {
        filters = filters.toMutableList().also { it.add(InputFilter.LengthFilter(max)) }.toTypedArray()
    }
}

/**
 * The field's text without leading and trailing whitespace; the field itself is left as it is.
 */
fun InputField.trim(): String = text.trim()

/**
 * Runs action with the field's whole text after every change.
 */
fun InputField.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = action(text)
    })
}
