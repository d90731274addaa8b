/*
 * An empty public class in com.velviro, with no fields or methods.
 */
package com.velviro;

public class IPAchievements {

}
