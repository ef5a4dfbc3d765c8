package unnamed;

/**
 * States of the capture screen's decoding.
 * 
 */
public enum PreviewState
{
	/**
	 * PREVIEW is decoding in progress, SUCCESS is a result found, DONE is finished.
	 */
	PREVIEW,

	SUCCESS,

	DONE
}
