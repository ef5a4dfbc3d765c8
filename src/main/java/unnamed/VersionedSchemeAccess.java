package unnamed;

/**
 * Tag type that the constructors of VersionedSchemeFactory and VersionedTupleSchemeFactory2 take
 * (and ignore); it holds nothing.
 */
public class VersionedSchemeAccess {
}
