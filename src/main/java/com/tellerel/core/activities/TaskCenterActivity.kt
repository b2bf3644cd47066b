package com.tellerel.core.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.repository.page
import org.jetbrains.anko.toast

/**
 * The user's tasks, by name.
 */
class TaskCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_center)
        val adapter = TextListAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val t = loadDeviceId().toLong()
        val sign = sign(AppSettings.uid)
        createRetrofitDao().getTask(ApiConfig.BASEURL + UrlPaths.tasks, AppSettings.uid, t, sign)
            .page({ list, _, _ -> adapter.setList(list.map { it.name }) }, { toast(it) })
    }
}
