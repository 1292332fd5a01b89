/*
 * Builds ProcessInfo records for the running processes that share this app's uid and picks out the
 * one for the calling process. getCurrentProcessInfo uses getRunningProcessesForUid and falls back
 * to createProcessInfo when the activity manager does not list the current pid. The logging
 * helpers write under one fixed tag and filter by level through isLoggable.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import app.report.CurrentProcessInfo
import app.report.ProcessInfo
import app.report.ProcessInfoBuilder

internal class ProcessInfoUtils {

    /**
     * Builds a record that is never marked as the default process; importance is 0 unless the
     * caller passes one.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0
    ): ProcessInfo = ProcessInfoBuilder().apply {
        this.processName = processName
        this.pid = pid
        this.importance = importance
        isDefaultProcess = false
    }.build()

    /**
     * Lists the processes that are running under this application's uid.
     */
    fun getRunningProcessesForUid(context: Context): List<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result, which sends
        // getCurrentProcessInfo to its fallback.
        val processes = activityManager?.runningAppProcesses ?: emptyList()

        return processes
            .toMutableList()
            .filter { it.uid == myUid }
            .map {
                ProcessInfoBuilder().apply {
                    // One entry without a process name throws and aborts the whole list.
                    processName = it.processName ?: throw NullPointerException("Null processName")
                    pid = it.pid
                    importance = it.importance
                    // The default process is the one whose name equals the application's declared
                    // process name.
                    isDefaultProcess = (it.processName == myProcessName)
                }.build()
            }
    }

    fun getCurrentProcessInfo(context: Context): CurrentProcessInfo {
        val currentPid = Process.myPid()
        // The match is by pid alone.
        val myProcessInfo = getRunningProcessesForUid(context)
            .find { it.pid == currentPid }

        // Not listed by the activity manager: use the process name the platform reports.
        if (myProcessInfo == null) {
            val myProcessName =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName() ?: ""
                } else ""
            return createProcessInfo(myProcessName, currentPid)
        }
        return myProcessInfo
    }

    fun logDebug(text: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(/* tag = */ "FirebaseCrashlytics", /* msg = */ text, /* tr = */ null)
        }
    }

    fun logWarning(text: String?, ex: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w(/* tag = */ "FirebaseCrashlytics", /* msg = */ text, /* tr = */ ex)
        }
    }

    fun logVerbose(text: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(/* tag = */ "FirebaseCrashlytics", /* msg = */ text, /* tr = */ null)
        }
    }

    private fun isLoggable(level: Int): Boolean {
        // INFO and higher always pass, so warnings are always logged; DEBUG and VERBOSE pass only
        // when the tag is enabled at that level.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * The class has no fields, so the two instances behave the same.
     */
    companion object {
        val INSTANCE = ProcessInfoUtils()
        val SECONDARY_INSTANCE = ProcessInfoUtils()
    }
}
