/*
 * Fixed set of three chest kinds: NORMAL, DOUBLE and FEEDBAG.
 */
package com.velviro;

public enum ChestTypes {
	NORMAL, DOUBLE, FEEDBAG
}
