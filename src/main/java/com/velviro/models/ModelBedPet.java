/*
 * Describes a 9 by 3 by 10 box on four one-unit legs, all on a 64 by 16 texture, and draws the
 * five parts separately with rotations cleared to zero each time.
 */
package com.velviro.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBedPet extends ModelBase {

	/**
	 * Created at field initialisation, before either constructor body runs, so the constructor
	 * only sizes and places it.
	 */
	ModelRenderer Block = new ModelRenderer(this, 0, 0);
	ModelRenderer leg1;
	ModelRenderer leg2;
	ModelRenderer leg3;
	ModelRenderer leg4;

	public ModelBedPet() {
		this(0f);
	}

	public ModelBedPet(float scale) {
		Block.func_78787_b(64, 16);
		Block.func_78789_a(-4.5F, -1.5F, -5F, 9, 3, 10);
		Block.func_78793_a(0F, 21.5F, 0F);

		leg1 = new ModelRenderer(this, 2, 5);
		leg1.func_78787_b(64, 16);
		leg1.func_78789_a(-0.5F, -0.5F, -0.5F, 1, 1, 1);
		// The block, centred at y 21.5 with half-height 1.5, spans y 20 to 23; each leg spans 23
		// to 24, and x ±4 with z ±4.5 puts one under each corner.
		leg1.func_78793_a(-4.0F, 23.5F, -4.5F);

		leg2 = new ModelRenderer(this, 2, 5);
		leg2.func_78787_b(64, 16);
		leg2.func_78789_a(-0.5F, -0.5F, -0.5F, 1, 1, 1);
		leg2.func_78793_a(4.0F, 23.5F, -4.5F);

		leg3 = new ModelRenderer(this, 2, 5);
		leg3.func_78787_b(64, 16);
		leg3.func_78789_a(-0.5F, -0.5F, -0.5F, 1, 1, 1);
		leg3.func_78793_a(-4.0F, 23.5F, 4.5F);

		leg4 = new ModelRenderer(this, 2, 5);
		leg4.func_78787_b(64, 16);
		leg4.func_78789_a(-0.5F, -0.5F, -0.5F, 1, 1, 1);
		leg4.func_78793_a(4.0F, 23.5F, 4.5F);

	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {

		// Zeroing the angles before each draw keeps every part upright at its constructor
		// position, scaled by f5.
		Block.field_78795_f = 0.0F;
		Block.field_78796_g = 0.0F;
		Block.field_78808_h = 0.0F;
		Block.func_78791_b(f5);

		leg1.field_78795_f = 0.0F;
		leg1.field_78796_g = 0.0F;
		leg1.field_78808_h = 0.0F;
		leg1.func_78791_b(f5);

		leg2.field_78795_f = 0.0F;
		leg2.field_78796_g = 0.0F;
		leg2.field_78808_h = 0.0F;
		leg2.func_78791_b(f5);

		leg3.field_78795_f = 0.0F;
		leg3.field_78796_g = 0.0F;
		leg3.field_78808_h = 0.0F;
		leg3.func_78791_b(f5);

		leg4.field_78795_f = 0.0F;
		leg4.field_78796_g = 0.0F;
		leg4.field_78808_h = 0.0F;
		leg4.func_78791_b(f5);

	}

}
