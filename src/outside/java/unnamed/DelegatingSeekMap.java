/*
 * Forwards every seek query to a wrapped SeekIndex. isSeekable and isLive are final, while
 * subclasses may override getSeekPoints and getDurationUs to change those answers.
 */
package unnamed;

public abstract class DelegatingSeekMap implements SeekIndex {
	public final SeekIndex delegate;

	public DelegatingSeekMap(SeekIndex delegate) {
		this.delegate = delegate;
	}

	@Override
	public final boolean isSeekable() {
		return delegate.isSeekable();
	}

	@Override
	public final boolean isLive() {
		return delegate.isLive();
	}

	@Override
	public SeekPositions getSeekPoints(long timeUs) {
		return delegate.getSeekPoints(timeUs);
	}

	@Override
	public long getDurationUs() {
		return delegate.getDurationUs();
	}
}
