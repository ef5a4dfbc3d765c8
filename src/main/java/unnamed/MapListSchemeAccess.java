package unnamed;

/**
 * Tag type that the constructors of MapListStandardSchemeFactory and MapListTupleSchemeFactory take
 * (and ignore); it holds nothing.
 */
public class MapListSchemeAccess {
}
