// Stand-in for the game's list without nulls; a plain list here.
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
}
