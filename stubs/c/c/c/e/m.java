// Stand-in for the shrunk Firestore component. Its store is a folder on this machine, named by the
// system property firestore.dir (default stubs/firestore); a document is the file
// <folder>/<collection>/<document>.json.
package c.c.c.e;

import java.io.File;

public final class m {

    /** The database's name is not part of the path: the folder is the default database. */
    public i a(String database) {
        File root = new File(System.getProperty("firestore.dir", "stubs/firestore"));
        return new i(root, root);
    }
}
