/* Stand-in for the obfuscated HTTP library's response: a is the body, b the error. */
package b.c.a.i;

public class c_2<T> {
    public T a;
    public Throwable b;
}
