package com.velviro.models;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * A villager body with a head for CustomHeadLayer; SteveBallmerRenderer bakes it from ModelLayers.VILLAGER.
 */
public class SteveBallmerModel<T extends Entity> extends VillagerModel<T> {
	public SteveBallmerModel(ModelPart root) {
		super(root);
	}
}
