package unnamed;

/**
 * Tag type that the constructors of VersionedStandardSchemeFactory and VersionedTupleSchemeFactory
 * take (and ignore); it holds nothing.
 */
public class VersionedSchemeTag {
}
