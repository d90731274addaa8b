/*
 * Plain item with no behaviour beyond the properties it is built with.
 */
package com.velviro.items;

import net.minecraft.world.item.Item;

public class nuggetNetherite extends Item {

    public nuggetNetherite(Properties properties) {
        super(properties);
    }

}
