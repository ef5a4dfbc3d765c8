// Tag type that the constructor of MapListSchemeFactory takes (and ignores); it holds nothing.
package unnamed;

public class MapListSchemeAccess {
}
