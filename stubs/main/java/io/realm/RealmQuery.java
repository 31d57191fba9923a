/*
 * Stand-in for io.realm.RealmQuery, written for this project. findAll reads the database file: a
 * header line of field names, then one object per line, cells separated by tabs. Fields are set by
 * name; an empty cell leaves the field null (or 0) unless it is @Required, which gives "".
 */
package io.realm;

import io.realm.annotations.Required;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final File file;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz, File file) {
        this.clazz = clazz;
        this.file = file;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String[] columns = reader.readLine().split("\t");
            Field[] fields = new Field[columns.length];
            for (int i = 0; i < columns.length; i++) {
                fields[i] = getField(columns[i]);
            }
            for (String line; (line = reader.readLine()) != null; ) {
                String[] cells = line.split("\t", -1);
                E row = clazz.getDeclaredConstructor().newInstance();
                for (int i = 0; i < fields.length; i++) {
                    if (cells[i].isEmpty() && !fields[i].isAnnotationPresent(Required.class)) {
                        continue;
                    }
                    fields[i].set(row, fields[i].getType() == String.class ? cells[i] : Long.valueOf(cells[i]));
                }
                if (matches(row)) {
                    results.add(row);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return results;
    }

    // Numbers are compared by value, so an int matches a long or Long field holding the same number
    private boolean matches(E row) throws ReflectiveOperationException {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object actual = getField(fieldNames.get(i)).get(row);
            Object wanted = values.get(i);
            boolean equal = actual instanceof Number && wanted instanceof Number
                    ? ((Number) actual).longValue() == ((Number) wanted).longValue()
                    : Objects.equals(actual, wanted);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private Field getField(String name) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
