/*
 * Runnable that replays one pending event against its owning app-instance state: run calls
 * prepareEvent on the event and then handleEvent with the stored timestamp and forced flag.
 */
package app.ads4;

import java.util.Objects;

public final class DelayedEventTask implements Runnable {
	public final int kind;
	public final long timestamp;
	public final PendingEvent event;
	public final boolean forced;
	public final AppInstanceState owner;

	/**
	 * Every kind value, unknown ones included, stores the same fields; a null owner throws here
	 * rather than later inside run.
	 */
	public DelayedEventTask(AppInstanceState owner, PendingEvent event, long timestamp, boolean forced, int kind) {
		this.kind = kind;
		switch (kind) {
			default:
			case 1:
			case 0:
				this.event = event;
				this.timestamp = timestamp;
				this.forced = forced;
				this.owner = Objects.requireNonNull(owner);
				break;
		}
	}

	@Override
	public final void run() {
		// Both branches are identical, so kind only selects a label and never changes what runs.
		switch (this.kind) {
			default:
			case 1:
				PendingEvent event1 = this.event;
				AppInstanceState app1 = this.owner;
				app1.prepareEvent(event1);
				app1.handleEvent(event1, this.timestamp, this.forced);
				break;
			case 0:
				PendingEvent event0 = this.event;
				AppInstanceState app0 = this.owner;
				app0.prepareEvent(event0);
				app0.handleEvent(event0, this.timestamp, this.forced);
				break;
		}
	}
}
