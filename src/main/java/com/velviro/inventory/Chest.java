package com.velviro.container;

/**
 * Layouts a pet chest container can take; reordering the constants changes their ordinal() values.
 */
public enum ChestTypes {
	NORMAL, DOUBLE, FEEDBAG
	}
