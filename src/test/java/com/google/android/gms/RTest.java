/*
 * Reflects over the nested classes of R to check the layout of generated ids. One test requires
 * each id's top byte to be 0x7f, one type byte per class that no other class shares, and no
 * repeated id within a class. The other test checks each styleable index field against its set's
 * array and the attribute's id, and checks that every array is ascending and fully indexed.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageTypeAndUniqueEntry() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            // -1 means no field has been seen yet; the first field sets the type byte that the
            // rest of the class must match.
            int typeByte = -1;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                String where = "R." + type.getSimpleName() + "." + field.getName();
                assertEquals(where, int.class, field.getType());
                int id = field.getInt(null);
                assertEquals(where, 0x7f, id >>> 24);
                if (typeByte < 0) {
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(where + " shares its type byte with another class", typeBytes.add(typeByte));
                }
                assertEquals(where, typeByte, (id >> 16) & 0xff);
                assertTrue(where + " repeats an id", ids.add(id));
            }
        }
        // Only classes with at least one field add a type byte, so this counts the non-empty
        // classes other than styleable.
        assertEquals(11, typeBytes.size());
    }

    @Test
    public void styleableSetsAreSortedAndIndexFieldsPointAtTheirAttributes() throws Exception {
        Map<String, Integer> indexFields = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // Splits at the first underscore only, so MapAttrs_cameraZoom gives set MapAttrs and
            // attribute cameraZoom, and an android_ prefix stays in the attribute part.
            String set = name.substring(0, name.indexOf('_'));
            String attr = name.substring(set.length() + 1);
            int[] ids = (int[]) R.styleable.class.getField(set).get(null);
            int index = field.getInt(null);
            assertTrue(name + " lies outside its set", index >= 0 && index < ids.length);
            if (attr.startsWith("android_")) {
                assertEquals(name, 0x0101, ids[index] >>> 16);
            } else {
                assertEquals(name, R.attr.class.getField(attr).getInt(null), ids[index]);
            }
            indexFields.merge(set, 1, Integer::sum);
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                int[] ids = (int[]) field.get(null);
                for (int i = 1; i < ids.length; i++) {
                    // Uses a strict comparison, so equal neighbours also fail and no id repeats
                    // within a set.
                    assertTrue(field.getName() + " is not in ascending order", ids[i - 1] < ids[i]);
                }
                // Each array must have as many index fields as it has entries; an array with no
                // index fields counts as zero.
                assertEquals(field.getName(), ids.length, (int) indexFields.getOrDefault(field.getName(), 0));
            }
        }
    }
}
