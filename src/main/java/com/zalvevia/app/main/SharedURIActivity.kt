/*
 * An activity whose only work is setting the activity_shared_uri layout as its content view.
 */
package com.zalvevia.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvevia.app.R

class SharedURIActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shared_uri)


    }



}
