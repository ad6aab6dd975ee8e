// Stand-in for the shrunk Firestore document snapshot: the fields of one stored document.
package c.c.c.e;

import org.json.JSONObject;

public final class f_2 {
    private final JSONObject fields;

    public f_2(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's string value, null when it is absent. */
    public String a(String field) {
        return fields.optString(field, null);
    }
}
