package com.velviro.models;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * A villager body with a head for CustomHeadLayer; BillGatesRenderer bakes it from ModelLayers.VILLAGER.
 */
public class BillGatesModel<T extends Entity> extends VillagerModel<T> {
	public BillGatesModel(ModelPart root) {
		super(root);
	}
}
