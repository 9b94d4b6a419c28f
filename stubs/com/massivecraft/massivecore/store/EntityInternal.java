// Stand-in for MassiveCore's EntityInternal.
package com.massivecraft.massivecore.store;

public abstract class EntityInternal<E extends EntityInternal<E>> {
}
