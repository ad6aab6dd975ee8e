// Stand-in for the shrunk task failure listener.
package c.c.a.a.h;

public interface d_2 {
    void a(Exception exception);
}
