package unnamed;

/**
 * Tag type that the constructor of RecordSchemeFactory takes (and ignores); it holds nothing.
 */
public class RecordSchemeAccess {
}
