package com.garrerex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget12.WidgetManager

/**
 * The periodic widget update that the app schedules when it starts: every placed widget is drawn
 * again.
 */
class UpdateWidgetWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        WidgetManager.refreshAll()
        return Result.success()
    }
}
