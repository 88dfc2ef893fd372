// Stand-in for Realm (in-memory store for this JVM): one store shared by every instance.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;

/**
 * Stored ("managed") objects are model instances owned by the store, kept per class in insertion
 * order and looked up by primary key. Changing a managed object through its setters changes the
 * stored data. Unmanaged objects are never stored themselves: copyToRealm stores copies of them.
 */
public class Realm {

    private static Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private static Set<Object> managed = identitySet();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private boolean inTransaction;

    /**
     * Starts an empty store, as on a fresh install. Calling it again drops everything stored.
     */
    public static synchronized void init(Context context) {
        tables = new HashMap<>();
        keys = new HashMap<>();
        managed = identitySet();
    }

    /**
     * The store keeps no schema and starts empty, so there is nothing to open or migrate.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Changes are applied at once; the transaction only guards against nesting on one instance.
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** The store outlives every instance, so closing one has nothing to release. */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            return new RealmQuery<>((List<E>) (List<?>) table(clazz));
        }
    }

    /**
     * Stores a copy of the object and of every unmanaged object it reaches, and returns the stored
     * copy. Managed objects it reaches are linked as they are. A primary key already stored throws.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return manage(object, false, new IdentityHashMap<>());
    }

    /**
     * As copyToRealm, but an object whose primary key is already stored updates that stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return manage(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(manage(object, true, done));
        }
        return stored;
    }

    /**
     * Deep unmanaged copies. An object reached twice, as in parent/child cycles, is copied once.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        synchronized (Realm.class) {
            for (E object : objects) {
                copies.add(detach(object, done));
            }
        }
        return copies;
    }

    /**
     * Empties one class's table. Links to its objects from other stored objects are cleared.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (Realm.class) {
            remove(clazz, new ArrayList<>(table(clazz)));
        }
    }

    static synchronized void remove(Class<?> clazz, Collection<?> objects) {
        Set<Object> gone = identitySet();
        for (Object object : objects) {
            if (managed.remove(object)) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        table(clazz).removeIf(gone::contains);
        keys(clazz).values().removeIf(gone::contains);
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = read(field, object);
                    if (gone.contains(value)) {
                        write(field, object, null);
                    } else if (value instanceof List) {
                        ((List<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <E> E manage(E source, boolean update, Map<Object, Object> done) {
        if (source == null || managed.contains(source)) {
            return source;
        }
        Object target = done.get(source);
        if (target != null) {
            return (E) target;
        }
        Class<?> clazz = source.getClass();
        Field primaryKey = primaryKey(clazz);
        Object key = primaryKey == null ? null : read(primaryKey, source);
        target = primaryKey == null ? null : keys(clazz).get(key);
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        if (target == null) {
            target = create(clazz);
            table(clazz).add(target);
            managed.add(target);
            if (primaryKey != null) {
                keys(clazz).put(key, target);
            }
        }
        done.put(source, target);
        copyFields(source, target, linked -> manage(linked, update, done));
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copy = done.get(source);
        if (copy == null) {
            copy = create(source.getClass());
            done.put(source, copy);
            copyFields(source, copy, linked -> detach(linked, done));
        }
        return (E) copy;
    }

    /**
     * Copies the stored fields, mapping linked objects through link. Lists become new RealmLists,
     * never null.
     */
    private static void copyFields(Object source, Object target, UnaryOperator<Object> link) {
        for (Field field : fields(source.getClass())) {
            Object value = read(field, source);
            if (value instanceof RealmObject) {
                value = link.apply(value);
            } else if (List.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmObject ? link.apply(item) : item);
                    }
                }
                value = list;
            }
            write(field, target, value);
        }
    }

    static Object value(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in "
                + object.getClass().getSimpleName());
    }

    /**
     * The stored fields: neither static, transient, synthetic nor @Ignore.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isSynthetic() && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Map<Object, Object> keys(Class<?> clazz) {
        return keys.computeIfAbsent(clazz, c -> new HashMap<>());
    }

    private static Set<Object> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    private static Object create(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
