/*
 * Stand-in for Realm (io.realm.RealmQuery): the conditions, groups, sorting and aggregates the app
 * writes, evaluated over the model objects by reflection.
 *
 * A field name may be a path through links ("chatRoom.localRoomId"), link lists and @LinkingObjects
 * fields ("userList.authourName", "messages.message"): a condition on a path holds when it holds for
 * any value the path reaches. Conditions are joined by AND unless or() stands between them (AND binds
 * tighter); not() negates the next condition or group. sort, distinct and limit apply in the order
 * they are called, after the conditions.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    private final Realm realm;
    private final Supplier<List<Object>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Function<List<Object>, List<Object>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Supplier<List<Object>> source) {
        this.realm = realm;
        this.source = source;
        groups.push(new Group());
    }

    /** One level of beginGroup/endGroup: alternatives (joined by or()) of conditions joined by AND. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean negated;
        boolean not;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        Predicate<Object> build() {
            List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> all : alternatives) copy.add(new ArrayList<>(all));
            Predicate<Object> predicate = object -> {
                for (List<Predicate<Object>> all : copy) {
                    boolean match = true;
                    for (Predicate<Object> condition : all) {
                        if (!condition.test(object)) {
                            match = false;
                            break;
                        }
                    }
                    if (match) return true;
                }
                return false;
            };
            return negated ? predicate.negate() : predicate;
        }
    }

    private RealmQuery<E> condition(Predicate<Object> condition) {
        Group group = groups.peek();
        if (group.not) {
            condition = condition.negate();
            group.not = false;
        }
        group.alternatives.get(group.alternatives.size() - 1).add(condition);
        return this;
    }

    /** The condition holds for an object when the test holds for any value the path reaches. */
    private RealmQuery<E> any(String path, Predicate<Object> test) {
        return condition(object -> {
            for (Object value : values(object, path)) {
                if (test.test(value)) return true;
            }
            return false;
        });
    }

    private List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) continue;
                // A field name is looked up only here, while the query is evaluated, and only for
                // objects that reach this step. A misspelled field therefore throws
                // IllegalArgumentException when the results are read or counted, not when the
                // condition is added as in Realm, and it never throws when there is no object to
                // test.
                Object value = realm.store.read(item, names[i]);
                if (i < names.length - 1 && value instanceof List) next.addAll((List<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    private Object first(Object object, String path) {
        List<Object> values = values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    // ---------------------------------------------------------------- groups

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        Group group = new Group();
        group.negated = parent.not;
        parent.not = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) throw new UnsupportedOperationException("Subgroups are not balanced: endGroup() without beginGroup()");
        Group group = groups.pop();
        Group parent = groups.peek();
        parent.alternatives.get(parent.alternatives.size() - 1).add(group.build());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().not = true;
        return this;
    }

    // ---------------------------------------------------------------- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> Store.same(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> Store.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> Store.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> Store.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !Store.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !Store.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !Store.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !Store.same(v, value, false));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    /** Integers or longs (one overload, so that arrayOf(1, 2, 3) is not ambiguous). */
    public RealmQuery<E> in(String fieldName, Number[] values) {
        return inValues(fieldName, values);
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        List<Object> list = Arrays.asList(values);
        return any(fieldName, v -> {
            for (Object value : list) {
                if (Store.same(v, value, false)) return true;
            }
            return false;
        });
    }

    private static String fold(Object value, Case casing) {
        return casing == Case.INSENSITIVE ? ((String) value).toLowerCase(Locale.ROOT) : (String) value;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && fold(v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return any(fieldName, v -> v instanceof String && fold(v, casing).endsWith(fold(value, casing)));
    }

    /** '*' matches any text, '?' one character. */
    public RealmQuery<E> like(String fieldName, String value) {
        return like(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (String part : value.split("(?=[*?])|(?<=[*?])")) {
            if (part.equals("*")) regex.append(".*");
            else if (part.equals("?")) regex.append('.');
            else if (!part.isEmpty()) regex.append(Pattern.quote(part));
        }
        Pattern pattern = Pattern.compile(regex.toString(),
                casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL : Pattern.DOTALL);
        return any(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    private static boolean empty(Object value) {
        return (value instanceof String && ((String) value).isEmpty()) || (value instanceof List && ((List<?>) value).isEmpty());
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return any(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, v -> v != null && !empty(v));
    }

    private RealmQuery<E> ordered(String fieldName, Object value, Predicate<Integer> test) {
        return any(fieldName, v -> v != null && test.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return ordered(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return ordered(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return ordered(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return ordered(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return ordered(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return ordered(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return ordered(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return ordered(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return any(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return any(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    /** Order of two values; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            if (Store.isIntegral(a) && Store.isIntegral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        // Values of different kinds compare as equal here, where Realm rejects a condition whose
        // value type does not match the field. So greaterThanOrEqualTo or lessThanOrEqualTo on a
        // String field matches every non-null value, and greaterThan or lessThan matches none.
        return 0;
    }

    // ---------------------------------------------------------------- sorting

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> order = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String path = fieldNames[i];
            Comparator<Object> byField = (a, b) -> compare(first(a, path), first(b, path));
            order = order.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        Comparator<Object> comparator = order;
        steps.add(list -> {
            List<Object> sorted = new ArrayList<>(list);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        steps.add(list -> {
            Set<Object> seen = new HashSet<>();
            List<Object> distinct = new ArrayList<>();
            for (Object object : list) {
                Object key = first(object, fieldName);
                if (key instanceof Number) key = Store.isIntegral(key) ? (Object) ((Number) key).longValue() : (Object) ((Number) key).doubleValue();
                if (seen.add(key)) distinct.add(object);
            }
            return distinct;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // Realm rejects a limit below 1 with IllegalArgumentException when limit is called. Here a
        // limit of 0 gives empty results, and a negative limit throws IndexOutOfBoundsException
        // from subList only when the query is evaluated.
        steps.add(list -> list.size() <= limit ? list : new ArrayList<>(list.subList(0, (int) limit)));
        return this;
    }

    // ---------------------------------------------------------------- results

    /** The query as it stands now, to run again whenever the results need it. */
    @SuppressWarnings("unchecked")
    private Supplier<List<E>> compile() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Subgroups are not balanced: missing endGroup()");
        Predicate<Object> predicate = groups.peek().build();
        List<Function<List<Object>, List<Object>>> steps = new ArrayList<>(this.steps);
        return () -> {
            List<Object> result = new ArrayList<>();
            for (Object object : source.get()) {
                if (predicate.test(object)) result.add(object);
            }
            for (Function<List<Object>, List<Object>> step : steps) result = step.apply(result);
            return (List<E>) result;
        };
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, compile(), true);
    }

    /** The results are empty and not loaded until this thread's Looper loads them and calls their listeners. */
    public RealmResults<E> findAllAsync() {
        realm.checkListener();
        RealmResults<E> results = new RealmResults<>(realm, compile(), false);
        realm.handler.post(results::load);
        return results;
    }

    public E findFirst() {
        List<E> all = compile().get();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return compile().get().size();
    }

    private List<Number> numbers(String fieldName) {
        List<Number> numbers = new ArrayList<>();
        for (Object object : compile().get()) {
            for (Object value : values(object, fieldName)) {
                if (value instanceof Number) numbers.add((Number) value);
            }
        }
        return numbers;
    }

    private static Number widen(Number number) {
        return Store.isIntegral(number) ? (Number) number.longValue() : (Number) number.doubleValue();
    }

    public Number max(String fieldName) {
        Number max = null;
        for (Number number : numbers(fieldName)) {
            if (max == null || compare(number, max) > 0) max = number;
        }
        return max == null ? null : widen(max);
    }

    public Number min(String fieldName) {
        Number min = null;
        for (Number number : numbers(fieldName)) {
            if (min == null || compare(number, min) < 0) min = number;
        }
        return min == null ? null : widen(min);
    }

    public Number sum(String fieldName) {
        long longSum = 0;
        double doubleSum = 0;
        boolean integral = true;
        for (Number number : numbers(fieldName)) {
            if (Store.isIntegral(number)) longSum += number.longValue();
            else integral = false;
            doubleSum += number.doubleValue();
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }
}
