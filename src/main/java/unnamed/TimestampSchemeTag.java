// Tag type that the constructors of TimestampSchemeFactory and TimestampTupleSchemeFactory take (and ignore); it holds nothing.
package unnamed;

public class TimestampSchemeTag {
}
