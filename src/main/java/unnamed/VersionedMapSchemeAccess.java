package unnamed;

/**
 * Tag type that the constructors of VersionedMapSchemeFactory and VersionedMapTupleSchemeFactory
 * take (and ignore); it holds nothing.
 */
public class VersionedMapSchemeAccess {
}
