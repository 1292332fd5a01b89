/*
 * Immutable holder of four int values for the play, pause, previous and next controls, with value
 * equality. equals compares all four fields. hashCode folds them with HashCombiner using 31, with
 * play innermost and next added last. toString renders "ControllerRes(play=…, pause=…, previous=…,
 * next=…)", and HashCombiner.finish appends next and the closing text.
 */
package app.media.controls;

import app.compose.draw.HashCombiner;

public final class MediaControlIcons {

	public final int next;
	public final int pause;
	public final int play;
	public final int previous;

	public MediaControlIcons(int play, int pause, int previous, int next) {
		this.play = play;
		this.pause = pause;
		this.previous = previous;
		this.next = next;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof MediaControlIcons)) {
				return false;
			}
			MediaControlIcons obj = (MediaControlIcons) other;
			if (play != obj.play || pause != obj.pause || previous != obj.previous || next != obj.next) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the same four fields as equals, so instances that are equal always produce the same
		// hash.
		return Integer.hashCode(next) + HashCombiner.combine(previous, HashCombiner.combine(pause, Integer.hashCode(play) * 31, 31), 31);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ControllerRes(play=");
		builder.append(play);
		builder.append(", pause=");
		builder.append(pause);
		builder.append(", previous=");
		builder.append(previous);
		builder.append(", next=");
		return HashCombiner.finish(next, ")", builder);
	}
}
