package com.tellerel.core.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

open class BaseActivity : AppCompatActivity() {
    /** Shows a screen that is one vertical list of the adapter's rows. */
    protected fun <A : RecyclerView.Adapter<*>> showList(adapter: A): A {
        setContentView(R.layout.activity_list)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        return adapter
    }
}
