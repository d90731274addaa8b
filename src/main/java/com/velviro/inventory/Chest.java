package com.velviro.inventory;

/**
 * Layouts a pet chest container can take; reordering the constants changes their ordinal() values.
 */
public enum Chest {
	CHEST(3, 9, 18), DOUBLE_CHEST(6, 9, -7), FEEDBAG(1, 9, 18), SATED_CHEST(6, 9, 18), SATED_DOUBLE_CHEST(6, 9, -7);

	public final int rows;
	public final int columns;
	/** Height of the top chest row in its menu; the player's rows follow the chest rows. */
	public final int startY;

	Chest(int rows, int columns, int startY) {
		this.rows = rows;
		this.columns = columns;
		this.startY = startY;
	}

	/** How many slots the chest shows. */
	public int getSize() {
		return rows * columns;
	}
	}
