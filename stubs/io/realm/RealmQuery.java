// Stand-in for Realm (in-memory store for this JVM): conditions checked when the query runs.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final List<E> source;
    // Each group holds alternatives joined by or(); the conditions of one alternative are ANDed.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(List<E> source) {
        this.source = source;
        beginGroup();
    }

    /**
     * Integer, Long and other numbers compare by value. A field path may pass through links, and
     * through lists, where any element may match.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(w -> same(v, w)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof Collection && !((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(matcher(groups.pop()));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    /**
     * Returns null when nothing matches.
     */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /**
     * Sorts by the first field, then the next ones for ties. Nulls come first and false before
     * true, both reversed for DESCENDING.
     */
    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> comparator = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            int sign = sortOrders[i] == Sort.DESCENDING ? -1 : 1;
            comparator = comparator.thenComparing((a, b) ->
                    sign * compare(Realm.value(a, fieldName), Realm.value(b, fieldName)));
        }
        List<E> matches = matches();
        matches.sort(comparator);
        return new RealmResults<>(matches);
    }

    /**
     * Returns null when nothing matches or every value is null.
     */
    public Number max(String fieldName) {
        Object max = null;
        for (E object : matches()) {
            Object value = Realm.value(object, fieldName);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = value;
            }
        }
        return (Number) max;
    }

    public long count() {
        return matches().size();
    }

    private RealmQuery<E> add(String path, Predicate<Object> test) {
        return add(object -> values(object, path).stream().anyMatch(test));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return object -> group.stream()
                .anyMatch(conditions -> conditions.stream().allMatch(c -> c.test(object)));
    }

    private List<E> matches() {
        Predicate<Object> matcher = matcher(groups.getLast());
        List<E> matches = new ArrayList<>();
        synchronized (Realm.class) {
            for (E object : source) {
                if (matcher.test(object)) {
                    matches.add(object);
                }
            }
        }
        return matches;
    }

    /**
     * The values at the end of a dotted path. A null link ends its branch; a list on the way
     * gives one branch per element.
     */
    private static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    continue;
                }
                Object value = Realm.value(item, names[i]);
                if (value instanceof List && i < names.length - 1) {
                    next.addAll((List<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number
                ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
