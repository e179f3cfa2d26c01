// Stand-in for Realm (io.realm), whose native library cannot load on this host: a stored object read and written by field name.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    final RealmObject obj;

    DynamicRealmObject(RealmObject obj) {
        this.obj = obj;
    }

    /** A field the model class does not hold (the in-memory store keeps only the model's fields) reads as null. */
    public Object get(String fieldName) {
        Field f = RealmStore.field(obj.getClass(), fieldName);
        return f == null ? null : RealmStore.get(obj, fieldName);
    }

    /** A value the model's field cannot hold is dropped, as the store keeps only the model's fields. */
    public void set(String fieldName, Object value) {
        Field f = RealmStore.field(obj.getClass(), fieldName);
        if (f == null) return;
        try {
            f.set(obj, value);
        } catch (IllegalArgumentException | IllegalAccessException ignored) {
        }
    }
}
