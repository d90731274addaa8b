package com.velviro.pets;

import com.velviro.inventory.Chest;

/**
 * The chest pet: kept like the double chest pet (its food, hunger and right-click), with a chest
 * of its own type that ChestScreen shows.
 */
public class petChest extends petDoubleChest {

	public petChest(Properties properties) {
		super(properties, Chest.CHEST);
	}
}
