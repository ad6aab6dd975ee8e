// Stand-in for the shrunk Firebase app class: the default app, made once, whose component
// container gives the Firestore stand-in c.c.c.e.m.
package c.c.c;

import c.c.c.e.m;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static a_2 defaultApp;

    public final Components l = new Components();

    private a_2() {
        l.components.put(m.class, new m());
    }

    public static synchronized a_2 a() {
        if (defaultApp == null) {
            defaultApp = new a_2();
        }
        return defaultApp;
    }

    /** The liveness check: nothing here deletes the app, so it always passes. */
    public void b() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
