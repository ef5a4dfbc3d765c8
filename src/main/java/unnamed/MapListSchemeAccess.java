package unnamed;

/**
 * Tag type that the constructor of MapListSchemeFactory takes (and ignores); it holds nothing.
 */
public class MapListSchemeAccess {
}
