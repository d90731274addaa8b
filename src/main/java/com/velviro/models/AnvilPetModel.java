/*
 * Defines the anvil pet's mesh as three stacked boxes and a model that holds them for drawing.
 * createBodyLayer builds the part tree and the texture size, and the game bakes that into the root
 * ModelPart. The constructor then looks up each box by the names given there, so the names must
 * match in both places or getChild fails. setupAnim keeps every part still.
 */
package com.velviro.models;

import com.velviro.VelviRo;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class AnvilPetModel<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(VelviRo.prefix("anvil_pet"), "main");

	/**
	 * The three parts are baked from createBodyLayer and looked up by name here.
	 */
	private final ModelPart root;
	private final ModelPart Anvil1;
	private final ModelPart Anvil2;
	private final ModelPart Anvil3;

	public AnvilPetModel(ModelPart root) {
		this.root = root;
		this.Anvil1 = root.getChild("Anvil1");
		this.Anvil2 = root.getChild("Anvil2");
		this.Anvil3 = root.getChild("Anvil3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition parts = mesh.getRoot();

		// All three parts share the 64, 32 texture size given to LayerDefinition.create below.
		parts.addOrReplaceChild("Anvil1", CubeListBuilder.create().texOffs(0, 0)
				.addBox(-6F, -3.5F, -3F, 12, 7, 6), PartPose.offset(0F, 15.5F, 0F));

		// Anvil2 is the narrow waist. Its 1-high box at offset 19.5 spans y 19 to 20, between
		// Anvil1 (12 to 19) and Anvil3 (20 to 24), so the three meet without gaps and the bottom
		// rests at 24.
		parts.addOrReplaceChild("Anvil2", CubeListBuilder.create().texOffs(5, 13)
				.addBox(-3F, -0.5F, -2F, 6, 1, 4), PartPose.offset(0F, 19.5F, 0F));

		parts.addOrReplaceChild("Anvil3", CubeListBuilder.create().texOffs(0, 18)
				.addBox(-6F, -2F, -3F, 12, 4, 6), PartPose.offset(0F, 22F, 0F));
		// texOffs values are measured against this 64 by 32 texture. Anvil3, at v 18 with depth 6
		// and height 4, uses rows 18 to 28, inside the 32.
		return LayerDefinition.create(mesh, 64, 32);
	}

	@Override
	public ModelPart root() {
		return root;
	}

	/**
	 * Nothing animates: the limb, age and head arguments are ignored, and every part keeps the
	 * offset pose it was built with.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// All three angle fields are reset to 0 before every draw.
		Anvil1.xRot = 0F;
		Anvil1.yRot = 0F;
		Anvil1.zRot = 0F;

		Anvil2.xRot = 0F;
		Anvil2.yRot = 0F;
		Anvil2.zRot = 0F;

		Anvil3.xRot = 0F;
		Anvil3.yRot = 0F;
		Anvil3.zRot = 0F;

	}

}
