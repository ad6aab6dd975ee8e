// Stand-in for the shrunk task success listener.
package c.c.a.a.h;

public interface e_2<T> {
    void a(T result);
}
