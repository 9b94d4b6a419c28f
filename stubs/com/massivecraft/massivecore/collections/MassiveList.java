// Stand-in for MassiveCore's MassiveList.
package com.massivecraft.massivecore.collections;

import java.util.ArrayList;

public class MassiveList<E> extends ArrayList<E> {
}
