/*
 * Shows an update prompt built from the UpdateInfo in the launching intent and acts on the user's
 * choice. Tapping update opens the app-store page when some app can handle it and the stored
 * test_market value is 0. Otherwise it requests a permission through PermissionsHelper. For a
 * mandatory update it then downloads the APK itself on a worker thread; for an optional one it
 * hands the info to UpdateService and finishes. Whether the update is mandatory is read lazily
 * from info, and it also decides whether the progress dialog, the back key and a tap outside can
 * close the screen, and whether onDestroy posts an UpdateEvent.
 */
package com.obtavel.android.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.editor.dialog.PostDialog
import com.obtavel.android.login.stat.MmkvStore
import com.obtavel.android.renew.ui.MainActivity
import com.obtavel.android.statistics.EventReporter
import lib.permission.core.PermissionCallback
import com.obtavel.permissions.util.PermissionsHelper
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class UpdateInstallTipDialogV2 : AppCompatActivity(), View.OnClickListener {

    /**
     * Read lazily on first use, so the launching intent must carry an UpdateInfo under the
     * updateInfo key or this cast fails.
     */
    private val info by lazy { intent.getSerializableExtra("updateInfo") as UpdateInfo }
    private val aboutUsPage by lazy { intent.getBooleanExtra("aboutUsPage", false) }
    private val isMustUpdate by lazy { info.mustUpdate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_install_tip_v2)
        findViews()
    }

    /**
     * The elvis binds looser than +, so the fallback is the whole cacheDir path plus /zolapp/,
     * used only when Util.getSdPath() returns null.
     */
    private val packageSaveDir: String by lazy {
        Util.getSdPath() ?: cacheDir.path + "/zolapp/"
    }

    /**
     * The progress dialog for the in-activity download, which the user cannot cancel during a
     * mandatory update.
     */
    val loading by lazy {
        PostDialog(this).apply {
            setMessage("下载中，请稍后")
            setCancelable(!isMustUpdate)
        }
    }

    /**
     * Copies url into packageSaveDir on a new thread as fileName.bak and renames it to
     * fileName.apk only after the whole body is read, so an interrupted download leaves just the
     * .bak file; installApk then runs on the UI thread.
     */
    private fun downloadApk(url: String, fileName: String) {
        showLog("开始下载！！！")
        loading.show()

        Thread {
            val tmpName = fileName + ".bak"
            val apkName = fileName + ".apk"

            var connection: HttpURLConnection? = null
            try {
                val mURL = URL(url)
                val conn = mURL.openConnection() as HttpURLConnection
                connection = conn
                // Asks the server for an unencoded body, so the bytes written match the logged
                // content length.
                conn.setRequestProperty("Accept-Encoding", "identity")

                conn.connect()
                val tmpFile = File(packageSaveDir, tmpName)

                // 获取下载文件的inputStream
                val inStream = conn.inputStream

                // contentLengthLong exists only from API 24, and older devices get the int form;
                // either one is -1 when the server sends no length.
                val mFileLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    conn.contentLengthLong
                } else {
                    conn.contentLength.toLong()
                }
                AppLogger.logProgress("文件长度为$mFileLength....")

                val file = File(packageSaveDir)
                if (!file.exists()) {
                    file.mkdirs()
                }

                // Removes a .bak left by an earlier attempt so createNewFile can succeed; if
                // createNewFile still returns false, nothing is written and the thread ends after
                // the finally block.
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }

                if (tmpFile.createNewFile()) {
                    val fs = FileOutputStream(tmpFile)
                    inStream.use { fs.use {
                    // Reads 512 bytes at a time until read returns -1 at the end of the stream.
                    val buffer = ByteArray(512)
                    var ch = inStream.read(buffer)
                    while (ch != -1) {
                        fs.write(buffer, 0, ch)
                        ch = inStream.read(buffer)
                    }
                    fs.flush()
                    fs.close()
                    inStream.close()
                    } }
                    AppLogger.logProgress("下载成功，重命名....")

                    val mApkFile = File(packageSaveDir, apkName)
                    tmpFile.renameTo(mApkFile)
                    AppLogger.logProgress("下载结束了....")
                    runOnUiThread {
                        loading.dismiss()
                        UpdateAndInstall.installApk(this@UpdateInstallTipDialogV2, mApkFile.path)
                    }
                    // Ends the thread here; the finally block still runs and disconnects.
                    return@Thread
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()

            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(this@UpdateInstallTipDialogV2, "下载失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
                }
            } finally {
                connection?.disconnect()
                loading.dismiss()
            }

        }.start()
    }

    /**
     * Passes the download to UpdateService. From API 26 it must be started as a foreground
     * service, which UpdateService's onCreate backs with startForeground; this screen then closes.
     */
    private fun downloadNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, UpdateService::class.java)
            intent.putExtra("updateInfo", info)
            startForegroundService(intent)
        } else {
            val intent = Intent(this, UpdateService::class.java)
            intent.putExtra("updateInfo", info)
            startService(intent)
        }
        finish()
    }

    /**
     * For a mandatory update the cancel button's label is replaced, and every view bound here
     * routes its clicks to onClick.
     */
    private fun findViews() {
        findViewById<TextView>(R.id.update_content)?.apply {
            text = info.versionDesc
        }
        findViewById<TextView>(R.id.btn_cancel)?.apply {
            if (info.mustUpdate()) {
                text = "直接退出"
            }
        }?.setOnClickListener(this)
        findViewById<TextView>(R.id.btn_update)?.setOnClickListener(this)
        findViewById<View>(R.id.fl_parent)?.setOnClickListener(this)
        findViewById<View>(R.id.rl_update_container)?.setOnClickListener(this)
    }

    /**
     * The store intent is used only when it resolves and test_market is 0; otherwise any old APK
     * with the same name is deleted before the permission request.
     */
    private fun openMarket() {
        val uri = Uri.parse("market://details?id=$packageName")
        val marketIntent = Intent(Intent.ACTION_VIEW, uri)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (marketIntent.resolveActivity(packageManager) != null &&
            MmkvStore.getInt("test_market") == 0
        ) {
            startActivity(marketIntent)
        } else {

            // 开始下载处理
            val fileName = "zolapk_${info.versionName.hashCode()}"

            val f = File(packageSaveDir, "$fileName.apk")
            if (f.exists()) {
                f.delete()
            }

            val permissionsUtil = PermissionsHelper(this)
            try {
                permissionsUtil.setPermissionCallback(object : PermissionCallback {
                    override fun permissionSuccessful(permission: String) {
                        if (isMustUpdate) {
                            downloadApk(info.versionUrl, fileName)
                        } else {
                            downloadNotify()
                        }

                        // Reached only once the permission is granted; on denial permissionFail
                        // does nothing, so the screen stays open.
                        permissionsUtil.release()
                    }

                    override fun permissionFail(permission: String) {}
                })
                permissionsUtil.requestPermission()
            } catch (e: Exception) {

            }
        }
    }

    private fun showLog(message: String) {
        AppLogger.logMessage("info -- $message")
    }

    /**
     * Back is ignored for a mandatory update, so the cancel button is the only direct way to close
     * the screen.
     */
    override fun onBackPressed() {
        if (!isMustUpdate) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        showLog("onDestroy()")
        super.onDestroy()
        // Posted whenever a mandatory-update screen is destroyed, whichever path closed it.
        if (isMustUpdate) {
            EventBus.getDefault().post(MainActivity.UpdateEvent())
        }
    }

    override fun onPause() {
        super.onPause()
        showLog("onPause()")
    }

    override fun onRestart() {
        super.onRestart()
        showLog("onRestart()")
    }

    override fun onResume() {
        super.onResume()
        showLog("onResume()")
    }

    override fun onStart() {
        super.onStart()
        showLog("onStart()")
    }

    override fun onStop() {
        super.onStop()
        showLog("onStop()")
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_cancel -> {
                if (isMustUpdate) {
                    EventReporter.report(this, "Keji_Event_Update_PageFunction", "直接退出按钮")
                } else {
                    EventReporter.report(this, "Keji_Event_Update_PageFunction", "以后再说按钮")
                }
                // Finishes 200 ms after the event report rather than at once.
                Handler().postDelayed({
                    this.finish()
                }, 200)
            }
            R.id.btn_update -> {
                openMarket()
                EventReporter.report(this, "Keji_Event_Update_PageFunction", "立即更新按钮")
            }
            // Only an optional update closes on a tap of the outer frame. rl_update_container
            // shares this listener but falls into the empty else branch, so taps on the dialog
            // body are consumed there and do not close it.
            R.id.fl_parent -> {
                if (!isMustUpdate) this.finish()
            }
            else -> {
            }
        }
    }
}
