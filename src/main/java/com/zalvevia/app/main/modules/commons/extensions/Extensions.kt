/*
 * Small Kotlin helpers. They start an activity with a Bundle built in place, let += add to a
 * CompositeDisposable, and give an EditText a text callback that uses only the after-change event.
 */
package com.zalvevia.app.main.modules.commons.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Starts activityClass, with the extras that the lambda puts into a new Bundle.
 */
fun <T : Activity> Activity.openActivity(activityClass: Class<T>, extras: Bundle.() -> Unit = {}) {
    val intent = Intent(this, activityClass)
    // With the default empty lambda, the intent still gets an empty Bundle of extras.
    intent.putExtras(Bundle().apply(extras))
    startActivity(intent)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Calls back with the whole text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable becomes the string "null", since Kotlin's toString on null gives
            // that.
            afterTextChanged.invoke(editable.toString())
        }
    })
}
