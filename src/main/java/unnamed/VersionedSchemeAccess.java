// Tag type that the constructors of VersionedSchemeFactory and VersionedTupleSchemeFactory2 take (and ignore); it holds nothing.
package unnamed;

public class VersionedSchemeAccess {
}
