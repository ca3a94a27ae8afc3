/*
 * Serves as the base screen for the file picker. It applies the theme and orientation from
 * PickerManager, sets the toolbar up as the action bar with Up enabled, and then calls the
 * subclass hook to set up its views.
 */
package com.fenlelix.chat.filepicker

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.fenlelix.chat.R

abstract class BaseFilePickerActivity : AppCompatActivity() {

    /**
     * The theme is set before setContentView so that the layout is inflated with it, and initView
     * runs only after the views and toolbar exist.
     */
    protected fun onCreate(savedInstanceState: Bundle?, layout: Int) {
        super.onCreate(savedInstanceState)
        setTheme(PickerManager.theme)
        setContentView(layout)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestedOrientation = PickerManager.orientation
        initView()
    }

    protected abstract fun initView()
}
