package unnamed;

/**
 * Tag type that the constructor of MapListTupleSchemeFactory takes (and ignores); it holds nothing.
 */
public class MapListSchemeAccess {
}
