/*
 * Shared base of the screens: showList gives a screen one vertical RecyclerView, and loadPages
 * follows a paged reply page by page, showing any failure as a toast.
 */
package com.tellerel.core.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.beans.Codes
import com.tellerel.core.repository.page
import org.jetbrains.anko.toast
import retrofit2.Call

open class BaseActivity : AppCompatActivity() {
    /** Shows a screen that is one vertical list of the adapter's rows. */
    protected fun <A : RecyclerView.Adapter<*>> showList(adapter: A): A {
        setContentView(R.layout.activity_list)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        return adapter
    }

    /** Asks for page p, hands its rows on, then asks for the next page (the reply's p) up to max_p. */
    protected fun <T> loadPages(p: Int, call: (Int) -> Call<Codes<T>>, onPage: (List<T>) -> Unit) {
        // Each page's rows reach onPage before the next request goes out, so rows arrive in page
        // order. Example: starting at 1 with max_p 3, replies naming next 2, 3 and 4 fetch pages
        // 1, 2 and 3, then stop as 4 > 3.
        call(p).page({ list, next, maxP ->
            onPage(list)
            // A failed page is toasted and ends the chain, and rows already passed on stay.
            if (next <= maxP) loadPages(next, call, onPage)
        }, { toast(it) })
    }
}
