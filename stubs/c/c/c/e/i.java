// Stand-in for the shrunk Firestore collection and document references: a path in the store
// folder of c.c.c.e.m.
package c.c.c.e;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class i {
    private final File root;
    private final File path;

    i(File root, File path) {
        this.root = root;
        this.path = path;
    }

    public i a(String name) {
        return new i(root, new File(path, name));
    }

    /**
     * Reads the document: a missing store folder (the server is not reached) or a file that
     * doesn't parse fails the task, and a missing file gives a snapshot with no fields.
     */
    public Task<f_2> a() {
        if (!root.isDirectory()) {
            return Tasks.forException(new FileNotFoundException("Firestore store not reached: " + root));
        }
        File file = new File(path.getPath() + ".json");
        try {
            if (!file.isFile()) {
                return Tasks.forResult(new f_2(new JSONObject()));
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return Tasks.forResult(new f_2(new JSONObject(text)));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
