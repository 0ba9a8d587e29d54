/*
 * Typed reference with no fields of its own; both constructors do nothing, and the token is
 * ignored.
 */
package unnamed;

public final class ReferenceProvider<T> extends BaseReference<T> implements TypedReference<T> {
    public ReferenceProvider() {
    }

    public ReferenceProvider(ConstructorToken token) {
    }
}
