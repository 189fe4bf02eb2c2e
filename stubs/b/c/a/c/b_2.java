/* Stand-in for the obfuscated HTTP library's string callback: c(response) on success, b(response) on error. */
package b.c.a.c;

import b.c.a.i.c_2;

public abstract class b_2 {
    public abstract void c(c_2<String> response);

    public abstract void b(c_2<String> response);
}
