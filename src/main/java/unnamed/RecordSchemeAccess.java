// Tag type that the constructor of RecordSchemeFactory takes (and ignores); it holds nothing.
package unnamed;

public class RecordSchemeAccess {
}
