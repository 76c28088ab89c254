package com.ralmefen.intercom.extension

import android.text.InputFilter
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
