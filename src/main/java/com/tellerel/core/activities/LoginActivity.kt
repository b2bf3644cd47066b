/*
 * Logs the user in from the two text fields. The button reads them at click time, and login
 * refuses an empty one with a toast. A successful reply stores the returned uid, the name and the
 * password in AppSettings, then closes the screen.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.tellerel.core.R
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.repository.data
import org.jetbrains.anko.toast

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val etUserName = findViewById<EditText>(R.id.etUserName)
        val etPassword = findViewById<EditText>(R.id.etPassword)
        findViewById<Button>(R.id.btLogin).setOnClickListener {
            login(etUserName.text.toString(), etPassword.text.toString())
        }
    }

    private fun login(userName: String, passwd: String) {
        // Only empty strings are refused, so a field of spaces goes on to the server.
        if (userName.isEmpty() || passwd.isEmpty()) {
            toast("请输入用户名和密码")
            return
        }
        // loadDeviceId first: it sets the value sign mixes in
        val t = loadDeviceId().toLong()
        val sign = sign(userName, passwd)
        createRetrofitDao().login(ApiConfig.BASEURL + UrlPaths.login, userName, passwd, t, sign)
            .data({ uid ->
                AppSettings.uid = uid
                AppSettings.username = userName
                AppSettings.password = passwd
                finish()
            }, { toast(it) })
    }
}
