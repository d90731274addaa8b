/*
 * Declares an empty class with no fields or methods.
 */
package com.velviro;

public class PacketPipeline {
}
