// Stand-in for the shrunk task executors class: its main-thread executor, handed on to
// com.google.android.gms.tasks.TaskExecutors.
package c.c.a.a.h;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class h {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
