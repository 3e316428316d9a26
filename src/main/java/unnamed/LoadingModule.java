package unnamed;

/**
 * The loading screen shown between two base scenes. GameManager initialises it, runs and paints
 * it until getLoadingState() reports 4 (done) and then calls release().
 */
public abstract class LoadingModule extends Scene {
	/** 2 while loading, 4 when done */
	protected byte B_state;

	public abstract byte getLoadingState();

	public abstract byte release();
}
