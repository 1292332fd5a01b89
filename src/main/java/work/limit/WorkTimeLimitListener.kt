package work.limit

import app.widget.support.WorkSpecInfo
import app.work.WidgetSettings
import logging.Logger2
import processing.Processor
import workspecs.WorkSpecId

/**
 * При превышении лимита времени работы пишет в лог и останавливает её
 * через [Processor] с кодом причины -512.
 */
class WorkTimeLimitListener(
    val processor: Processor,
    val workSpecId: WorkSpecId,
) : WidgetSettings {

    companion object {
        val TAG = Logger2.tag("WrkTimeLimitExceededLstnr")
    }

    override fun onTimeLimitExceeded(workSpec: WorkSpecInfo) {
        Logger2.get().log(TAG, "WorkSpec time limit exceeded $workSpec" )
        // This stops the work for this listener's workSpecId, not an id taken from workSpec, with
        // reason code -512.
        processor.stopWork(workSpecId, -512)
    }
}
