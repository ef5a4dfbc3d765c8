package unnamed;

/**
 * Tag type that the constructor of MapListStandardSchemeFactory takes (and ignores); it holds
 * nothing.
 */
public class MapListSchemeTag {
}
