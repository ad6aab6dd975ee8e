// Stand-in for the shrunk task class: wraps a com.google.android.gms.tasks.Task and hands its
// listeners on to it.
package c.c.a.a.h;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class x<T> {
    private final Task<T> task;

    public x(Task<T> task) {
        this.task = task;
    }

    /** Runs the listener on the main thread once the task succeeds. */
    public void a(e_2<? super T> listener) {
        task.addOnSuccessListener(listener::a);
    }

    public void a(Executor executor, d_2 listener) {
        task.addOnFailureListener(executor, listener::a);
    }
}
