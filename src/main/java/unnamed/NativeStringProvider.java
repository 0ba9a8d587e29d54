/*
 * Provides the fixed string "native" through both a static method and get(); the null check cannot
 * fail on a literal.
 */
package unnamed;

public final class NativeStringProvider implements ValueFactory {
    public static String getNative() {
        String native1 = "native";
        ImageResizer.checkNotNull(native1, "Cannot return null from a non-@Nullable @Provides method");
        return native1;
    }

    @Override
    public final Object get() {
        return NativeStringProvider.getNative();
    }
}
