// Tag type that the constructor of PayloadStandardSchemeFactory takes (and ignores); it holds nothing.
package unnamed;

public class PayloadSchemeTag {
}
