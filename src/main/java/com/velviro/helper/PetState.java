package com.velviro.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A pet item is one object, shared by every stack of it and by the client and server threads, so the
 * counters and flags in its fields are kept here for each player apart. swapTo puts one player's
 * values in the pet's fields, first saving those of the player who had them; the pet's methods that
 * use the fields are synchronized and call it first. Client and server hold different player objects,
 * so each side keeps its own values.
 */
public class PetState {
    private final Object pet;
    private final List<Field> fields = new ArrayList<>();
    private final Map<Object, Object[]> saved = new WeakHashMap<>();
    private final Map<Object, Long> ticked = new WeakHashMap<>();
    private Object[] start;
    private Object current;

    public PetState(Object pet) {
        this.pet = pet;
        // The pet's own fields and those of the mod's pet classes it extends.
        for (Class<?> c = pet.getClass(); c.getPackageName().startsWith("com.velviro"); c = c.getSuperclass())
            for (Field field : c.getDeclaredFields())
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
    }

    /** Puts the player's values in the pet's fields; a player new to the pet starts from the values it was built with. */
    public void swapTo(Object player) {
        if (player == current)
            return;
        if (current != null)
            saved.put(current, read());
        else if (start == null)
            start = read();
        write(saved.computeIfAbsent(player, p -> start.clone()));
        current = player;
    }

    /** True once a game tick for each player, however many stacks of the pet tick in it. */
    public boolean newTick(Object player, long gameTime) {
        Long last = ticked.put(player, gameTime);
        return last == null || last != gameTime;
    }

    private Object[] read() {
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < values.length; i++)
                values[i] = fields.get(i).get(pet);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void write(Object[] values) {
        try {
            for (int i = 0; i < values.length; i++)
                fields.get(i).set(pet, values[i]);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
