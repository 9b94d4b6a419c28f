// Stand-in for MassiveCore's Entity: changed() saves it through its Coll; load(that) copies that's fields.
package com.massivecraft.massivecore.store;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Entity<E extends Entity<E>> extends EntityInternal<E> {
    transient Coll<E> coll;
    transient String id;

    public void changed() {
        if (coll != null) coll.save(this);
    }

    @SuppressWarnings("unchecked")
    public E load(E that) {
        try {
            for (Class<?> type = that.getClass(); type != Entity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(this, field.get(that));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return (E) this;
    }
}
