/*
 * Builds one w at class load, and getInstance returns that same object to each caller.
 */
package unnamed;

import u.aly.w;

public class SharedInstanceHolder {
    private static final w instance;

    public static w getInstance() {
        return instance;
    }

    static {
        instance = new w(null);
    }
}
