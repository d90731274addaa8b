package com.velviro.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelAnvilPet extends ModelBase {

	/**
	 * Anvil1 is built in its field initializer, so it exists before the constructor body runs.
	 * Anvil2 and Anvil3 are only built inside the constructor.
	 */
	ModelRenderer Anvil1 = new ModelRenderer(this, 0, 0);
	ModelRenderer Anvil2;
	ModelRenderer Anvil3;

	public ModelAnvilPet() {
		this(0f);
	}

	public ModelAnvilPet(float scale) {

		// All three parts get 64, 32 from func_78787_b, so a new texture size must be set on each
		// one.
		Anvil1.func_78787_b(64, 32);
		Anvil1.func_78789_a(-6F, -3.5F, -3F, 12, 7, 6);
		Anvil1.func_78793_a(0F, 15.5F, 0F);

		Anvil2 = new ModelRenderer(this, 5, 13);
		Anvil2.func_78787_b(64, 32);
		Anvil2.func_78789_a(-3F, -0.5F, -2F, 6, 1, 4);
		Anvil2.func_78793_a(0F, 19.5F, 0F);

		Anvil3 = new ModelRenderer(this, 0, 18);
		Anvil3.func_78787_b(64, 32);
		Anvil3.func_78789_a(-6F, -2F, -3F, 12, 4, 6);
		Anvil3.func_78793_a(0F, 22F, 0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {

		// All three angle fields are reset to 0 before every draw.
		Anvil1.field_78795_f = 0F;
		Anvil1.field_78796_g = 0F;
		Anvil1.field_78808_h = 0F;
		Anvil1.func_78791_b(f5);

		Anvil2.field_78795_f = 0F;
		Anvil2.field_78796_g = 0F;
		Anvil2.field_78808_h = 0F;
		Anvil2.func_78791_b(f5);

		Anvil3.field_78795_f = 0F;
		Anvil3.field_78796_g = 0F;
		Anvil3.field_78808_h = 0F;
		Anvil3.func_78791_b(f5);

	}

}
