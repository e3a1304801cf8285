package com.evrizo.drawing.util

import android.app.Activity
import com.evrizo.drawing.App
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * Downloads a file into App's download folder.
 */
class FileDownloader {
    companion object {
        private val client = OkHttpClient()

        /**
         * Downloads the url off the main thread, keeping its file name; the callback runs on the
         * UI thread.
         */
        fun download(activity: Activity, url: String, callback: DownloadCallback) {
            thread {
                val file = File(App.getContext().getDownloadPath(), url.substringAfterLast('/'))
                val ok = try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (response.isSuccessful) file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        response.isSuccessful
                    }
                } catch (e: Exception) {
                    false
                }
                activity.runOnUiThread {
                    if (ok) callback.onSuccess(file.path) else callback.onFailure()
                }
            }
        }
    }
}
