package com.zoho.workerly.kiosk.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.zoho.workerly.kiosk.R

/**
 * The PIN keypad (layout m_keyboard). Its keys type into the field whose InputConnection is
 * handed in: digits are committed at the cursor, delete removes the selection or the character
 * before the cursor, enter sends the field's done action. Keys do nothing until a connection is
 * set.
 */
class MKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    private var inputConnection: InputConnection? = null

    private val digitKeys = mapOf(
        R.id.button_0 to "0", R.id.button_1 to "1", R.id.button_2 to "2", R.id.button_3 to "3",
        R.id.button_4 to "4", R.id.button_5 to "5", R.id.button_6 to "6", R.id.button_7 to "7",
        R.id.button_8 to "8", R.id.button_9 to "9"
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.m_keyboard, this, true)
        (digitKeys.keys + R.id.button_delete + R.id.button_enter).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }

    fun setInputConnection(ic: InputConnection) {
        inputConnection = ic
    }

    override fun onClick(view: View) {
        val ic = inputConnection ?: return
        when (view.id) {
            R.id.button_delete -> {
                if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                    ic.deleteSurroundingText(1, 0)
                } else {
                    ic.commitText(Constants.EMPTY, 1)
                }
            }
            R.id.button_enter -> ic.performEditorAction(EditorInfo.IME_ACTION_DONE)
            else -> digitKeys[view.id]?.let { ic.commitText(it, 1) }
        }
    }
}
