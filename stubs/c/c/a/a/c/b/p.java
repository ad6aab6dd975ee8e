// Stand-in for the shrunk Play services preconditions class: its not-null check, handed on to
// com.google.android.gms.common.internal.Preconditions.
package c.c.a.a.c.b;

import com.google.android.gms.common.internal.Preconditions;

public final class p {

    public static <T> T b(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
