/* Stand-in for the obfuscated HTTP library's logger: prints a throwable. */
package b.c.a.k;

public class a_2 {
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
