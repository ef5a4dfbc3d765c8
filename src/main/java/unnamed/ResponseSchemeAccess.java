// Tag type that the constructors of ResponseSchemeFactory and ResponseTupleSchemeFactory take (and ignore); it holds nothing.
package unnamed;

public class ResponseSchemeAccess {
}
