/*
 * Base for components counted on the shared context: construction bumps componentCount, and
 * initialize runs the subclass hook at most once successfully.
 */
package app.ads4;

public abstract class ManagedComponent extends ComponentBase {

	public boolean initialized;

	public ManagedComponent(AdsContext ctx) {
		super(ctx);
		((AdsContext) this.state).componentCount++;
	}

	public final void checkInitialized() {
		if (!this.initialized) {
			throw new IllegalStateException("Not initialized");
		}
	}

	public abstract boolean onInitialize();

	public final void initialize() {
		if (this.initialized) {
			throw new IllegalStateException("Can't initialize twice");
		}
		// Only a false result marks the component initialized; after true, checkInitialized keeps
		// throwing and initialize may be called again.
		if (!this.onInitialize()) {
			AdsContext ctx = (AdsContext) this.state;
			ctx.initializedComponents.incrementAndGet();
			this.initialized = true;
		}
	}
}
